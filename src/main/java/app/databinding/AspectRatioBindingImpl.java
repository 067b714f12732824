/*
 * Binds one aspect ratio cell: the ratio is pushed into AspectRatioView and a click on the root is
 * forwarded to the listener. Each setter stores its variable, sets its own dirty bit, notifies its
 * property id and requests a rebind. executeBindings applies the ratio when the ratio bit or the
 * invalidateAll bit is set, and attaches the click listener only on the invalidateAll bit. Clicks
 * travel through a PositionClickListener with source id 1 into onPositionClick, which reads both
 * variables at click time. The dirty word is guarded by synchronizing on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbenia.collage.edit.workspace.aspectratio.widget.AspectRatioView;

import app.editview.model.AspectRatio;
import app.gallery.click.PositionClickListener;
import ui.aspectratio.adapter.AspectRatioListAdapter;

/**
 * Binding for an aspect ratio cell: the ratio is pushed into the view; a click on the root
 * reports it to the listener.
 */
public class AspectRatioBindingImpl extends AspectRatioBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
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
      flag 0 (0x1L): aspectRatioListener
      flag 1 (0x2L): aspectRatio
      flag 2 (0x4L): set by invalidateAll
    flag mapping end */

  public AspectRatioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 2 gives slot 0 for the root ConstraintLayout and slot 1 for the AspectRatioView.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AspectRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AspectRatioView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.aspectRatioView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 2 is set, but the ratio branch masks 0x6, so a full invalidate reapplies the
      // ratio as well as the listener.
      mDirtyFlags = 0x4L;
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
    // Ids 1 and 3 match the ids the setters notify; any other id stores nothing and returns false.
    if (1 == variableId) {
      setAspectRatioListener((AspectRatioListAdapter.ItemClickListener) variable);
    }
    else if (3 == variableId) {
      setAspectRatio((AspectRatio) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAspectRatioListener(@Nullable AspectRatioListAdapter.ItemClickListener aspectRatioListener) {
    this.mAspectRatioListener = aspectRatioListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding as an Observable learn that property 1 changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setAspectRatio(@Nullable AspectRatio aspectRatio) {
    this.mAspectRatio = aspectRatio;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AspectRatio aspectRatio = this.mAspectRatio;

    // Mask 0x6 is the ratio bit 0x2 plus the invalidate bit 0x4. Example: setAspectRatio alone
    // leaves 0x2, so the view gets the ratio but the click listener is not set again; right after
    // construction the flags include 0x4, so both branches run. A listener change alone (0x1)
    // triggers neither branch.
    if ((dirtyFlags & 0x6L) != 0) {
      if (aspectRatio != null) {
        this.aspectRatioView.setAspectRatio(aspectRatio);
      }
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        AspectRatio aspectRatio = this.mAspectRatio;
        AspectRatioListAdapter.ItemClickListener aspectRatioListener = this.mAspectRatioListener;
        // If either variable is null the click is dropped with no callback.
        if (aspectRatioListener != null && aspectRatio != null) {
          aspectRatioListener.onItemClick(aspectRatio);
        }
        break;
      }
    }
  }
}
