/*
 * Binds the local-image list layout: the two-argument constructor maps the inflated tree into an
 * array, with slot 0 for the root and slot 1 for the RecyclerView, and hands it to the
 * three-argument constructor, which assigns the views and schedules a first pass. invalidateAll
 * sets mDirtyFlags and executeBindings zeroes it, both under the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanbenia.collage.R;

/**
 * The view model is stored but never bound to a view, so rebinding only clears flags.
 */
public class FragmentEditWorkspaceFreeLocalImageBindingImpl extends FragmentEditWorkspaceFreeLocalImageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot 0 is kept for the root, so the RecyclerView found by this id takes slot 1.
    viewIdMap.put(R.id.recycler_view, 1);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentEditWorkspaceFreeLocalImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the RecyclerView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
  }
  public FragmentEditWorkspaceFreeLocalImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after both views are assigned, so the pass it schedules never sees an unset field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value; any non-zero value keeps hasPendingBindings true
        // until a pass runs.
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
    // 2 is the view model variable id; other ids return false.
    if (2 == variableId) {
      setViewModel((app.tabs.pager.ImageBackgroundFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.tabs.pager.ImageBackgroundFragment ViewModel) {
    // Neither sets a flag nor calls requestRebind, so a new view model schedules no pass.
    this.mViewModel = ViewModel;
  }

  /**
   * Super was given 0 local fields, so nothing is observed here.
   */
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
