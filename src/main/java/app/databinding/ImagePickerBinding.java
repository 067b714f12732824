/*
 * Declares the binding for a template-list cell: one ImageView plus two bindable values, the
 * ImageItem it shows and the ImageSelectListener to notify. Subclasses implement the setters so
 * they can also mark the binding dirty. The getters here return the current fields. inflate builds
 * the cell with the default component unless one is supplied.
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

import app.template.list.TemplateListAdapter;
import com.lanbenia.collage.R;

public abstract class ImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Null until setItem is called; while it is null, clicks are ignored.
   */
  @Bindable
  public TemplateListAdapter.ListItem.ImageItem mItem;

  /**
   * Null until setListener is called. A click acts only when both this and mItem are set.
   */
  @Bindable
  public TemplateListAdapter.ImageSelectListener mListener;

  public ImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable TemplateListAdapter.ListItem.ImageItem item);

  public abstract void setListener(@Nullable TemplateListAdapter.ImageSelectListener listener);

  @Nullable
  public TemplateListAdapter.ListItem.ImageItem getItem() {
    return mItem;
  }

  @Nullable
  public TemplateListAdapter.ImageSelectListener getListener() {
    return mListener;
  }

  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads share one path into inflateInternal, differing only in where the component
    // comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this cell layout.
    return ViewDataBinding.<ImagePickerBinding>inflateInternal(inflater, R.layout.list_item_edit_template, root, attachToRoot, component);
  }
}
