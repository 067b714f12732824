/*
 * Binds one album row: it shows the album's name and item count, and hands taps on the whole row
 * to a click handler along with the row's album item. Each of the two variables, handler and item,
 * sets its own dirty bit and requests a rebind. executeBindings then reads the item's album and
 * writes both text views. The row listener is a PositionClickListener whose onPositionClick reads
 * both variables at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lanbenia.collage.R;

import app.gallery.click.PositionClickListener;
import app.gallery.adapter.AlbumListAdapter;
import app.gallery.model.MediaStoreAlbum;

public class ImageTextItemBinding extends ImageTextBaseBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 3, the image, is found by id and keeps its tag. Slot 0 is the root and slots 1 and
        // 2 are the text views; those three come from mapBindings without an id entry and have
        // their tags cleared.
        viewsWithIds.put(R.id.image, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public ImageTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                INCLUDES, viewsWithIds));
    }

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 1 is the click handler, bit 2 the item and bit 4 a full rebind. The constructor's
     * invalidateAll replaces -1 with 4.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 1 takes the click handler and id 3 the item, matching the ids their setters announce.
        // Other ids return false.
        if (1 == variableId) {
            setViewModel((AlbumListAdapter.AlbumClickListener) value);
        } else if (3 == variableId) {
            setInfo((AlbumListAdapter.ListItem.AlbumItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // Callback: clickListener
        final AlbumListAdapter.AlbumClickListener viewModel1 = viewModel;
        final AlbumListAdapter.ListItem.AlbumItem info1 = info;

        if ((viewModel1 != null)) {
            viewModel1.click(info1);
        }
    }

    @Override
    public void setViewModel(@Nullable AlbumListAdapter.AlbumClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable AlbumListAdapter.ListItem.AlbumItem info) {
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AlbumListAdapter.ListItem.AlbumItem info1 = info;

        java.lang.String infoAlbumCount = null;
        java.lang.String infoAlbumDisplayName = null;
        int infoAlbumCount1 = 0;
        MediaStoreAlbum info1Album = null;

        // Mask 6 covers the item bit and the full bit, so only those rewrite the texts. A handler
        // change alone leaves 1, and 1 & 6 is 0.
        if ((dirtyFlags & 6) != 0) {


            if (info1 != null) {
                // read info.album
                info1Album = info1.getAlbum();
            }

            if (info1Album != null) {
                // read info.album.displayName
                infoAlbumDisplayName = info1Album.getDisplayName();
                // read info.album.count
                infoAlbumCount1 = info1Album.getCount();
            }
            // A missing item or album leaves the count at 0 and the name null, so the count text
            // becomes "0". An album with count 12 gives "12".
            infoAlbumCount = java.lang.String.valueOf(infoAlbumCount1);
        }
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.countText, infoAlbumCount);
            TextViewBindingAdapter.setText(this.nameText, infoAlbumDisplayName);
        }
        // The row listener is attached only on a full rebind, which the constructor requests;
        // later setters never reattach it.
        if ((dirtyFlags & 4) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
