/*
 * Binds the workspace adjust layout so that a tap on its image calls goBack on the bound fragment.
 * The constructor collects three views into slots, wraps the tap in a PositionClickListener and
 * marks everything dirty. setViewModel sets a bit and requests a rebind, and executeBindings takes
 * the bits and attaches the listener only on a full rebind. dirtyFlags is guarded by this object's
 * lock.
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
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.click.PositionClickListener;
import app.edit.adjust.WorkSpaceAdjustFragment;

import com.lanbenia.collage.R;

/**
 * Binding that sends image taps to the bound WorkSpaceAdjustFragment.
 */
public class RecyclerItemBinding extends RecyclerImageBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 2, the recycler view, is found by id and keeps its tag. Slot 0, the root, and slot
        // 1, the image, come from mapBindings and have their tags cleared.
        viewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public RecyclerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                INCLUDES, viewsWithIds));
    }

    public RecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 1 marks a new fragment and bit 2 a full rebind. The constructor's invalidateAll replaces
     * -1 with 2.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
        // Id 2 is the fragment, the same id setViewModel announces. Any other id returns false.
        if (2 == variableId) {
            setViewModel((WorkSpaceAdjustFragment) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // Callback: clickListener
        final WorkSpaceAdjustFragment viewModel1 = mViewModel;

        if ((viewModel1 != null)) {

            viewModel1.goBack();
        }
    }

    @Override
    public void setViewModel(@Nullable WorkSpaceAdjustFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A setViewModel after construction leaves the flags at 1, and 1 & 2 is 0, so the listener
        // is not reattached. It reads mViewModel on each tap instead.
        if ((dirtyFlags & 2) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
    }
}
