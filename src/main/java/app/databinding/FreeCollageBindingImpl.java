/*
 * Concrete free collage binding that turns clicks on five views into calls on the bound
 * FreeCollageFragment. The constructor maps eleven view slots, clears the tags on the clickable
 * views and the root, and creates one PositionClickListener per view, each carrying a position
 * number. The first executeBindings after invalidateAll attaches those listeners. Each later click
 * reaches onPositionClick, which reads mFragment at that moment and dispatches on the position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanbenia.collage.R;

import com.lanbenia.collage.edit.fragment.freecollage.FreeCollageFragment;

import app.gallery.click.PositionClickListener;

public class FreeCollageBindingImpl extends FreeCollageBinding implements PositionClickListener.PositionClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids listed here fill slots 6 to 10. Slots 1 to 5 hold the clickable views whose tags are
    // cleared in the constructor, and slot 0 is the root.
    sViewsWithIds.put(R.id.guideline, 6);
    sViewsWithIds.put(R.id.coordinator, 7);
    sViewsWithIds.put(R.id.workspace, 8);
    sViewsWithIds.put(R.id.image_view, 9);
    sViewsWithIds.put(R.id.tab_layout, 10);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  public final View.OnClickListener mCallback6;
  @Nullable
  public final View.OnClickListener mCallback7;
  @Nullable
  public final View.OnClickListener mCallback3;
  @Nullable
  public final View.OnClickListener mCallback4;
  @Nullable
  public final View.OnClickListener mCallback1;

  public FreeCollageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root, five clickable views and the five ids mapped above.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FreeCollageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order matters: the parent receives previewImage from slot 1, secondButton from 2,
    // firstButton from 3, secondImage from 4 and firstImage from 5. These indices match the
    // positions later given to their listeners.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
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
    this.previewImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstButton.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.secondButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new PositionClickListener(this, 4);
    mCallback7 = new PositionClickListener(this, 5);
    mCallback3 = new PositionClickListener(this, 2);
    mCallback4 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means the listeners still need attaching. It is set here, including through the
      // constructor's call, and it is the only bit executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the fragment; other ids return false so the caller knows they were not consumed.
    if (2 == variableId) {
      setFragment((FreeCollageFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable FreeCollageFragment Fragment) {
    this.mFragment = Fragment;
    synchronized (this) {
      // Bit 0x1 records the fragment change, but executeBindings does not test it, because the
      // listeners read mFragment when clicked rather than at bind time.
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
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setter running at the same time either
      // lands before the copy or leaves a bit for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.previewImage.setOnClickListener(mCallback1);
      this.firstButton.setOnClickListener(mCallback4);
      this.firstImage.setOnClickListener(mCallback7);
      this.secondImage.setOnClickListener(mCallback6);
      this.secondButton.setOnClickListener(mCallback3);
    }
  }

  // Listener Stub Implementations

  @Override
  public final void onPositionClick(int position, View v) {
    // Example: tapping previewImage arrives as position 1 and calls finishHost. Position 2
    // (secondButton) calls placeholderAction, 3 (firstButton) calls export, and both 4 and 5 (the
    // two images) call reservedAction.
    switch (position) {
      case 1: {
        // fragment
        FreeCollageFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // Every branch skips the call when no fragment is bound, so clicks before setFragment are
        // ignored.
        if (fragmentJavaLangObjectNull) {

          fragment.finishHost();
        }
        break;
      }
      case 2: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        FreeCollageFragment fragment = mFragment;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.placeholderAction();
        }
        break;
      }
      case 3: {
        // fragment
        FreeCollageFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.export();
        }
        break;
      }
      case 4: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        FreeCollageFragment fragment = mFragment;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.reservedAction();
        }
        break;
      }
      case 5: {
        // fragment
        FreeCollageFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.reservedAction();
        }
        break;
      }
    }
  }

}
