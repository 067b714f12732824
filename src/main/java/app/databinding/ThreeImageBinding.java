/*
 * Abstract binding type for a row with three ImageViews and two bindable values: an
 * ImageListAdapter.ImageClickListener in mFirstItem and an ImageItem in mSecondItem. Subclasses
 * implement the setters, while the getters here return the fields directly. Both inflate overloads
 * end in inflateInternal with layout list_item_link_horizontal, the short form using the default
 * component, and cast the result to this type.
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

import app.gallery.nav.ImageListAdapter;
import app.gallery.selection.ImageItem;
import com.lanbenia.collage.R;

public abstract class ThreeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  /**
   * The implementation's click handler calls this listener with mSecondItem.
   */
  @Bindable
  public ImageListAdapter.ImageClickListener mFirstItem;

  @Bindable
  public ImageItem mSecondItem;

  public ThreeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
  }

  public abstract void setFirstItem(@Nullable ImageListAdapter.ImageClickListener firstItem);

  public abstract void setSecondItem(@Nullable ImageItem secondItem);

  @Nullable
  public ImageListAdapter.ImageClickListener getFirstItem() {
    return mFirstItem;
  }

  @Nullable
  public ImageItem getSecondItem() {
    return mSecondItem;
  }

  @NonNull
  public static ThreeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws if that layout is bound to a different binding class.
    return (ThreeImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_link_horizontal, root, attachToRoot, component);
  }
}
