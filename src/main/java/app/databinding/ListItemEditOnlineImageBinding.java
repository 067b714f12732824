/*
 * Handles clicks on an online image cell from list_item_edit_online_image. A PositionClickListener
 * on the root calls onPositionClick, which hands the item's online image to the click listener.
 * The image view is found by its id and receives no value here, so executeBindings only attaches
 * the root listener when invalidateAll has run. setClickListener and setItem store their variable,
 * OR in flag 0x1 or 0x2 under the instance lock, notify property id 1 or 3 and request a rebind.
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

import com.lanbenia.collage.R;

import app.gallery.click.PositionClickListener;
import app.onlineimage.adapter.OnlineImageListAdapter;

/**
 * Binding for an online image cell; a click on the root reports the image to the click
 * listener.
 */
public class ListItemEditOnlineImageBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    // Links R.id.image to binding slot 1, which the constructor reads into the image field.
    sViewsWithIds.put(R.id.image, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final ImageView image;

  @Bindable
  @Nullable
  protected OnlineImageListAdapter.ImageClickListener mClickListener;

  @Bindable
  @Nullable
  protected OnlineImageListAdapter.ListItem.ImageItem mItem;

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

  public ListItemEditOnlineImageBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses two slots: the root at index 0 and, through the id table, the image at index 1.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemEditOnlineImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.image = (ImageView) bindings[1];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, because the image was found by id and has no binding tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Sets flag 0x4 and schedules the first pass, which attaches the click callback created just
    // above.
    invalidateAll();
  }

  @NonNull
  public static ListItemEditOnlineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemEditOnlineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEditOnlineImageBinding>inflateInternal(inflater,
        R.layout.list_item_edit_online_image, root, attachToRoot, component);
  }

  @Nullable
  public OnlineImageListAdapter.ImageClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public OnlineImageListAdapter.ListItem.ImageItem getItem() {
    return mItem;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets the flags to 0x4, the only flag that executeBindings acts on.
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
    // Id 1 maps to the click listener and id 3 to the item; any other id is rejected with false.
    if (1 == variableId) {
      setClickListener((OnlineImageListAdapter.ImageClickListener) variable);
    }
    else if (3 == variableId) {
      setItem((OnlineImageListAdapter.ListItem.ImageItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable OnlineImageListAdapter.ImageClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Flag 0x1 records the change, but no view depends on it, so the rebind it requests finds
      // nothing to update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setItem(@Nullable OnlineImageListAdapter.ListItem.ImageItem item) {
    this.mItem = item;
    synchronized(this) {
      // Like the listener flag, 0x2 changes no view; the new item matters only when the root is
      // clicked.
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
      // Clears every flag in one locked step, so hasPendingBindings returns false once this pass
      // has started.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs on the first pass and after each later invalidateAll; changes to the item or the
      // listener do not reattach it.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // Only source id 1, the callback the constructor created for the root, is handled.
    switch (sourceId) {
      case 1: {
        OnlineImageListAdapter.ImageClickListener clickListener = this.mClickListener;
        OnlineImageListAdapter.ListItem.ImageItem item = this.mItem;
        // Sends item.getOnlineImage() to the listener; a click that comes before both the listener
        // and the item are set is ignored.
        if (clickListener != null && item != null) {
          clickListener.onClick(item.getOnlineImage());
        }
        break;
      }
    }
  }
}
