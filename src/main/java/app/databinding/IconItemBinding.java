/*
 * Base binding for the activity_index layout, which exposes no views and takes no variables; each
 * inflate overload only picks the layout and the component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbenia.collage.R;

/**
 * Binding for activity_index: no bound views and no variables.
 */
public abstract class IconItemBinding extends ViewDataBinding {

  /**
   * Takes only the component, root and local field count, since this layout has no views to store
   * here.
   */
  public IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the concrete binding for activity_index; when attachToRoot is true
    // the inflated view is added to root.
    return ViewDataBinding.<IconItemBinding>inflateInternal(inflater,
        R.layout.activity_index, root, attachToRoot, component);
  }
}
