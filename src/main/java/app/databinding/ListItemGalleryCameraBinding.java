/*
 * Binds the gallery camera tile so that a click on its root calls click() on the bound camera
 * listener. setViewModel stores the listener, sets bit 0x1, notifies property 1 and requests a
 * rebind. executeBindings clears the flags and attaches the root click listener only when the
 * invalidateAll bit 0x2 is present. The listener is read at click time, so replacing it later
 * takes effect without another binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gallery.adapter.MediaListAdapter;
import app.gallery.click.PositionClickListener;

/**
 * Binding for the camera tile; a click on the root calls the camera click listener.
 */
public class ListItemGalleryCameraBinding extends SimpleDataBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is looked up by id, so mapping with one slot yields only the root in slot 0.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): set by invalidateAll
    flag mapping end */

  public ListItemGalleryCameraBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ListItemGalleryCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Sets the flags to 0x2 so that the first pass attaches the root click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with 0x2, the only bit executeBindings reacts to.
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
    // Only id 1 is accepted; any other id returns false and leaves mViewModel unchanged.
    if (1 == variableId) {
      setViewModel((MediaListAdapter.CameraClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MediaListAdapter.CameraClickListener viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 triggers a pass that changes no view, because the click handler reads mViewModel
      // itself.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      // Copying and clearing under the lock keeps bits that a concurrent setter adds for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        MediaListAdapter.CameraClickListener viewModel = this.mViewModel;
        // With no listener set, a click does nothing.
        if (viewModel != null) {
          viewModel.click();
        }
        break;
      }
    }
  }
}
