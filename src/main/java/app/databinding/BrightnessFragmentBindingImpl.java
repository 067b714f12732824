/*
 * Wires the brightness layout's two clickable images to the bound fragment. The constructor maps
 * the root and child views, creates one PositionClickListener for each image and schedules a first
 * rebind. executeBindings attaches those listeners when the invalidate-all flag is set. Each click
 * comes back through onPositionClick, which picks the handler by id and calls the fragment only if
 * one is set. Dirty flags are read and cleared under the instance lock, so a pass works from one
 * consistent snapshot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gallery.click.PositionClickListener;

import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.adjust.BrightnessFragment;

public class BrightnessFragmentBindingImpl extends BrightnessFragmentBinding implements PositionClickListener.PositionClickCallback {

  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  /**
   * Views that have an id but no binding expression go to slots 3 and 4 of the five-slot bindings
   * array; slot 0 is the root and slots 1 and 2 hold the two tagged images.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.image_view, 3);
    viewIds.put(R.id.slider, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final View.OnClickListener clickCallbackOne;
  @Nullable
  public final View.OnClickListener clickCallbackTwo;

  public BrightnessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 must be the highest slot index plus one, or mapBindings has no room for slot 4.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }

  public BrightnessFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (com.qixinginc.module.editview.EditView) bindings[3],
        (android.widget.ImageView) bindings[2],
        (com.google.android.material.slider.Slider) bindings[4]
        );
    // Clears the tags that mapBindings used to find these views.
    this.previewImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.resetImage.setTag(null);
    setRootTag(root);
    // listeners
    clickCallbackOne = new PositionClickListener(this, 1);
    // These ids are what onPositionClick switches on: 1, on the preview image, reaches
    // onCancelClicked, and 2, on the reset image, reaches onSaveClicked.
    clickCallbackTwo = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, so a pending fragment bit 0x1 is dropped; nothing is lost
      // because executeBindings acts only on 0x2.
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
    // Only variable id 2 is accepted; a value of the wrong type fails the cast with
    // ClassCastException, and any other id returns false with no change.
    if (2 == variableId) {
      setFragment((BrightnessFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable BrightnessFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      // Marks the fragment bit, but executeBindings ignores it: the listeners read this.fragment
      // when clicked, so a new value takes effect without reattaching anything.
      mDirtyFlags |= 0x1L;
    }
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True on the first pass after construction and after invalidateAll; a setFragment call alone
    // leaves the attached listeners as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      this.previewImage.setOnClickListener(clickCallbackOne);
      this.resetImage.setOnClickListener(clickCallbackTwo);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // fragment
    BrightnessFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      fragment.onCancelClicked();
    }
  }
  public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;
    // fragment
    BrightnessFragment fragment = this.fragment;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      fragment.onSaveClicked();
    }
  }
  @Override
  public final void onPositionClick(int _sourceId, android.view.View callbackArg_0) {
    // Ids other than 1 and 2 match no case and have no effect.
    switch(_sourceId) {
      case 1: {
        this._internalCallbackOnClick(_sourceId, callbackArg_0);
        break;
      }
      case 2: {
        this._internalCallbackOnClick1(_sourceId, callbackArg_0);
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
