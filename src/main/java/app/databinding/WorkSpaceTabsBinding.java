/*
 * Declares the workspace-tabs binding with its fragment container and tab layout views and one
 * bindable WorkSpaceDefaultFragment variable. The static inflate helpers create it from the
 * fragment_edit_bg_to_edit_workspace_default layout. The setter is abstract, and the
 * implementation records a dirty bit on each call.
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

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.fragment.bgtoedit.WorkSpaceDefaultFragment;

/**
 * Binding for the background-to-edit workspace tabs; the fragment variable is only stored.
 */
public abstract class WorkSpaceTabsBinding extends ViewDataBinding {
  /**
   * Found through the id customize_container in the layout, not through a matching name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stays null until setWorkSpace, or setVariable with id 2, is called; getWorkSpace returns it as
   * it is.
   */
  @Bindable
  public WorkSpaceDefaultFragment mWorkSpace;

  public WorkSpaceTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  public abstract void setWorkSpace(@Nullable WorkSpaceDefaultFragment workSpace);

  @Nullable
  public WorkSpaceDefaultFragment getWorkSpace() {
    return mWorkSpace;
  }

  @NonNull
  public static WorkSpaceTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkSpaceTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the result as this type through the generic parameter.
    return ViewDataBinding.<WorkSpaceTabsBinding>inflateInternal(inflater,
        R.layout.fragment_edit_bg_to_edit_workspace_default, root, attachToRoot, component);
  }
}
