/*
 * Keeps the two fragment containers of an inflated layout and inflates that layout through
 * ViewDataBinding. The class declares no variables, so the binding work is left to a subclass and
 * this type only holds the views its constructor receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding of the gallery screen: two fragment containers, no variables.
 */
public abstract class FragmentPairBaseBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView dividerView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView dividerView, FragmentContainerView fragmentContainer) {
    // Hands the component, root view and local field count to ViewDataBinding; the containers can
    // only be stored after this call, because Java runs the superclass constructor first.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentPairBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, so callers without a
    // custom component reach the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPairBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_gallery rather than a layout named after this class; inflateInternal
    // returns the concrete binding for that layout cast to this type.
    return ViewDataBinding.<FragmentPairBaseBinding>inflateInternal(inflater,
        com.lanbenia.collage.R.layout.activity_gallery, root, attachToRoot, component);
  }
}
