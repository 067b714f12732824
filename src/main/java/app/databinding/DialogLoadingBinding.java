/*
 * Binds the loading dialog layout and exposes its progress indicator, message text and cancel
 * button as fields for callers to drive directly. It declares no variables and attaches no
 * listeners, so executeBindings only clears the dirty flags. The flag bookkeeping still makes
 * hasPendingBindings report true from construction or invalidateAll until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanbenia.collage.R;

/**
 * Binding for the loading dialog: progress indicator, message and cancel button; no variables.
 */
public class DialogLoadingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * All three non-root views are found by id in slots 1 to 3; none carries a binding tag, so only
   * the root's tag is cleared.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_indicator, 1);
    sViewsWithIds.put(R.id.message_text, 2);
    sViewsWithIds.put(R.id.cancel_button, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button cancelButton;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): set by invalidateAll
    flag mapping end */

  public DialogLoadingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4: the root in slot 0 plus the three id-mapped views.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.progressIndicator = (CircularProgressIndicator) bindings[1];
    this.messageText = (TextView) bindings[2];
    this.cancelButton = (Button) bindings[3];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view for later lookup from that view.
    setRootTag(root);
    // Sets the single flag 0x1 and schedules a rebind pass, which then clears it.
    invalidateAll();
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater,
        R.layout.dialog_loading, root, attachToRoot, component);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, and again after each invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variable is stored; every id, with any value, gets true back.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are consumed without touching any view.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
