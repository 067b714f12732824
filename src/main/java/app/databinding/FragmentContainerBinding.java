/*
 * Abstract binding that exposes one FragmentContainerView; subclasses pass in the resolved view,
 * and the constructor keeps it in the final container field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

  public FragmentContainerBinding(Object component, View root, int index,
      FragmentContainerView container) {
    super(component, root, index);
    this.container = container;
  }

  @NonNull
  public final FragmentContainerView container;
}
