/*
 * Concrete binding for the color row. Each setter sets a bit in mDirtyFlags and requests a rebind,
 * and executeBindings later applies only what those bits name. Bit 1 is the handler, bit 2 the
 * model and bit 4 a full invalidation. Clicks on the root layout go through one
 * PositionClickListener to onPositionClick, which reads the current handler and model at click
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbenia.collage.edit.workspace.color.widget.ColorBackgroundView;

import app.gallery.click.PositionClickListener;
import app.color.model.ColorBackgroundModel;
import app.color.adapter.ColorBackgroundAdapter.ColorBackgroundHandler;

public class ColorBackgroundBindingImpl extends ColorBackgroundBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor; it is attached to the root only when a bind pass sees the
     * full-invalidation bit.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Bit set of pending changes, read and written under synchronized(this) so setters and the
     * bind pass see a consistent value.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ColorBackgroundBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Maps the inflated tree into a two-slot array: index 0 is the root ConstraintLayout and
        // index 1 is the ColorBackgroundView, as the next constructor casts them.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    public ColorBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ColorBackgroundView) bindings[1]);
        // All bits are set while the fields are being wired; invalidateAll at the end narrows this
        // to bit 4.
        this.mDirtyFlags = -1L;
        // Clears the tags the inflated views carried so they could be located while mapping.
        this.view.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // onPositionClick in this class does not use its position argument, so the number given
        // here has no effect on behavior.
        this.mCallback6 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone means everything: executeBindings both rebinds the model and attaches
            // the click listener for it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setColorBackgroundHandler((ColorBackgroundHandler) variable);
        } else if (3 != variableId) {
            variableSet = false;
        } else {
            setColorBackground((ColorBackgroundModel) variable);
        }
        return variableSet;
    }

    @Override // app.databinding.ColorBackgroundBinding
    public void setColorBackgroundHandler(@Nullable ColorBackgroundHandler ColorBackgroundHandler) {
        // Marks bit 1, which executeBindings never tests. The handler is read on each click, so a
        // new one takes effect without a rebind.
        this.mColorBackgroundHandler = ColorBackgroundHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // app.databinding.ColorBackgroundBinding
    public void setColorBackground(@Nullable ColorBackgroundModel ColorBackgroundModel) {
        // Marks bit 2 so the next bind pass hands the new model, possibly null, to the view.
        this.mColorBackground = ColorBackgroundModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.gallery.click.PositionClickListener.PositionClickCallback
    public final void onPositionClick(int position, View view) {
        // Both fields are read at click time. A null handler drops the click, and a null model is
        // passed on as is.
        ColorBackgroundHandler colorBackgroundHandler = this.mColorBackgroundHandler;
        ColorBackgroundModel colorBackgroundModel = this.mColorBackground;
        if (colorBackgroundHandler != null) {
            colorBackgroundHandler.onColorClick(colorBackgroundModel);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Snapshot and clear the flags under the lock. A setter that runs during this pass sets
        // its bit again and requests another pass, so its change is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ColorBackgroundModel colorBackgroundModel = this.mColorBackground;
        // 6 is bits 2 and 4, so the model is pushed on a model change or a full rebind. Example:
        // after setColorBackground alone, j is 2 and 6 & 2 = 2, so the view updates; 4 & 2 = 0, so
        // the listener is left as is.
        if ((6 & j) != 0) {
            this.view.setColorBackground(colorBackgroundModel);
        }
        // The listener is final and never changes, so attaching it on a full rebind is enough.
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback6);
        }
    }
}
