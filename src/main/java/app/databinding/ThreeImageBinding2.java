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

/**
 * Three image slots; the two model variables are declared but this class does not say which views
 * use them.
 */
public abstract class ThreeImageBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView dragHandle;

  /**
   * Click listener variable, despite its name; null is accepted.
   */
  @Bindable
  public ImageListAdapter.ImageClickListener mSecondModel;

  @Bindable
  public ImageItem mFirstModel;

  public ThreeImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageA, ImageView imageB, ImageView imageC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = imageA;
    this.imageView = imageB;
    this.dragHandle = imageC;
  }

  /**
   * Accepts null; the effect depends on the generated subclass.
   */
  public abstract void setSecondModel(@Nullable ImageListAdapter.ImageClickListener secondModel);

  public abstract void setFirstModel(@Nullable ImageItem firstModel);

  @Nullable
  public ImageListAdapter.ImageClickListener getSecondModel() {
    return mSecondModel;
  }

  @Nullable
  public ImageItem getFirstModel() {
    return mFirstModel;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static ThreeImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id must match this binding's layout resource.
   */
  @NonNull
  @Deprecated
  public static ThreeImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeImageBinding2>inflateInternal(inflater, 2131492992, root, attachToRoot, component);
  }
}
