/*
 * Binds a vertical link row of three image views so that a click on the root passes the bound
 * ImageItem to the bound ImageClickListener. setClickListener and setItem store into the inherited
 * fields, set bits 0x1 and 0x2, notify ids 1 and 3 and request a rebind. executeBindings acts only
 * on the invalidateAll bit 0x4, and that is when it attaches the root listener. onPositionClick
 * reads both fields when the click happens and calls onItemClick only if both are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbenia.collage.R;

import app.gallery.click.PositionClickListener;
import app.gallery.selection.ImageItem;
import app.nav.directions.ImageListAdapter;

/**
 * Binding for a row of the vertical link list; a click on the root reports the image to the
 * click listener.
 */
public class ListItemLinkVerticalBindingImpl extends ListItemLinkVerticalBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 go to the superclass in order as deleteButton, imageView and dragHandle, so the
    // delete id becomes deleteButton and move_handle becomes dragHandle; renumbering these puts
    // would swap the public fields.
    sViewsWithIds.put(R.id.delete, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.move_handle, 3);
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
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): item
      flag 2 (0x4L): set by invalidateAll
    flag mapping end */

  public ListItemLinkVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are mapped: the root in slot 0 plus the three image views.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemLinkVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Sets the flags to 0x4 and schedules the pass that attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops any pending 0x1 or 0x2 bits, which executeBindings would ignore anyway.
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
    // Id 1 is the click listener and id 3 is the item; an id such as 2 returns false with nothing
    // stored.
    if (1 == variableId) {
      setClickListener((ImageListAdapter.ImageClickListener) variable);
    }
    else if (3 == variableId) {
      setItem((ImageItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable ImageListAdapter.ImageClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable ImageItem item) {
    this.mItem = item;
    synchronized(this) {
      // A new item changes no view on the next pass; it only changes what a later click reports.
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
      // Clearing under the same lock the setters use means bits set during a pass are kept for the
      // next one.
      mDirtyFlags = 0;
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
        ImageItem item = this.mItem;
        ImageListAdapter.ImageClickListener clickListener = this.mClickListener;
        // A click with either variable null is dropped.
        if (clickListener != null && item != null) {
          clickListener.onItemClick(item);
        }
        break;
      }
    }
  }
}
