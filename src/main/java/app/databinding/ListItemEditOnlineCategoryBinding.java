/*
 * Shows an online category's name in the list_item_edit_online_category header. setItem stores the
 * category item, sets flag 0x1 under the instance lock and requests a rebind; executeBindings
 * later writes the category's name into the title. invalidateAll uses flag 0x2, and either flag
 * makes the next pass rewrite the text. No click handling is involved.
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

import app.onlineimage.adapter.OnlineImageListAdapter;

/**
 * Binding for a category header in the online image list: shows the category name.
 */
public class ListItemEditOnlineCategoryBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The title carries a binding tag, so no view is looked up by id.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final TextView title;

  @Bindable
  @Nullable
  protected OnlineImageListAdapter.ListItem.CategoryItem mItem;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): set by invalidateAll
    flag mapping end */

  public ListItemEditOnlineCategoryBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses two slots: index 0 for the root layout and index 1 for the title.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemEditOnlineCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.title = (TextView) bindings[1];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags of both views once they have been mapped.
    this.title.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the title is set even when no item has been given.
    invalidateAll();
  }

  @NonNull
  public static ListItemEditOnlineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemEditOnlineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEditOnlineCategoryBinding>inflateInternal(inflater,
        R.layout.list_item_edit_online_category, root, attachToRoot, component);
  }

  @Nullable
  public OnlineImageListAdapter.ListItem.CategoryItem getItem() {
    return mItem;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending item flag with 0x2; the text is still rewritten because the 0x3
      // mask in executeBindings includes 0x2.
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
    // Only id 3 is accepted and it goes to setItem; any other id leaves the binding unchanged and
    // returns false.
    if (3 == variableId) {
      setItem((OnlineImageListAdapter.ListItem.CategoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable OnlineImageListAdapter.ListItem.CategoryItem item) {
    this.mItem = item;
    // OR-ing in 0x1 keeps any invalidateAll flag that is still pending.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports property id 3 to listeners, then asks the base class to schedule executeBindings.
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
      // The flags are taken and zeroed in one locked step, so a setItem that runs during this pass
      // raises a fresh flag for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnlineImageListAdapter.ListItem.CategoryItem item = this.mItem;

    if ((dirtyFlags & 0x3L) != 0) {
      String name = null;
      // Checks both the item and its category; if either is null the name stays null and the title
      // is cleared instead of throwing.
      if (item != null && item.getOnlineCategory() != null) {
        name = item.getOnlineCategory().getName();
      }
      // TextViewBindingAdapter leaves the view untouched when the new text equals the text already
      // shown.
      TextViewBindingAdapter.setText(this.title, name);
    }
  }
}
