/*
 * Makes a whole saved-image list cell clickable and routes the click to a listener. It extends
 * ItemPairBinding, filling mFirstItem with a StickerItem and mSecondItem with an
 * ItemClickListener. onPositionClick passes the stored item to that listener. Bit 1 tracks the
 * listener, bit 2 the item and bit 4 a full rebind; only the full rebind attaches the click
 * listener to the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanbenia.collage.R;

import app.gallery.click.PositionClickListener;
import app.savedimage.adapter.SavedImageListAdapter;

public class ImageClickBindingImpl extends ItemPairBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ImageClickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageClickBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slot 1 is the view with id image from the static table; slot 0 is the root.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        this.mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits above both variable bits, so a full rebind is distinguishable from a
            // change to either variable.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 takes the listener and id 3 the sticker item, matching the ids the two setters pass
        // to notifyPropertyChanged.
        if (1 == variableId) {
            setSecondItem((SavedImageListAdapter.ItemClickListener) variable);
            variableSet = true;
        } else if (3 == variableId) {
            setFirstItem((SavedImageListAdapter.ListItem.StickerItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onPositionClick(int position, View view) {
        // Both fields are copied to locals so one call sees a consistent pair. Only the listener
        // is checked, so a null item is passed on as null.
        SavedImageListAdapter.ItemClickListener listener = this.mSecondItem;
        SavedImageListAdapter.ListItem.StickerItem item = this.mFirstItem;

        boolean listenerItem = listener != null;
        if (listenerItem) {
            listener.onItemClick(item);
        }

    }

    @Override
    public void setSecondItem(@Nullable SavedImageListAdapter.ItemClickListener secondItem) {
        this.mSecondItem = secondItem;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being wiped by an executeBindings that
            // is swapping the flags at the same moment.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFirstItem(@Nullable SavedImageListAdapter.ListItem.StickerItem firstItem) {
        this.mFirstItem = firstItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


        if ((dirtyFlags & 4L) != 0L) {
            // Setting the listener on the root makes a tap anywhere in the cell count. Because it
            // reads the fields at click time, later setter calls need no rebind.
            this.mboundView0.setOnClickListener(this.mCallback3);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
}
