/*
 * Binds the free collage workspace layout, exposes its fragment container and tab layout, and
 * holds a WorkSpaceDefaultFragment variable. No view and no listener uses that variable, so
 * executeBindings only clears the dirty flags. setWorkSpaceFragment stores the value, marks bit
 * 0x1 and announces property id 2. getWorkSpaceFragment returns whatever was stored last, possibly
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.fragment.freecollage.WorkSpaceDefaultFragment;

/**
 * Binding for the free collage workspace tabs; the fragment variable is only stored.
 */
public class FragmentEditFreeCollageWorkspaceDefaultBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Both views are id-mapped into slots 1 and 2; no child carries a binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customize_container, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Filled from the view with id customize_container.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only stored and returned by the getter; executeBindings never reads it.
   */
  @Bindable
  @Nullable
  protected WorkSpaceDefaultFragment mWorkSpaceFragment;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): workSpaceFragment
      flag 1 (0x2L): set by invalidateAll
    flag mapping end */

  public FragmentEditFreeCollageWorkspaceDefaultBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root and the two id-mapped views.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentEditFreeCollageWorkspaceDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; onFieldChange therefore always returns false.
    super(bindingComponent, root, 0);
    this.fragmentContainer = (FragmentContainerView) bindings[1];
    this.tabLayout = (TabLayout) bindings[2];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so it can be found from that view.
    setRootTag(root);
    // Sets bit 0x2 and schedules a pass that simply clears it.
    invalidateAll();
  }

  @NonNull
  public static FragmentEditFreeCollageWorkspaceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditFreeCollageWorkspaceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditFreeCollageWorkspaceDefaultBinding>inflateInternal(inflater,
        R.layout.fragment_edit_free_collage_workspace_default, root, attachToRoot, component);
  }

  @Nullable
  public WorkSpaceDefaultFragment getWorkSpaceFragment() {
    return mWorkSpaceFragment;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value; the bit exists only so hasPendingBindings reports work
      // until the pass runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only id 2; a value of another type fails the cast and throws ClassCastException.
    if (2 == variableId) {
      setWorkSpaceFragment((WorkSpaceDefaultFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWorkSpaceFragment(@Nullable WorkSpaceDefaultFragment workSpaceFragment) {
    this.mWorkSpaceFragment = workSpaceFragment;
    synchronized(this) {
      // The bit makes hasPendingBindings true until the next pass clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // Requests a pass even though no view depends on the value.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are consumed without any view update.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
