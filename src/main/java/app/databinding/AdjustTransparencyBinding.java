/*
 * Binds the transparency adjustment layout so that taps on the preview image call the fragment's
 * onCancelClicked and taps on the mask image call its onSaveClicked. The constructor collects five
 * views into slots and wraps each tap in a PositionClickListener with its own number, then marks
 * everything dirty. dirtyFlags is state shared under this object's lock: setters and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears them.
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

import app.gallery.click.PositionClickListener;

import com.google.android.material.slider.Slider;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.adjust.TransparencyFragment;
import com.qixinginc.module.editview.EditView;

public class AdjustTransparencyBinding extends AdjustBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The edit view (slot 3) and the slider (slot 4) are found by id. Slots 0 to 2, the root,
        // preview image and mask image, come from mapBindings without an entry here.
        viewsWithIds.put(R.id.edit_view, 3);
        viewsWithIds.put(R.id.alpha_slider, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;

    public AdjustTransparencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                INCLUDES, viewsWithIds));
    }

    public AdjustTransparencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditView) bindings[3]
                , (ImageView) bindings[2]
                , (Slider) bindings[4]
        );
        // Tags are cleared only on the views from slots 0 to 2. The id-found edit view and slider
        // keep theirs.
        this.previewImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maskImage.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bit 1 means the fragment changed and bit 2 means a full rebind. The starting -1 lasts only
     * until the constructor's invalidateAll sets 2.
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
        // Variable id 2 is the fragment, the same id setFragment announces. Any other id returns
        // false.
        if (2 == variableId) {
            setFragment((TransparencyFragment) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionClick(int position, View v) {

        // Positions other than 1 or 2 do nothing, and so does a tap while the fragment is null.
        switch (position) {
            case 1: {
                // Callback: firstClickListener
                boolean fragmentJavaLangObjectNull = (mFragment) != (null);

                if (fragmentJavaLangObjectNull) {

                    mFragment.onCancelClicked();
                }
                break;
            }
            case 2: {
                // Callback: secondClickListener
                boolean fragmentJavaLangObjectNull = (mFragment) != (null);

                if (fragmentJavaLangObjectNull) {

                    mFragment.onSaveClicked();
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable TransparencyFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 1 alone never makes executeBindings touch the views. The listeners read
            // mFragment at tap time, so a new fragment takes effect on the next tap without
            // rewiring.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set while binding runs survive
            // for the next pass. Example: after construction the flags are 2, and 2 & 2 wires both
            // listeners. A later setFragment leaves 1, and 1 & 2 is 0, so nothing is rewired.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {

            this.previewImage.setOnClickListener(firstClickListener);
            this.maskImage.setOnClickListener(secondClickListener);
        }
    }
}
