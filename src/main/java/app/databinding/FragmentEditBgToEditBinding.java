/*
 * Binds the background-to-edit screen layout to a BgToEditFragment and routes clicks on five views
 * to fragment methods: the back icon, the cancel and apply buttons, and the redo and undo icons.
 * These five views are tagged for binding, and each gets a PositionClickListener with source ids 1
 * to 5 in that order. The guideline, coordinator, fragment container, edit view and tab layout are
 * only found by id. The constructor's invalidateAll schedules executeBindings, which attaches all
 * five listeners on its first pass. onPositionClick looks up mFragment on every click, so
 * replacing the fragment needs no rebinding, and a null fragment makes clicks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.fragment.bgtoedit.BgToEditFragment;
import com.qixinginc.module.editview.EditView;

import app.gallery.click.PositionClickListener;

/**
 * Binding for the background-to-edit screen; the five tagged views call the fragment held at
 * click time.
 */
public class FragmentEditBgToEditBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-mapped views take slots 6 to 10, after the five tagged views in slots 1 to 5; slot 0 is the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 6);
    sViewsWithIds.put(R.id.coordinator, 7);
    sViewsWithIds.put(R.id.workspace, 8);
    sViewsWithIds.put(R.id.image_view, 9);
    sViewsWithIds.put(R.id.tab_layout, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView redoIcon;

  @NonNull
  public final ImageView undoIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Filled from the view with id workspace, slot 8.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * An EditView found by the image_view id, slot 9.
   */
  @NonNull
  public final EditView imageView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Read on each click; setting it only marks bit 0x1 and does not touch the listeners.
   */
  @Bindable
  @Nullable
  protected BgToEditFragment mFragment;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  /**
   * Listener n goes on the view in binding slot n and reports n as its source id.
   */
  @Nullable
  private final View.OnClickListener mCallback5;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): set by invalidateAll
    flag mapping end */

  public FragmentEditBgToEditBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 11 covers slot 0 plus ten views.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentEditBgToEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    this.backIcon = (ImageView) bindings[1];
    this.cancelButton = (Button) bindings[2];
    this.applyButton = (Button) bindings[3];
    this.redoIcon = (ImageView) bindings[4];
    this.undoIcon = (ImageView) bindings[5];
    this.guideline = (Guideline) bindings[6];
    this.coordinator = (CoordinatorLayout) bindings[7];
    this.fragmentContainer = (FragmentContainerView) bindings[8];
    this.imageView = (EditView) bindings[9];
    this.tabLayout = (TabLayout) bindings[10];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags that mapBindings used to find the five clickable views.
    this.backIcon.setTag(null);
    this.cancelButton.setTag(null);
    this.applyButton.setTag(null);
    this.redoIcon.setTag(null);
    this.undoIcon.setTag(null);
    // Keeps this binding reachable from the root view.
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback5 = new PositionClickListener(this, 5);
    // The first rebind sees bit 0x2 and attaches the five listeners.
    invalidateAll();
  }

  @NonNull
  public static FragmentEditBgToEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBgToEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBgToEditBinding>inflateInternal(inflater,
        R.layout.fragment_edit_bg_to_edit, root, attachToRoot, component);
  }

  @Nullable
  public BgToEditFragment getFragment() {
    return mFragment;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites all bits with 0x2 because that bit alone triggers the listener setup.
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
    // Id 2 matches the one setFragment passes to notifyPropertyChanged; any other id returns
    // false.
    if (2 == variableId) {
      setFragment((BgToEditFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable BgToEditFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // Marks bit 0x1, which executeBindings never tests; clicks pick up the new value anyway.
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
      // Snapshot and clear under the lock, so updates made during the pass schedule a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x2L) != 0) {
      // The order matches the source ids: back 1, cancel 2, apply 3, redo 4, undo 5.
      this.backIcon.setOnClickListener(mCallback1);
      this.cancelButton.setOnClickListener(mCallback2);
      this.applyButton.setOnClickListener(mCallback3);
      this.redoIcon.setOnClickListener(mCallback4);
      this.undoIcon.setOnClickListener(mCallback5);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // Example: a tap on the apply button arrives with sourceId 3 and, if a fragment is set, calls
    // deliverResult.
    switch (sourceId) {
      case 1: {
        // Each case re-reads mFragment into a local, so the null check and the call use one
        // reference.
        BgToEditFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.finishActivity();
        }
        break;
      }
      case 2: {
        BgToEditFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.restoreState();
        }
        break;
      }
      case 3: {
        BgToEditFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.deliverResult();
        }
        break;
      }
      case 4: {
        BgToEditFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.releaseResources();
        }
        break;
      }
      case 5: {
        BgToEditFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.releaseResources();
        }
        break;
      }
    }
  }
}
