/*
 * Binds the add-text dialog layout to a TextColorDialogFragment and forwards clicks on its cancel
 * and confirm images to that fragment. The constructor maps the inflated views into an array and
 * clears their binding tags. It then creates two PositionClickListener instances numbered 1 and 2
 * and calls invalidateAll, which schedules executeBindings to attach them. Clicks come back
 * through onPositionClick, which reads mFragment at that moment, so setFragment may be called
 * before or after the first rebind. mDirtyFlags is read and written only under the binding's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.R;

import app.gallery.click.PositionClickListener;
import ui.textcolor.dialog.TextColorDialogFragment;

/**
 * Binding for the add-text dialog: the cancel and confirm images call the fragment held at
 * click time.
 */
public class DialogEditAddTextBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 3 to 5 of the bindings array; slots 1 and 2 are filled from the tagged
   * cancel and confirm images, and slot 0 from the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_input, 3);
    sViewsWithIds.put(R.id.color_list, 4);
    sViewsWithIds.put(R.id.fill_check_box, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final CheckBox fillCheckBox;

  /**
   * Target of both click callbacks; while it is null, clicks on either image do nothing.
   */
  @Bindable
  @Nullable
  protected TextColorDialogFragment mFragment;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Each listener carries the source id that onPositionClick switches on: 1 for the cancel image,
   * 2 for the confirm image.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): set by invalidateAll
    flag mapping end */

  public DialogEditAddTextBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 sizes the bindings array: the root, two tagged images and three id-mapped views.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogEditAddTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the number of observed local fields, which is why onFieldChange never has
    // anything to handle.
    super(bindingComponent, root, 0);
    this.cancelImage = (ImageView) bindings[1];
    this.confirmImage = (ImageView) bindings[2];
    this.textInput = (EditText) bindings[3];
    this.colorList = (RecyclerView) bindings[4];
    this.fillCheckBox = (CheckBox) bindings[5];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers used during mapping, so these views' tags are
    // free again.
    this.mboundView0.setTag(null);
    this.cancelImage.setTag(null);
    this.confirmImage.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    // Replaces the all-ones start value with the invalidateAll bit alone, so the first
    // executeBindings pass attaches the listeners.
    invalidateAll();
  }

  @NonNull
  public static DialogEditAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditAddTextBinding>inflateInternal(inflater,
        R.layout.dialog_edit_add_text, root, attachToRoot, component);
  }

  @Nullable
  public TextColorDialogFragment getFragment() {
    return mFragment;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: the full-refresh bit alone covers every binding, so any pending
      // fragment bit is dropped.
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
    // Id 2 is the same id setFragment reports through notifyPropertyChanged; any other id returns
    // false and leaves state untouched.
    if (2 == variableId) {
      // A value of another type throws ClassCastException here.
      setFragment((TextColorDialogFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable TextColorDialogFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so a new fragment needs no
      // rebinding: the listeners read mFragment when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      // Flags are copied and zeroed under the lock, so a setter call made during this pass marks a
      // fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cancelImage.setOnClickListener(mCallback1);
      this.confirmImage.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // Source ids match the numbers given to PositionClickListener in the constructor; an unknown
    // id matches no case and does nothing.
    switch (sourceId) {
      case 1: {
        // Copied to a local so the null check and the call use one reference even if setFragment
        // runs in between.
        TextColorDialogFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.hideKeyboardAndDismiss();
        }
        break;
      }
      case 2: {
        TextColorDialogFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.submit();
        }
        break;
      }
    }
  }
}
