/*
 * Concrete binding for the cut-to-edit screen. It maps the layout into an 11-slot view array: the
 * root is slot 0, the five clickable views are slots 1 to 5, and the views found by id are slots 6
 * to 10. Each clickable view gets its own numbered PositionClickListener, which executeBindings
 * attaches on a full rebind. A click lands in onPositionClick, which switches on that number and
 * calls the matching fragment method. setFragment marks bit 1 and invalidateAll marks bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.lanbenia.collage.R;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.edit.fragment.cuttoedit.CutToEditFragment;
import com.qixinginc.module.editview.EditView;

import app.gallery.click.PositionClickListener;

public class CutToEditBindingImpl extends CutToEditBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array: guideline 6, coordinator 7, workspace 8,
     * image_view 9, tab_layout 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One listener per clickable view; each is numbered to match a case in onPositionClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    /**
     * Bit set of pending changes, guarded by synchronized(this); only bit 2 drives any work in
     * executeBindings.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.coordinator, 7);
        sViewsWithIds.put(R.id.workspace, 8);
        sViewsWithIds.put(R.id.image_view, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
    }

    public CutToEditBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Eleven slots: the root at 0, the five clickable views at 1 to 5 and the id-mapped views
        // at 6 to 10.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }

    public CutToEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 1 previewImage, 2 applyButton, 3 cancelButton, 4 redoImage, 5 undoImage,
        // 6 middle, 7 coordinator, 8 fragmentContainer, 9 editView, 10 tabLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CoordinatorLayout) bindings[7], (Guideline) bindings[6], (EditView) bindings[9], (Button) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (TabLayout) bindings[10], (Button) bindings[2], (FragmentContainerView) bindings[8]);
        // All bits are set while wiring; invalidateAll at the end narrows this to bit 2.
        this.mDirtyFlags = -1L;
        // Clears the mapping tags on the root and the five clickable views; the views in slots 6
        // to 10 are left untouched.
        this.previewImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        this.redoImage.setTag(null);
        this.undoImage.setTag(null);
        this.applyButton.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The numbers here must stay in step with the switch in onPositionClick and with the view
        // each listener is given in executeBindings.
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, the only one that makes executeBindings attach the
            // click listeners.
            this.mDirtyFlags = 2L;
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
        // Only id 2, the fragment variable, is known here; any other id returns false.
        boolean variableSet = true;
        if (2 != variableId) {
            variableSet = false;
        } else {
            setFragment((CutToEditFragment) variable);
        }
        return variableSet;
    }

    @Override // app.databinding.CutToEditBinding
    public void setFragment(@Nullable CutToEditFragment Fragment) {
        // Sets bit 1, which executeBindings does not test. The fragment is read on each click, so
        // a new one takes effect without rebinding.
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.gallery.click.PositionClickListener.PositionClickCallback
    public final void onPositionClick(int position, View view) {
        // Positions: 1 preview → close, 2 apply → save, 3 cancel, 4 redo, 5 undo. With no
        // fragment set, a click is dropped.
        switch (position) {
            case 1:
                CutToEditFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.close();
                    return;
                }
                return;
            case 2:
                CutToEditFragment fragment2 = this.mFragment;
                if (fragment2 != null) {
                    fragment2.openResult();
                    return;
                }
                return;
            case 3:
                CutToEditFragment fragment3 = this.mFragment;
                if (fragment3 != null) {
                    fragment3.clearState();
                    return;
                }
                return;
            case 4:
                CutToEditFragment fragment4 = this.mFragment;
                if (fragment4 != null) {
                    fragment4.resetState();
                    return;
                }
                return;
            case 5:
                CutToEditFragment fragment5 = this.mFragment;
                if (fragment5 != null) {
                    fragment5.resetState();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock so a change made during this pass is kept for the
            // next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs only on a full rebind, because the listeners are final and read the fragment at
        // click time. Example: after setFragment alone, j is 1 and 1 & 2 = 0, so nothing is
        // reattached.
        if ((j & 2) != 0) {
            this.previewImage.setOnClickListener(this.mCallback1);
            this.cancelButton.setOnClickListener(this.mCallback3);
            this.redoImage.setOnClickListener(this.mCallback4);
            this.undoImage.setOnClickListener(this.mCallback5);
            this.applyButton.setOnClickListener(this.mCallback2);
        }
    }
}
