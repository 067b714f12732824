/*
 * Holds a workspace screen's TabLayout, one TabItem and a FragmentContainerView, together with the
 * WorkSpaceDefaultFragment it belongs to. The constructor stores the views its subclass has
 * located. mFragment is a bindable field whose setter the subclass provides. The layout is
 * inflated through inflateInternal, using the default component when none is given.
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
import com.lanbenia.collage.edit.fragment.normaledit.WorkSpaceDefaultFragment;

public abstract class WorkspaceTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabItem custom;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Set only through setFragment; the subclass's executeBindings does not use it.
   */
  @Bindable
  public WorkSpaceDefaultFragment mFragment;

  public WorkspaceTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem custom, FragmentContainerView fragmentContainer, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.custom = custom;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations decide whether setting the fragment marks the binding dirty.
   */
  public abstract void setFragment(@Nullable WorkSpaceDefaultFragment fragment);

  @NonNull
  public static WorkspaceTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkspaceTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout must match the layout this binding was built for, or
    // inflation yields the wrong binding type.
    return ViewDataBinding.<WorkspaceTabsBinding>inflateInternal(inflater, R.layout.fragment_edit_normal_edit_workspace_default, root, attachToRoot, component);
  }
}
