/*
 * Inflates activity_vertical_link and binds only its root FragmentContainerView; there are no
 * expressions. The constructor maps a single slot, clears the root's binding tag and calls
 * invalidateAll, which sets the lone dirty bit and requests a rebind; executeBindings merely
 * clears the bit. The dirty word is the binding's only mutable state, guarded by synchronizing on
 * the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanbenia.collage.R;

/**
 * Binding for activity_vertical_link: the root is the fragment container that hosts the
 * navigation graph; no variables.
 */
public class ActivityVerticalLinkBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FragmentContainerView mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): set by invalidateAll
    flag mapping end */

  public ActivityVerticalLinkBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Without include or id tables, mapBindings gathers only tagged views; the root lands in slot
    // 0.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivityVerticalLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero registers no observables, so only invalidateAll makes this
    // binding dirty.
    super(bindingComponent, root, 0);
    this.mboundView0 = (FragmentContainerView) bindings[0];
    // The null tag marks the root as bound, which keeps another mapping pass from collecting it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Done last, after the view field is assigned; the all-ones initial flags become just bit 0.
    invalidateAll();
  }

  @NonNull
  public static ActivityVerticalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerticalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and attachToRoot unchanged to inflateInternal, which builds this
    // binding.
    return ViewDataBinding.<ActivityVerticalLinkBinding>inflateInternal(inflater,
        R.layout.activity_vertical_link, root, attachToRoot, component);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment is used instead of OR since bit 0 is the only flag.
      mDirtyFlags = 0x1L;
    }
    // Requests a later executeBindings pass rather than binding now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The all-ones value from field initialization also reads as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id reports success although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock invalidateAll also takes, so a later
      // request sets the bit again and hasPendingBindings sees it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
