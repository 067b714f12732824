/*
 * Connects the poster collage screen's five controls to the bound fragment through
 * PositionClickListener instances that call back into onPositionClick with a numeric id. The
 * constructor maps eleven views, clears their binding tags, creates the listeners and requests the
 * first rebind. executeBindings then attaches all five listeners together when the invalidate-all
 * flag is present. Clicks look up this.fragment at the moment they happen, so setting or clearing
 * the fragment later needs no rebind, and a click before any fragment is set does nothing.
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

import com.lanbenia.collage.edit.fragment.postercollage.PosterCollageFragment;

import app.gallery.click.PositionClickListener;

public class PosterCollageFragmentBindingImpl extends PosterCollageFragmentBinding implements PositionClickListener.PositionClickCallback {

  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  /**
   * Slots 6 to 10 hold the views with plain ids, slots 1 to 5 hold the tagged controls and slot 0
   * holds the root, which makes eleven slots in all.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.guideline, 6);
    viewIds.put(R.id.coordinator, 7);
    viewIds.put(R.id.workspace, 8);
    viewIds.put(R.id.image_view, 9);
    viewIds.put(R.id.tab_layout, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final View.OnClickListener clickCallbackOne;
  @Nullable
  public final View.OnClickListener clickCallbackTwo;
  @Nullable
  public final View.OnClickListener clickCallbackThree;
  @Nullable
  public final View.OnClickListener clickCallbackFour;
  @Nullable
  public final View.OnClickListener clickCallbackFive;

  public PosterCollageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
  }

  public PosterCollageFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: undoImage takes slot 5 and redoImage slot 4, and
    // editView is slot 9 (image_view) while the container is slot 8 (workspace).
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7],
        (androidx.constraintlayout.widget.Guideline) bindings[6],
        (com.qixinginc.module.editview.EditView) bindings[9],
        (android.widget.Button) bindings[3],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[4],
        (com.google.android.material.tabs.TabLayout) bindings[10],
        (android.widget.Button) bindings[2],
        (androidx.fragment.app.FragmentContainerView) bindings[8]
        );
    this.backImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.saveButton.setTag(null);
    this.undoImage.setTag(null);
    this.redoImage.setTag(null);
    this.resetButton.setTag(null);
    setRootTag(root);
    // listeners
    clickCallbackOne = new PositionClickListener(this, 1);
    // Ids are back 1, reset 2, save 3, redo 4 and undo 5; the field names do not follow the ids,
    // so clickCallbackTwo, which has id 5, goes on the undo image.
    clickCallbackTwo = new PositionClickListener(this, 5);
    clickCallbackThree = new PositionClickListener(this, 3);
    clickCallbackFour = new PositionClickListener(this, 4);
    clickCallbackFive = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with 0x2 alone, dropping a pending 0x1; nothing is lost because
      // executeBindings acts only on 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including the fragment bit that executeBindings does not act on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 2, the fragment; any other id returns false, and a value that is not a
    // PosterCollageFragment throws ClassCastException.
    if (2 == variableId) {
      setFragment((PosterCollageFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable PosterCollageFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      // The fragment bit is recorded and a rebind is requested, but that pass only clears flags,
      // because the listeners fetch the fragment on each click.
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
    // Snapshotting and clearing under the lock means a flag set while views are being updated
    // triggers a later pass and is not wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the invalidate-all bit attaches listeners, and the first pass after construction always
    // has it.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backImage.setOnClickListener(clickCallbackOne);
      this.saveButton.setOnClickListener(clickCallbackThree);
      this.undoImage.setOnClickListener(clickCallbackTwo);
      this.redoImage.setOnClickListener(clickCallbackFour);
      this.resetButton.setOnClickListener(clickCallbackFive);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // fragment
    PosterCollageFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Reached from the back image, id 1.
      fragment.closeActivity();
    }
  }
  public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;
    // fragment
    PosterCollageFragment fragment = this.fragment;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Reached from the reset button, id 2.
      fragment.onDestroyCleanup();
    }
  }
  public final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
    // fragment
    PosterCollageFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Reached from the save button, id 3.
      fragment.saveCollage();
    }
  }
  public final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
    // fragment
    PosterCollageFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Reached from the redo image, id 4.
      fragment.onBackPressed();
    }
  }
  public final void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
    // fragment
    PosterCollageFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Reached from the undo image, id 5, so undo and redo call the same fragment method.
      fragment.onBackPressed();
    }
  }
  @Override
  public final void onPositionClick(int _sourceId, android.view.View callbackArg_0) {
    // Case n goes to _internalCallbackOnClick(n-1); so back closes, save saves, and reset, redo
    // and undo do nothing.
    switch(_sourceId) {
      case 1: {
        this._internalCallbackOnClick(_sourceId, callbackArg_0);
        break;
      }
      case 2: {
        this._internalCallbackOnClick1(_sourceId, callbackArg_0);
        break;
      }
      case 3: {
        this._internalCallbackOnClick2(_sourceId, callbackArg_0);
        break;
      }
      case 4: {
        this._internalCallbackOnClick3(_sourceId, callbackArg_0);
        break;
      }
      // Ids outside 1 to 5 match no case and are ignored.
      case 5: {
        this._internalCallbackOnClick4(_sourceId, callbackArg_0);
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
