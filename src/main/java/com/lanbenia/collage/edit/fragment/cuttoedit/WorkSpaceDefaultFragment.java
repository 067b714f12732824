/*
 * Hosts a tab strip and a child panel, with the page index in the activity-scoped PageViewModel as
 * the single source of truth. A tap on tabs 0 to 2 only writes that index. An observer on the
 * index then selects the matching tab and swaps the child fragment, so an index change made
 * anywhere in the activity also switches this panel. Tab 3 bypasses the index and marks the edit
 * view model's background as the selected layer.
 */
package com.lanbenia.collage.edit.fragment.cuttoedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.sticker.image.fragment.ImageStickerFragment;

import app.databinding.WorkSpaceTabBinding;
import app.editview.model.PageViewModel;
import app.collage.edit.background.local.PagerTab;
import ui.textcolor.dialog.ButtonModel;
import app.editview.model.EditViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class WorkSpaceDefaultFragment extends Fragment {
  public static final Companion companion = new Companion(null);

  // Both view models are scoped to the hosting activity
  public final Lazy sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(PageViewModel.class),
      new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));

  /**
   * Assigned in onCreateView and read by onViewCreated and the observer, so it is unset until the
   * view exists.
   */
  public WorkSpaceTabBinding binding;

  /**
   * Nothing is created until the first getValue, which must happen while the fragment is attached
   * because both providers call requireActivity.
   */
  public final Lazy workSpaceViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(EditViewModel.class),
      new EditViewModelStoreProvider(this), new EditViewModelFactoryProvider(this));

  public final EditViewModel getWorkSpaceViewModel() {
    return (EditViewModel)this.workSpaceViewModel$delegate.getValue();
  }

  public final PageViewModel getSharedViewModel() {
    return (PageViewModel)this.sharedViewModel$delegate.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false lets the fragment manager attach the returned root to container itself.
    WorkSpaceTabBinding inflated = WorkSpaceTabBinding.inflate(inflater, container, false);
    this.binding = inflated;
    // Makes this fragment reachable from the layout's binding expressions.
    inflated.setWorkSpaceFragment(this);
    return this.binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      // Tab selection does not swap panels here. Positions 0 to 2 just record the index for the
      // observer below, and any other position skips that write, leaving customize_container
      // untouched.
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
          switch(tab.getPosition()) {
            case 0:
            case 1:
            case 2:
              WorkSpaceDefaultFragment.access$getSharedViewModel(WorkSpaceDefaultFragment.this).setPageIndex(tab.getPosition());
              break;
            case 3:
              // The last tab selects the background layer
              WorkSpaceDefaultFragment.access$getWorkSpaceViewModel(WorkSpaceDefaultFragment.this).refreshLayers(WorkSpaceDefaultFragment.access$getWorkSpaceViewModel(WorkSpaceDefaultFragment.this).getBackground());
              // Refresh runs first, then the same background object is posted as the selected
              // layer.
              WorkSpaceDefaultFragment.access$getWorkSpaceViewModel(WorkSpaceDefaultFragment.this).postSelectedLayer(WorkSpaceDefaultFragment.access$getWorkSpaceViewModel(WorkSpaceDefaultFragment.this).getBackground());
          }
        }

      }
    });
    // Observation is tied to the view's lifecycle, so it stops when the view is destroyed and is
    // registered again on each onViewCreated.
    this.getSharedViewModel().getPageIndex().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
      @Override
      public void onChanged(Integer it) {
        // getTabAt gives null for an index with no tab. If the index came from elsewhere, select()
        // fires onTabSelected, which writes the same index back. If the tab is already selected,
        // TabLayout reports a reselect, which is ignored.
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(it);
        if (selectedTab != null) {
          selectedTab.select();
        }

        // Example: index 1 replaces whatever is in customize_container with ImageStickerFragment.
        // Index 3 selects tab 3 but leaves the container as it was.
        if (it.intValue() == 0) {
          FragmentManager childFragmentManager = WorkSpaceDefaultFragment.this.getChildFragmentManager();
          FragmentTransaction transaction = childFragmentManager.beginTransaction();
          // The child manager instantiates the class, with no arguments and no tag.
          transaction.replace(R.id.customize_container, PagerTab.class, null, null);
          // Allows the manager to collapse back-to-back replaces into one net change.
          transaction.setReorderingAllowed(true);
          transaction.commit();
        } else if (it.intValue() == 1) {
          FragmentManager childFragmentManager = WorkSpaceDefaultFragment.this.getChildFragmentManager();
          FragmentTransaction transaction = childFragmentManager.beginTransaction();
          transaction.replace(R.id.customize_container, ImageStickerFragment.class, null, null);
          transaction.setReorderingAllowed(true);
          transaction.commit();
        } else if (it.intValue() == 2) {
          FragmentManager childFragmentManager = WorkSpaceDefaultFragment.this.getChildFragmentManager();
          FragmentTransaction transaction = childFragmentManager.beginTransaction();
          transaction.replace(R.id.customize_container, ButtonModel.class, null, null);
          transaction.setReorderingAllowed(true);
          transaction.commit();
        }

      }
    });
  }

  /**
   * Static accessor through which the anonymous tab listener reaches the view model.
   */
  public static final EditViewModel access$getWorkSpaceViewModel(WorkSpaceDefaultFragment fragment) {
    return fragment.getWorkSpaceViewModel();
  }

  public static final PageViewModel access$getSharedViewModel(WorkSpaceDefaultFragment fragment) {
    return fragment.getSharedViewModel();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
