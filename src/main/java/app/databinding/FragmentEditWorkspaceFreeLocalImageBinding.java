/*
 * Declares the abstract binding for the free collage local image list: a single RecyclerView
 * handed in by the subclass constructor, plus a view model field. Callers get an instance through
 * the inflate overloads, which resolve the concrete class from the layout id. setViewModel is left
 * to the implementation, and getViewModel reads the same field.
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

import app.tabs.pager.ImageBackgroundFragment;
import com.lanbenia.collage.R;

/**
 * Binding for a layout holding one RecyclerView plus a view model variable.
 */
public abstract class FragmentEditWorkspaceFreeLocalImageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass passes in.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public and bindable; setViewModel in the implementation writes it.
   */
  @Bindable
  public ImageBackgroundFragment mViewModel;

  public FragmentEditWorkspaceFreeLocalImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The local field count comes from the subclass and sets how many observables the base class
    // can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Unlike other setters here, the implementation stores the value without requesting a rebind.
   */
  public abstract void setViewModel(@Nullable ImageBackgroundFragment viewModel);

  /**
   * Returns the stored field, which is null until a view model is set.
   */
  @Nullable
  public ImageBackgroundFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditWorkspaceFreeLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the layout id must match this binding's layout.
   */
  @Deprecated
  @NonNull
  public static FragmentEditWorkspaceFreeLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding is built for this layout id and cast to this abstract type.
    return ViewDataBinding.<FragmentEditWorkspaceFreeLocalImageBinding>inflateInternal(inflater, R.layout.fragment_edit_workspace_free_local_image, root, attachToRoot, component);
  }
}
