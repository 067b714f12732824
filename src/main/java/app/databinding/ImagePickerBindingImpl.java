/*
 * Wires a template-list cell so that tapping it hands the item's template info to the
 * ImageSelectListener. Setters store the item or listener, set their dirty bit and request a
 * rebind. executeBindings attaches the single click listener to the root only when the full-rebind
 * bit 4 is set. onPositionClick reads both fields at the moment of the click.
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

import app.template.list.TemplateListAdapter;

public class ImagePickerBindingImpl extends ImagePickerBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback8;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image view at 1, as listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImagePickerBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        this.mCallback8 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 1 is the listener and 3 is the item, the same ids the setters report through
        // notifyPropertyChanged. Any other id returns false.
        if (1 == variableId) {
            setListener((TemplateListAdapter.ImageSelectListener) variable);
            variableSet = true;
        } else if (3 == variableId) {
            setItem((TemplateListAdapter.ListItem.ImageItem) variable);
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
        TemplateListAdapter.ImageSelectListener listener = this.mListener;
        TemplateListAdapter.ListItem.ImageItem imageItem = this.mItem;

        boolean listenerItem = listener != null;
        boolean imageItemItem = imageItem != null;
        // Both must be present, or the tap is swallowed. For example, a cell whose listener is set
        // but whose item is still null does nothing.
        if (listenerItem && imageItemItem) {
            listener.onClick(imageItem.getTemplateInfo());
        }

    }

    @Override
    public void setListener(@Nullable TemplateListAdapter.ImageSelectListener ImageSelectListener) {
        this.mListener = ImageSelectListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable TemplateListAdapter.ListItem.ImageItem ImageItem) {
        this.mItem = ImageItem;
        synchronized (this) {
            // Bit 2 records the item change. executeBindings ignores it because the click path
            // reads mItem directly.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The swap to 0 happens under the lock so a concurrent setter's bit survives into the
            // next pass.
            this.mDirtyFlags = 0L;
        }


        if ((dirtyFlags & 4L) != 0L) {
            // Attaching to the root makes the whole cell the touch target.
            this.mboundView0.setOnClickListener(this.mCallback8);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
}
