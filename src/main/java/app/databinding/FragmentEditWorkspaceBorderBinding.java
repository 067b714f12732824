/*
 * Inflates the border panel layout and exposes its two Material sliders, together with a
 * ColorSlidersFragment reference that callers store and read back. The inflated views map into
 * three slots: root, first slider and second slider. The setter and invalidateAll mark bits in a
 * shared, lock-guarded mask and request a rebind. hasPendingBindings reports whether any bit is
 * set, and executeBindings resets the mask without touching the sliders, so slider values and
 * listeners are left to the code that owns this binding.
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

import com.google.android.material.slider.Slider;
import com.lanbenia.collage.R;

import app.color.sliders.ColorSlidersFragment;

/**
 * Binding for the border panel: two sliders; the fragment variable is only stored.
 */
public class FragmentEditWorkspaceBorderBinding extends ViewDataBinding {
  /**
   * No included sub-layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to bindings-array slot; each slot is cast to a Slider in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes firstSlider and slot 2 becomes secondSlider; swapping the ids would swap the
    // fields.
    sViewsWithIds.put(R.id.first_slider, 1);
    sViewsWithIds.put(R.id.second_slider, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final Slider firstSlider;

  @NonNull
  public final Slider secondSlider;

  /**
   * Not read by executeBindings; only getFragment returns it.
   */
  @Bindable
  @Nullable
  protected ColorSlidersFragment mFragment;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): set by invalidateAll
    flag mapping end */

  public FragmentEditWorkspaceBorderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0 and one per slider.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentEditWorkspaceBorderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means nothing is observed for changes.
    super(bindingComponent, root, 0);
    this.firstSlider = (Slider) bindings[1];
    this.secondSlider = (Slider) bindings[2];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag inflation left on the root view.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so it can be retrieved from it.
    setRootTag(root);
    // Turns the all-ones initial mask into 0x2 and requests the first pass.
    invalidateAll();
  }

  @NonNull
  public static FragmentEditWorkspaceBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditWorkspaceBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class inflation returns.
    return ViewDataBinding.<FragmentEditWorkspaceBorderBinding>inflateInternal(inflater,
        R.layout.fragment_edit_workspace_border, root, attachToRoot, component);
  }

  @Nullable
  public ColorSlidersFragment getFragment() {
    return mFragment;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so a pending fragment bit merges into the full refresh: 0x3
      // becomes 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings clears every bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 selects the fragment variable; a value of another type throws on the cast.
    if (2 == variableId) {
      setFragment((ColorSlidersFragment) variable);
    }
    else {
      // Ids other than 2 are rejected with false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable ColorSlidersFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // Adds bit 0x1 to whatever is pending, e.g. 0x2 becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners see id 2 for this change.
    notifyPropertyChanged(2);
    // Schedules a pass in which executeBindings only clears the mask.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False since no observable field is tracked here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under one lock, so a bit set after this point is kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
