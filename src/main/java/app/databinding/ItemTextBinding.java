/*
 * Base binding for the list_item_gallery_date header. It holds the text view and the date item
 * variable, while ItemTextBindingImpl stores the item and writes its formatted date into the text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbenia.collage.R;

import app.gallery.adapter.MediaListAdapter;

/**
 * Binding for a date header in the photo grid: shows the formatted date.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Read by getItem; ItemTextBindingImpl's setItem assigns it before it requests a rebind.
   */
  @Bindable
  public MediaListAdapter.ListItem.DateItem mItem;

  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * In ItemTextBindingImpl this stores the item, flags it dirty and schedules a rebind; a null
   * item leaves the text cleared after binding.
   */
  public abstract void setItem(@Nullable MediaListAdapter.ListItem.DateItem item);

  @Nullable
  public MediaListAdapter.ListItem.DateItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal supplies the concrete binding registered for list_item_gallery_date.
    return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater,
        R.layout.list_item_gallery_date, root, attachToRoot, component);
  }
}
