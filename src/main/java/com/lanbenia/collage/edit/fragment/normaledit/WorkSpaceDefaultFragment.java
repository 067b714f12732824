/*
 * Hosts a tab strip whose selection lives in an activity-wide PageViewModel and also drives a
 * child fragment container. Tapping tab 0 or 1 writes the index into that view model. Its
 * pageIndex observer then selects the matching tab and swaps in ImageStickerFragment or
 * ButtonModel, so an index set anywhere in the activity follows the same path. Tab 2 instead works
 * on EditViewModel: it refreshes the layers from the background and posts that background as the
 * selected layer.
 */
package com.lanbenia.collage.edit.fragment.normaledit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.sticker.image.fragment.ImageStickerFragment;

import app.databinding.WorkspaceTabsBinding;
import ui.textcolor.dialog.ButtonModel;
import app.editview.model.PageViewModel;
import app.editview.model.EditViewModel;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WorkSpaceDefaultFragment extends Fragment {
  public static final Companion Companion = new Companion(null);

  /**
   * Set in onCreateView and read by onTabChanged. Only the view-lifecycle observer calls
   * onTabChanged, so the binding exists whenever it runs.
   */
  public WorkspaceTabsBinding binding;

  // Both view models are shared with the hosting activity.
  public final Lazy tabViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(PageViewModel.class), new OwnerStoreSupplier(this), new OwnerFactorySupplier(this));

  /**
   * Like the tab model, it is resolved on the first getValue through requireActivity, so it may be
   * read only while the fragment is attached.
   */
  public final Lazy editViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(EditViewModel.class), new HostStoreSupplier(this), new HostFactorySupplier(this));

  public static final EditViewModel editViewModelOf(WorkSpaceDefaultFragment fragment) {
    return fragment.getEditViewModel();
  }

  public static final PageViewModel tabViewModelOf(WorkSpaceDefaultFragment fragment) {
    return fragment.getTabViewModel();
  }

  public final PageViewModel getTabViewModel() {
    return (PageViewModel) tabViewModel$delegate.getValue();
  }

  public final EditViewModel getEditViewModel() {
    return (EditViewModel) editViewModel$delegate.getValue();
  }

  /**
   * Runs for every pageIndex value, including a repeat of the current value. tabIndex is unboxed,
   * so it must not be null. getTabAt returns null for an index outside the tabs, and then no tab
   * is selected. Selecting the tab that is already selected reaches listeners as a reselect, which
   * is ignored here, so the write in onTabSelected does not loop back.
   */
  public static final void onTabChanged(WorkSpaceDefaultFragment fragment, Integer tabIndex) {
    TabLayout.Tab tab = fragment.binding.tabLayout.getTabAt(tabIndex.intValue());
    if (tab != null) {
      tab.select();
    }
    if (tabIndex.intValue() == 0) {
      FragmentManager fragmentManager;
      FragmentTransaction transaction;
      fragmentManager = fragment.getChildFragmentManager();
      transaction = fragmentManager.beginTransaction();
      // replace removes whatever child sits in this container. For any index other than 0 or 1,
      // the current child stays.
      transaction.replace(R.id.customize_container, ImageStickerFragment.class, null, null);
      // Lets the fragment manager optimise the queued operations. commit only schedules the swap,
      // which runs after this method returns.
      transaction.setReorderingAllowed(true);
      transaction.commit();
    } else if (tabIndex.intValue() == 1) {
      FragmentManager fragmentManager;
      FragmentTransaction transaction;
      fragmentManager = fragment.getChildFragmentManager();
      transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.customize_container, ButtonModel.class, null, null);
      transaction.setReorderingAllowed(true);
      transaction.commit();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = WorkspaceTabsBinding.inflate(inflater, container, false);
    binding.setFragment(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) return;
        // Positions 0 and 1 only record the index; the pane switch happens later, in the observer.
        switch (tab.getPosition()) {
          case 0:
          case 1:
            WorkSpaceDefaultFragment.tabViewModelOf(WorkSpaceDefaultFragment.this)
                .setPageIndex(tab.getPosition());
            break;
          case 2:
            // Tab 2 leaves pageIndex untouched, so the child container keeps its current page.
            // refreshLayers runs before postSelectedLayer, and both receive the current
            // background.
            WorkSpaceDefaultFragment.editViewModelOf(WorkSpaceDefaultFragment.this).refreshLayers(
                WorkSpaceDefaultFragment.editViewModelOf(WorkSpaceDefaultFragment.this)
                    .getBackground());
            WorkSpaceDefaultFragment.editViewModelOf(WorkSpaceDefaultFragment.this).postSelectedLayer(
                WorkSpaceDefaultFragment.editViewModelOf(WorkSpaceDefaultFragment.this)
                    .getBackground());
            break;
          default:
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
    });
    // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and the
    // binding is not touched afterwards. When observation starts, LiveData delivers the latest
    // value, which restores the tab and pane.
    getTabViewModel().getPageIndex().observe(getViewLifecycleOwner(),
        tabIndex -> WorkSpaceDefaultFragment.onTabChanged(this, tabIndex));
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
