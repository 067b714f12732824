/*
 * Binds an adjust tool cell from list_item_edit_adjust_tool. executeBindings sets the icon and the
 * description from the item's adjust tool. A PositionClickListener on the root calls
 * onPositionClick, which hands the current item to the click listener. Each setter ORs its flag
 * into mDirtyFlags under the instance lock and requests a rebind. The flags are 0x1 for the click
 * listener, 0x2 for the item and 0x4 for invalidateAll; the views are updated only for 0x2 or 0x4,
 * and the root listener is attached only for 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbenia.collage.R;

import app.edit.adjust.AdjustToolListAdapter;
import app.gallery.click.PositionClickListener;

/**
 * Binding for an adjust tool cell: shows the tool's icon and description; a click on the
 * root reports the item to the click listener.
 */
public class ListItemEditAdjustToolBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both child views carry binding tags, so no view is looked up by id.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView desc;

  /**
   * Read when the root is clicked rather than when binding runs, so a new listener set through
   * setClickListener is used from the next click on.
   */
  @Bindable
  @Nullable
  protected AdjustToolListAdapter.ItemClickListener mClickListener;

  @Bindable
  @Nullable
  protected AdjustToolListAdapter.ListItem.AdjustToolItem mItem;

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

  public ListItemEditAdjustToolBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps three slots: the root layout at 0, the icon at 1 and the description at 2.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListItemEditAdjustToolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.icon = (ImageView) bindings[1];
    this.desc = (TextView) bindings[2];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.icon.setTag(null);
    this.desc.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // The click callback exists before this call, so the first binding pass that this call
    // schedules can attach the callback to the root.
    invalidateAll();
  }

  @NonNull
  public static ListItemEditAdjustToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemEditAdjustToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEditAdjustToolBinding>inflateInternal(inflater,
        R.layout.list_item_edit_adjust_tool, root, attachToRoot, component);
  }

  @Nullable
  public AdjustToolListAdapter.ItemClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public AdjustToolListAdapter.ListItem.AdjustToolItem getItem() {
    return mItem;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets the flags to the invalidateAll flag alone, which reruns both the view update (mask
      // 0x6) and the listener attachment (mask 0x4).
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
    // Id 1 goes to setClickListener and id 3 to setItem; any other id returns false.
    if (1 == variableId) {
      setClickListener((AdjustToolListAdapter.ItemClickListener) variable);
    }
    else if (3 == variableId) {
      setItem((AdjustToolListAdapter.ListItem.AdjustToolItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable AdjustToolListAdapter.ItemClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property id 1, the same id that setVariable maps to the click listener.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setItem(@Nullable AdjustToolListAdapter.ListItem.AdjustToolItem item) {
    this.mItem = item;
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
    AdjustToolListAdapter.ListItem.AdjustToolItem item = this.mItem;

    // Mask 0x6 covers the item and invalidateAll flags but not the listener flag: after
    // setClickListener alone the flags are 0x1, and 0x1 & 0x6 is 0, so no view changes.
    if ((dirtyFlags & 0x6L) != 0) {
      int iconRes = 0;
      int descRes = 0;
      if (item != null) {
        // Both resources come from the same adjust tool; a null item leaves them at 0.
        iconRes = item.getAdjustTool().getIconRes();
        descRes = item.getAdjustTool().getDescRes();
      }
      this.icon.setImageResource(iconRes);
      // TextView.setText(int) would fail to resolve resource id 0, so a zero id is replaced by
      // null text.
      if (descRes != 0) {
        this.desc.setText(descRes);
      } else {
        this.desc.setText(null);
      }
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs on the first pass after the constructor's invalidateAll and again after each later
      // invalidateAll.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // Source id 1 is the root's PositionClickListener created in the constructor; no other id is
    // handled.
    switch (sourceId) {
      case 1: {
        AdjustToolListAdapter.ItemClickListener clickListener = this.mClickListener;
        AdjustToolListAdapter.ListItem.AdjustToolItem item = this.mItem;
        // The click is dropped when the listener or the item is unset, for example when a click
        // arrives before setItem has been called.
        if (clickListener != null && item != null) {
          clickListener.onItemClick(item);
        }
        break;
      }
    }
  }
}
