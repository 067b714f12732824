/*
 * Declares the photo cell's binding: the image and selection-state views found in the layout, the
 * two bindable variables, and static inflate helpers that build the concrete binding from the
 * list_item_gallery_image layout. The setters are abstract so the implementation can set its dirty
 * bits and request a rebind. The getters return the stored fields, which stay null until set.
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

import com.lanbenia.collage.R;
import com.lanbenia.collage.gallery.widget.SelectedStateView;

import app.gallery.adapter.MediaListAdapter;

/**
 * Binding for a photo cell with its selection count; a click on the root reports the item
 * to the handler.
 */
public abstract class SelectableImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SelectedStateView selectedStateView;

  /**
   * Read when the root is clicked; while it is null, the click is dropped.
   */
  @Bindable
  public MediaListAdapter.ImageClickListener mItemHandler;

  @Bindable
  public MediaListAdapter.ListItem.ImageItem mItem;

  /**
   * The implementation calls this with views it has already taken from the mapped binding array.
   */
  public SelectableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      SelectedStateView selectedStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.selectedStateView = selectedStateView;
  }

  public abstract void setItemHandler(@Nullable MediaListAdapter.ImageClickListener itemHandler);

  public abstract void setItem(@Nullable MediaListAdapter.ListItem.ImageItem item);

  @Nullable
  public MediaListAdapter.ImageClickListener getItemHandler() {
    return mItemHandler;
  }

  @Nullable
  public MediaListAdapter.ListItem.ImageItem getItem() {
    return mItem;
  }

  @NonNull
  public static SelectableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. With attachToRoot true, the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static SelectableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableImageBinding>inflateInternal(inflater,
        R.layout.list_item_gallery_image, root, attachToRoot, component);
  }
}
