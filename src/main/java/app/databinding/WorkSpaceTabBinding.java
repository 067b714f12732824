/*
 * Abstract binding type for a layout with a TabLayout, a custom TabItem and a
 * FragmentContainerView, plus a bindable WorkSpaceDefaultFragment; subclasses supply the setter.
 * The three-argument inflate passes the default binding component to the four-argument form. That
 * form inflates fragment_edit_cut_to_edit_workspace_default through inflateInternal and casts the
 * result.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.fragment.cuttoedit.WorkSpaceDefaultFragment;

public abstract class WorkSpaceTabBinding extends ViewDataBinding {
  @NonNull
  public final TabItem custom;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stored for callers to read; the implementation binds no view to it.
   */
  @Bindable
  public WorkSpaceDefaultFragment workSpaceFragment;

  /**
   * Parameter order is custom, container, tab layout; implementations must pass their mapped views
   * in that order.
   */
  public WorkSpaceTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem custom, FragmentContainerView fragmentContainer, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.custom = custom;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  public abstract void setWorkSpaceFragment(@Nullable WorkSpaceDefaultFragment workSpaceFragment);

  @NonNull
  public static WorkSpaceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkSpaceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout must match the layout this binding was built for, or the cast fails.
    return (WorkSpaceTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_cut_to_edit_workspace_default, root, attachToRoot, component);
  }
}
