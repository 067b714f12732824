/*
 * Declares the binding for the local image background screen: one RecyclerView plus a bindable
 * ImageBackgroundFragment slot. Callers inflate through the static methods, which hand the layout
 * resource to the data binding library and get back the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.edit.background.local.ImageBackgroundFragment;
import com.lanbenia.collage.R;

public abstract class FragmentEditWorkspaceBackgroundLocalImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No setter is declared here; the subclass's setItem writes it, and setVariable with id 2 routes
   * to that setter.
   */
  @Bindable
  public ImageBackgroundFragment mItem;

  public FragmentEditWorkspaceBackgroundLocalImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEditWorkspaceBackgroundLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's process-wide default component, which stays null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditWorkspaceBackgroundLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes an explicit component and returns the subclass bound to this
    // layout.
    return ViewDataBinding.<FragmentEditWorkspaceBackgroundLocalImageBinding>inflateInternal(inflater, R.layout.fragment_edit_workspace_background_local_image, root, attachToRoot, component);
  }
}
