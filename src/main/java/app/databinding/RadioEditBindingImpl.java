/*
 * Looks up the resolution chooser dialog's views and hands them to RadioEditBinding; there are no
 * variables or listeners to bind. viewIdMap assigns each of its 19 ids to a slot from 1 to 19 in a
 * 20-slot array, with the root in slot 0. The dirty flag still follows the library's rebind cycle:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it, but no view
 * changes.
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

public class RadioEditBindingImpl extends RadioEditBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Each entry puts a view id into the slot that the constructor casts from, so changing a number
   * here needs the matching change in the constructor's argument list.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.normal, 2);
    viewIdMap.put(R.id.normal_radio, 3);
    viewIdMap.put(R.id.normal_title, 4);
    viewIdMap.put(R.id.normal_size, 5);
    viewIdMap.put(R.id.high_resolution, 6);
    viewIdMap.put(R.id.high_resolution_radio, 7);
    viewIdMap.put(R.id.high_resolution_title, 8);
    viewIdMap.put(R.id.high_resolution_size, 9);
    viewIdMap.put(R.id.high_resolution_icon, 10);
    viewIdMap.put(R.id.custom, 11);
    viewIdMap.put(R.id.custom_radio, 12);
    viewIdMap.put(R.id.custom_title, 13);
    viewIdMap.put(R.id.custom_icon, 14);
    viewIdMap.put(R.id.custom_input, 15);
    viewIdMap.put(R.id.pixel_separator, 16);
    viewIdMap.put(R.id.width, 17);
    viewIdMap.put(R.id.height, 18);
    viewIdMap.put(R.id.confirm, 19);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public RadioEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots cover the root at index 0 and the mapped views up to index 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
  }
  public RadioEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order; for example,
    // slot 19 (confirm) becomes actionButton and slot 2 (normal) becomes fourthContainer.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.EditText) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[17]
        );
    // Only the root has its tag cleared; the other views were all found by id through viewIdMap.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the library find this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it makes hasPendingBindings report work until the first
        // executeBindings.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are bound, so a field change never triggers a rebind.
      return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flag, since there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
