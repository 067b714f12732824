/*
 * Collects the tab layout, tab item and fragment container from an inflated hierarchy and passes
 * them to WorkspaceTabsBinding. No values are bound to views: executeBindings only resets the
 * dirty flags, and setFragment only records the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.lanbenia.collage.R;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.edit.fragment.normaledit.WorkSpaceDefaultFragment;

public class WorkspaceTabsBindingImpl extends WorkspaceTabsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public WorkspaceTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the three views numbered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WorkspaceTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table: slot 3 is the TabItem, slot 1 the container and slot 2 the
        // TabLayout. Editing the table means editing these indices too.
        super(bindingComponent, root, 0, (TabItem) bindings[3], (FragmentContainerView) bindings[1], (TabLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable WorkSpaceDefaultFragment fragment) {
        // Unlike the other setters in this package, it sets no dirty bit and requests no rebind,
        // so calling it leaves hasPendingBindings unchanged.
        this.mFragment = fragment;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind mark. Nothing else here sets a bit, so hasPendingBindings
            // is true only between construction or invalidateAll and the next executeBindings.
            this.mDirtyFlags = 2;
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
        // Id 2 selects the fragment; other ids return false.
        if (2 == variableId) {
            setFragment((WorkSpaceDefaultFragment) variable);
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

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customize_container, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.custom, 3);
    }
}
