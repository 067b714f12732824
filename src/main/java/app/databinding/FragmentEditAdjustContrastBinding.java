/*
 * Binds the contrast adjustment screen to a ContrastFragment and forwards clicks on two images to
 * it. The preview and reset images carry binding tags and get PositionClickListener instances
 * numbered 1 and 2. The edit view and slider are only looked up by id and left for the fragment to
 * drive. invalidateAll in the constructor schedules executeBindings, which attaches both listeners
 * on that first pass; later setFragment calls change only what the listeners find when a click
 * arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.adjust.ContrastFragment;
import com.qixinginc.module.editview.EditView;

import app.gallery.click.PositionClickListener;

/**
 * Binding for the contrast screen; the fragment variable drives the click handlers of the two
 * images.
 */
public class FragmentEditAdjustContrastBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 and 4 hold the edit view and the slider; slots 1 and 2 come from the tagged images,
   * and slot 0 from the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 3);
    sViewsWithIds.put(R.id.slider, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView resetImage;

  @NonNull
  public final EditView editView;

  @NonNull
  public final Slider slider;

  /**
   * Read at click time by onPositionClick; while it is null, both images do nothing when clicked.
   */
  @Bindable
  @Nullable
  protected ContrastFragment mFragment;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Listener 1 goes on the preview image and listener 2 on the reset image; the number is the
   * source id handed back on click.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): set by invalidateAll
    flag mapping end */

  public FragmentEditAdjustContrastBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root, two tagged images and two id-mapped views.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentEditAdjustContrastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, hence onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.previewImage = (ImageView) bindings[1];
    this.resetImage = (ImageView) bindings[2];
    this.editView = (EditView) bindings[3];
    this.slider = (Slider) bindings[4];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.previewImage.setTag(null);
    // Only the root and the two tagged images had binding tags to clear.
    this.resetImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    // Replaces the all-ones start value with 0x2, so hasPendingBindings is true until the first
    // pass attaches the listeners.
    invalidateAll();
  }

  @NonNull
  public static FragmentEditAdjustContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditAdjustContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditAdjustContrastBinding>inflateInternal(inflater,
        R.layout.fragment_edit_adjust_contrast, root, attachToRoot, component);
  }

  @Nullable
  public ContrastFragment getFragment() {
    return mFragment;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites every bit with 0x2, the only bit executeBindings tests.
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
    // Only variable id 2 is accepted; for any other id false is returned and mFragment is
    // unchanged.
    if (2 == variableId) {
      setFragment((ContrastFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable ContrastFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // Bit 0x1 has no effect in executeBindings, which tests only 0x2; it still makes
      // hasPendingBindings true until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // A rebind is requested even though the pass finds nothing to update for this bit.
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
      // Taking and clearing the flags under the lock means a flag set during the pass triggers
      // another pass instead of vanishing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x2L) != 0) {
      this.previewImage.setOnClickListener(mCallback1);
      this.resetImage.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // Source ids are those given to the listeners in the constructor; the clicked View argument is
    // not used.
    switch (sourceId) {
      case 1: {
        // The local copy keeps the null check and the call on the same reference.
        ContrastFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.discardAndExit();
        }
        break;
      }
      case 2: {
        ContrastFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.onSaveClicked();
        }
        break;
      }
    }
  }
}
