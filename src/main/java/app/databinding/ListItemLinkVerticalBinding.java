/*
 * Binds the vertical link list item layout: the delete button, image and drag handle views, plus
 * two bindable variables, the click listener and the image item. Subclasses implement the setters,
 * and both inflate overloads go through ViewDataBinding.inflateInternal with the
 * list_item_link_vertical layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gallery.selection.ImageItem;
import app.nav.directions.ImageListAdapter;
import com.lanbenia.collage.R;

public abstract class ListItemLinkVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView dragHandle;

  /**
   * Click listener variable; null is accepted.
   */
  @Bindable
  public ImageListAdapter.ImageClickListener mClickListener;

  @Bindable
  public ImageItem mItem;

  public ListItemLinkVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, ImageView imageView, ImageView dragHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.dragHandle = dragHandle;
  }

  public abstract void setClickListener(@Nullable ImageListAdapter.ImageClickListener clickListener);

  public abstract void setItem(@Nullable ImageItem item);

  /**
   * Returns the field as it stands, which is null until something assigns it.
   */
  @Nullable
  public ImageListAdapter.ImageClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public ImageItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemLinkVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLinkVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ListItemLinkVerticalBinding>inflateInternal(inflater, R.layout.list_item_link_vertical, root, attachToRoot, component);
  }
}
