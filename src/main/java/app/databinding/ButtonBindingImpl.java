/*
 * Binds the button layout: the root ConstraintLayout and the button are mapped from the inflated
 * view, and one click listener is built once and attached to the button when executeBindings sees
 * flag 0x2. setModel stores the model, sets flag 0x1 and schedules a rebind, but executeBindings
 * ignores 0x1, so a model change alone does not re-attach the listener. The click handler reads
 * the model field directly instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gallery.click.PositionClickListener;
import ui.textcolor.dialog.ButtonModel;

/**
 * Button binding: a click calls showAddTextDialog on the model held at click time.
 */
public class ButtonBindingImpl extends ButtonBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Nullable
  public final View.OnClickListener mCallback;

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root ConstraintLayout, and 1 is cast to the Button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        );
    this.myButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 is the one executeBindings tests, so invalidateAll is what causes the click
        // listener to be attached.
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
    // Variable id 2 is the model; any other id returns false and leaves state unchanged.
    if (2 == variableId) {
      setModel((ButtonModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ButtonModel Model) {
    this.myModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 2 is the same id that setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter running at the same time sets bits for
      // the next pass rather than losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.myButton.setOnClickListener(mCallback);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    ButtonModel model = this.myModel;


    // The model is read at click time; with no model set, a click does nothing.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {




        model.showAddTextDialog();
    }
  }
}
