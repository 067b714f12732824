/*
 * Concrete binding for the date header. setItem stores the date item and flags it dirty;
 * executeBindings later copies the item's formatted date into the text view. The flags are guarded
 * by the instance lock and record an item change (0x1) or an invalidateAll call (0x2); either one
 * triggers the text update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.gallery.adapter.MediaListAdapter;

/**
 * Binding for a date header in the photo grid: shows the formatted date.
 */
public class ItemTextBindingImpl extends ItemTextBinding {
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

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): set by invalidateAll
    flag mapping end */

  public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses two binding slots: index 0 for the root layout and index 1 for the tagged text view,
    // which goes to the base constructor.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that were used to find these views, so they do not stay on the views after
    // mapping.
    this.text.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and schedules the first binding pass, so the text is written even if setItem
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable id 3 is the only id this binding accepts; any other id returns false, which tells
    // the caller the value was ignored.
    if (3 == variableId) {
      setItem((MediaListAdapter.ListItem.DateItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable MediaListAdapter.ListItem.DateItem item) {
    this.mItem = item;
    synchronized(this) {
      // The flag is set under the lock so that it cannot be lost between executeBindings reading
      // the flags and clearing them.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners for id 3 before the rebind is scheduled.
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
    MediaListAdapter.ListItem.DateItem item = this.mItem;

    // Mask 0x3 covers both flags. After setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // the text is rewritten; the same happens after invalidateAll sets 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
      String formatDate = null;
      // A null item leaves formatDate null, and writing null clears the text view.
      if (item != null) {
        formatDate = item.getFormatDate();
      }
      TextViewBindingAdapter.setText(this.text, formatDate);
    }
  }
}
