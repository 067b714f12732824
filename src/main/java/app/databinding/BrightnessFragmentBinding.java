/*
 * Declares the binding for the brightness adjust layout. It holds the preview image, edit view,
 * reset image and slider found in the inflated layout, plus a bindable fragment variable that the
 * concrete subclass stores through setFragment. Callers get an instance from inflate, which passes
 * the default binding component and lets the data binding library build the matching
 * implementation from the layout resource.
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

import com.google.android.material.slider.Slider;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.adjust.BrightnessFragment;
import com.qixinginc.module.editview.EditView;

public abstract class BrightnessFragmentBinding extends ViewDataBinding {

  /**
   * Receives views that the implementation has already resolved from its bindings array, so every
   * final view field is set before any binding pass runs.
   */
  public BrightnessFragmentBinding(Object component, View root, int index,
      ImageView previewImage, EditView editView, ImageView resetImage, Slider slider) {
    super(component, root, index);
    this.previewImage = previewImage;
    this.editView = editView;
    this.resetImage = resetImage;
    this.slider = slider;
  }

  @NonNull
  public static BrightnessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrightnessFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource must match the layout this binding was
    // built for.
    return ViewDataBinding.<BrightnessFragmentBinding>inflateInternal(inflater,
        R.layout.fragment_edit_adjust_brightness, root, attachToRoot, component);
  }

  public  abstract void setFragment(@Nullable BrightnessFragment fragment);

  @NonNull
  public final ImageView previewImage;

  /**
   * Stays null until setFragment runs; the click handlers in BrightnessFragmentBindingImpl read it
   * at click time and skip their call while it is null.
   */
  @Bindable
  public BrightnessFragment fragment;

  @NonNull
  public final EditView editView;

  @NonNull
  public final ImageView resetImage;

  @NonNull
  public final Slider slider;
}
