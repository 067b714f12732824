/*
 * Binds the workspace tab layout: the root ConstraintLayout and three views found by id are mapped
 * and handed to the superclass fields. No view depends on a variable, so executeBindings only
 * clears the dirty bits set by invalidateAll. setWorkSpaceFragment, also reached through
 * setVariable with id 2, stores the fragment without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanbenia.collage.R;

import com.lanbenia.collage.edit.fragment.cuttoedit.WorkSpaceDefaultFragment;

public class WorkSpaceTabBindingImpl extends WorkSpaceTabBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // customize_container goes to slot 1, tab_layout to slot 2 and custom to slot 3; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.customize_container, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.custom, 3);
  }

  public WorkSpaceTabBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public WorkSpaceTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the order 3, 1, 2 to fit the parameter order custom, fragmentContainer,
    // tabLayout; changing the id map means changing these indices too.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabItem) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setWorkSpaceFragment(@Nullable WorkSpaceDefaultFragment workSpaceFragment) {
    // No dirty bit or notification is set, so storing the fragment does not schedule a rebind.
    this.workSpaceFragment = workSpaceFragment;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 2 is the fragment; other ids return false.
    if (2 == variableId) {
      setWorkSpaceFragment((com.lanbenia.collage.edit.fragment.cuttoedit.WorkSpaceDefaultFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
