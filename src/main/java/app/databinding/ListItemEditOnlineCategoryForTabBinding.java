/*
 * Binds a category tab from list_item_edit_online_category_for_tab. executeBindings writes the
 * category name into the title. A PositionClickListener on the root sends clicks to
 * onPositionClick, which passes the item's category to the click listener. setClickListener and
 * setItem store their variable, OR their flag into mDirtyFlags under the instance lock and request
 * a rebind. The flags are 0x1 for the listener, 0x2 for the item and 0x4 for invalidateAll; the
 * title follows 0x2 and 0x4, and the root listener is set only for 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbenia.collage.R;

import app.gallery.click.PositionClickListener;
import app.onlineimage.adapter.OnlineCategoryListAdapter;

/**
 * Binding for a category tab: shows the category name; a click on the root reports the
 * category to the click listener.
 */
public class ListItemEditOnlineCategoryForTabBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The title carries a binding tag, so no lookup by id is needed.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final TextView title;

  @Bindable
  @Nullable
  protected OnlineCategoryListAdapter.CategoryClickListener mClickListener;

  @Bindable
  @Nullable
  protected OnlineCategoryListAdapter.ListItem.CategoryItem mItem;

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

  public ListItemEditOnlineCategoryForTabBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps two slots: the root layout at 0 and the title at 1.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemEditOnlineCategoryForTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.title = (TextView) bindings[1];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Runs after the click callback has been created, so the binding pass it schedules can attach
    // that callback to the root.
    invalidateAll();
  }

  @NonNull
  public static ListItemEditOnlineCategoryForTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemEditOnlineCategoryForTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEditOnlineCategoryForTabBinding>inflateInternal(inflater,
        R.layout.list_item_edit_online_category_for_tab, root, attachToRoot, component);
  }

  @Nullable
  public OnlineCategoryListAdapter.CategoryClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public OnlineCategoryListAdapter.ListItem.CategoryItem getItem() {
    return mItem;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x4 alone; this single value triggers both the title update and
      // the listener attachment.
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
    // Id 1 selects the click listener and id 3 the item; for any other id nothing is stored and
    // false is returned.
    if (1 == variableId) {
      setClickListener((OnlineCategoryListAdapter.CategoryClickListener) variable);
    }
    else if (3 == variableId) {
      setItem((OnlineCategoryListAdapter.ListItem.CategoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable OnlineCategoryListAdapter.CategoryClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Only the listener flag is set here, and executeBindings ignores it; the new listener is used
    // at the next click.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setItem(@Nullable OnlineCategoryListAdapter.ListItem.CategoryItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property id 3, then schedules a binding pass that rewrites the title.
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
      // The flags are read and cleared together under the lock, so a setter that runs during this
      // pass raises a flag for the next one.
      mDirtyFlags = 0;
    }
    OnlineCategoryListAdapter.ListItem.CategoryItem item = this.mItem;

    // After setItem the flags are 0x2, and 0x2 & 0x6 is nonzero, so the title is rewritten; after
    // setClickListener alone, 0x1 & 0x6 is 0 and the title is left as it is.
    if ((dirtyFlags & 0x6L) != 0) {
      String name = null;
      // A missing item or a missing category leaves the name null, which clears the title.
      if (item != null && item.getOnlineCategory() != null) {
        name = item.getOnlineCategory().getName();
      }
      TextViewBindingAdapter.setText(this.title, name);
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x4L) != 0) {
      // Set on the first pass after the constructor and again after each later invalidateAll.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // Only source id 1, the root's callback, is handled.
    switch (sourceId) {
      case 1: {
        OnlineCategoryListAdapter.CategoryClickListener clickListener = this.mClickListener;
        OnlineCategoryListAdapter.ListItem.CategoryItem item = this.mItem;
        // The listener receives item.getOnlineCategory() rather than the list item; the click is
        // ignored when the listener or the item is missing.
        if (clickListener != null && item != null) {
          clickListener.onClick(item.getOnlineCategory());
        }
        break;
      }
    }
  }
}
