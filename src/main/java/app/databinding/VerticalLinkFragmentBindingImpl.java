/*
 * Routes clicks from the vertical link screen's back image, confirm and add buttons and icon to
 * the bound fragment. The constructor maps seven views, clears their binding tags, creates four
 * PositionClickListener objects and schedules the first pass. executeBindings attaches the
 * listeners when the invalidate-all flag is set, and each click comes back into onPositionClick
 * with its listener's id. The fragment is read at click time, so replacing it needs no rebind, and
 * clicks made before it is set are ignored.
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

import com.lanbenia.collage.link.vertical.VerticalLinkFragment;

import app.gallery.click.PositionClickListener;

public class VerticalLinkFragmentBindingImpl extends VerticalLinkFragmentBinding implements PositionClickListener.PositionClickCallback {

  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  /**
   * The guideline and recycler view fill slots 5 and 6, slots 1 to 4 are the tagged controls and
   * slot 0 is the root, so seven slots are needed.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.guideline, 5);
    viewIds.put(R.id.recycler_view, 6);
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

  public VerticalLinkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
  }

  public VerticalLinkFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are back 1, confirm 2, add 3 and icon 4; they are reordered here to fit the superclass
    // parameter order.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (androidx.constraintlayout.widget.Guideline) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (android.widget.Button) bindings[3],
        (android.widget.ImageView) bindings[4],
        (android.widget.Button) bindings[2]
        );
    this.backImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.addButton.setTag(null);
    this.icon.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(root);
    // listeners
    clickCallbackOne = new PositionClickListener(this, 4);
    // Field names do not follow the ids: clickCallbackOne has id 4 and goes on the icon, and
    // clickCallbackFour has id 1 and goes on the back image.
    clickCallbackTwo = new PositionClickListener(this, 2);
    clickCallbackThree = new PositionClickListener(this, 3);
    clickCallbackFour = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites instead of ORing, discarding a pending fragment bit that executeBindings would
      // ignore anyway.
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
    // Only id 2, the fragment, is accepted; a value of another type throws ClassCastException.
    if (2 == variableId) {
      setFragment((VerticalLinkFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable VerticalLinkFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      // Bit 0x1 records the change and a rebind is requested, yet executeBindings acts only on
      // 0x2, because clicks read the field directly.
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
      // Copying and resetting under the lock means a flag raised during the view work survives for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, right after construction the flags are 0x2, so all four listeners are attached;
    // after only a setFragment call they are 0x1, and nothing is reattached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backImage.setOnClickListener(clickCallbackFour);
      this.addButton.setOnClickListener(clickCallbackThree);
      this.icon.setOnClickListener(clickCallbackOne);
      this.confirmButton.setOnClickListener(clickCallbackTwo);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // fragment
    VerticalLinkFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Back image, id 1.
      fragment.closeActivity();
    }
  }
  public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
    // fragment
    VerticalLinkFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Confirm button, id 2.
      fragment.onRetry();
    }
  }
  public final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
    // fragment
    VerticalLinkFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Add button, id 3.
      fragment.onReset();
    }
  }
  public final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
    // fragment
    VerticalLinkFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    if ((fragment != null) ) {
      fragmentJavaLangObjectNull = true;
    }
    if (fragmentJavaLangObjectNull) {



      // Icon, id 4.
      fragment.submitSelection();
    }
  }
  @Override
  public final void onPositionClick(int _sourceId, android.view.View callbackArg_0) {
    // Case n goes to _internalCallbackOnClick(n-1); so back closes, confirm goes to onRetry, add to
    // onReset and icon saves; unknown ids are ignored.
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
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
