/*
 * Connects the edit screen's click targets (back, cancel, apply, redo and undo) to methods of the
 * bound fragment. The constructor looks up views into an 11-slot array and builds one
 * PositionClickListener per target, with ids 1 to 5. It then calls invalidateAll, so the next
 * executeBindings attaches those listeners. Clicks arrive in onPositionClick, which reads
 * mFragment at that moment and dispatches by id, so setFragment never has to touch the views.
 * mDirtyFlags is guarded by the instance lock shared by the setter, invalidateAll and
 * executeBindings.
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

public class EditFragmentBindingImpl extends EditFragmentBinding implements app.gallery.click.PositionClickListener.PositionClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids that have no binding expression to their slot in the bindings array; slots 0 to
   * 5, which are absent here, are the root and the five clickable views.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.guideline, 6);
    viewIdMap.put(R.id.coordinator, 7);
    viewIdMap.put(R.id.workspace, 8);
    viewIdMap.put(R.id.image_view, 9);
    viewIdMap.put(R.id.tab_layout, 10);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Built once in the constructor and never replaced, so a later rebind reattaches the same
   * listener objects.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public EditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 11 slots, one past the highest index used in viewIdMap (10).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }
  public EditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (com.qixinginc.module.editview.EditView) bindings[9]
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[10]
        , (android.widget.Button) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[8]
        );
    // Clears the lookup tag on each view that was found by tag, leaving the tag free for other
    // use.
    this.backIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.applyButton.setTag(null);
    this.undoIcon.setTag(null);
    this.redoIcon.setTag(null);
    this.cancelButton.setTag(null);
    // Marks the root view with this binding so the library can find the binding from the view
    // later.
    setRootTag(root);
    // listeners
    mCallback5 = new app.gallery.click.PositionClickListener(this, 5);
    mCallback4 = new app.gallery.click.PositionClickListener(this, 4);
    mCallback2 = new app.gallery.click.PositionClickListener(this, 2);
    mCallback3 = new app.gallery.click.PositionClickListener(this, 3);
    mCallback1 = new app.gallery.click.PositionClickListener(this, 1);
    // Must run after the listeners are assigned, because the rebind it requests installs them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the listener bit; the fragment bit 0x1 is not needed on the first
        // bind because no view reads the fragment.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x1 from setFragment, even though executeBindings
      // acts only on 0x2.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is known here; any other id returns false so the caller can treat it as
    // unrecognized.
    if (2 == variableId) {
      setFragment((com.lanbenia.collage.edit.fragment.normaledit.NormalEditFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.lanbenia.collage.edit.fragment.normaledit.NormalEditFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 0x1 marks the fragment as changed; executeBindings clears it without updating any
      // view, since the listeners fetch mFragment when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are bound, so a field change never calls for a rebind.
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so a setter that runs during the bind records
    // a new flag instead of having it wiped afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True on the first bind after construction and after any invalidateAll; a plain setFragment
    // leaves this bit clear, so nothing is attached.
    if ((dirtyFlags & 0x2L) != 0) {
      // set listeners
          this.backIcon.setOnClickListener(mCallback1);
          this.applyButton.setOnClickListener(mCallback3);
          this.undoIcon.setOnClickListener(mCallback5);
          this.redoIcon.setOnClickListener(mCallback4);
          this.cancelButton.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int callbackId, android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.lanbenia.collage.edit.fragment.normaledit.NormalEditFragment fragment = mFragment;



      switch(callbackId) {
        case 1: {

          // A null fragment, whether before setFragment or after setting null, turns the click
          // into a no-op instead of throwing.
          fragmentJavaLangObjectNull = (fragment) != (null);
          if (fragmentJavaLangObjectNull) {


            fragment.closeActivity();
          }
          break;
        }
        // Id 2 comes from cancelButton's listener.
        case 2: {

          fragmentJavaLangObjectNull = (fragment) != (null);
          if (fragmentJavaLangObjectNull) {


            fragment.onReady();
          }
          break;
        }
        // Id 3 comes from applyButton's listener.
        case 3: {

          fragmentJavaLangObjectNull = (fragment) != (null);
          if (fragmentJavaLangObjectNull) {


            fragment.exportResult();
          }
          break;
        }
        case 4: {

          fragmentJavaLangObjectNull = (fragment) != (null);
          if (fragmentJavaLangObjectNull) {


            fragment.onCleared();
          }
          break;
        }
        case 5: {

          fragmentJavaLangObjectNull = (fragment) != (null);
          if (fragmentJavaLangObjectNull) {


            fragment.onCleared();
          }
          break;
        }
        default:
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
    flag mapping end*/
}
