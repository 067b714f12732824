/*
 * Binds one ImageView in the saved-image list item layout and holds two bindable values from
 * SavedImageListAdapter: a sticker item and a click listener. Subclasses implement the two
 * setters. The getters return the stored fields directly, so they reflect the last setter call.
 * Instances come from inflate, which passes the list item layout id to
 * ViewDataBinding.inflateInternal.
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

import app.savedimage.adapter.SavedImageListAdapter;
import com.lanbenia.collage.R;

public abstract class ItemPairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  public SavedImageListAdapter.ListItem.StickerItem mFirstItem;

  /**
   * Holds a SavedImageListAdapter.ItemClickListener, not a list item.
   */
  @Bindable
  public SavedImageListAdapter.ItemClickListener mSecondItem;

  public ItemPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setSecondItem(@Nullable SavedImageListAdapter.ItemClickListener secondItem);

  public abstract void setFirstItem(@Nullable SavedImageListAdapter.ListItem.StickerItem firstItem);

  /**
   * Returns null until setFirstItem has stored a value.
   */
  @Nullable
  public SavedImageListAdapter.ListItem.StickerItem getFirstItem() {
    return mFirstItem;
  }

  /**
   * Returns null until setSecondItem has stored a listener.
   */
  @Nullable
  public SavedImageListAdapter.ItemClickListener getSecondItem() {
    return mSecondItem;
  }

  @NonNull
  public static ItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ItemPairBinding, so list_item_edit_saved_image must be bound to this
    // class.
    return ViewDataBinding.<ItemPairBinding>inflateInternal(inflater, R.layout.list_item_edit_saved_image, root, attachToRoot, component);
  }
}
