/*
 * Binds a clickable image row: the root ConstraintLayout is mapped along with the image and delete
 * views, and one click listener on the root hands the current item to the current DeleteListener.
 * Two variables arrive by id: 1 for the DeleteListener kept in mToolConfig and 3 for the ImageItem
 * kept in mToolOption. Each setter sets its own dirty bit, notifies its id and schedules a rebind.
 * executeBindings attaches the listener only when bit 0x4 from invalidateAll is set, and the click
 * handler reads both fields when the click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lanbenia.collage.R;

import app.gallery.adapter.SelectedListAdapter;
import app.gallery.click.PositionClickListener;

public class ClickableImageBinding extends TwoImageBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.image goes to slot 1 and R.id.delete to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.delete, 2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public ClickableImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ClickableImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The delete view (slot 2) is passed before the image view (slot 1) to fit the
        // TwoImageBinding constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 has no variable behind it; it only marks that the root's click listener
                // must be set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 is the DeleteListener and id 3 the ImageItem, the same ids the setters pass to
            // notifyPropertyChanged; other ids return false.
            setToolConfig((SelectedListAdapter.DeleteListener) variable);
        }
        else if (3 == variableId) {
            setToolOption((SelectedListAdapter.ListItem.ImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolConfig(@Nullable SelectedListAdapter.DeleteListener ToolConfig) {
        this.mToolConfig = ToolConfig;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so this setter schedules a pass that changes
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setToolOption(@Nullable SelectedListAdapter.ListItem.ImageItem ToolOption) {
        this.mToolOption = ToolOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The listener goes on the row's root layout rather than on the image view.
                this.rootLayout.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // toolConfig != null
        boolean toolConfigJavaLangObjectNull = false;
        // toolConfig
        SelectedListAdapter.DeleteListener toolConfig = this.mToolConfig;
        // toolOption
        SelectedListAdapter.ListItem.ImageItem toolOption = this.mToolOption;



        // Only the listener is null-checked; a null item is passed to onItemClick as it is.
        toolConfigJavaLangObjectNull = (toolConfig) != (null);
        if (toolConfigJavaLangObjectNull) {




            toolConfig.onItemClick(toolOption);
        }
    }
        /* flag mapping
            flag 0 (0x1L): toolConfig
            flag 1 (0x2L): toolOption
            flag 2 (0x4L): null
        flag mapping end*/
    }
