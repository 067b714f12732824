/*
 * Hosts a tab strip and a child panel for the free-collage workspace, driven by the page index
 * held in the activity-scoped PageViewModel. A tap on tabs 0 to 2 only writes that index. An
 * observer on the index then selects the matching tab and replaces the fragment in
 * customize_container. Because the index lives in the activity, a change made elsewhere in the
 * activity switches this panel too.
 */
package com.lanbenia.collage.edit.fragment.freecollage;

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

import app.databinding.FragmentEditFreeCollageWorkspaceDefaultBinding;
import app.editview.model.PageViewModel;
import app.tabs.pager.TabsFragment;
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
  public FragmentEditFreeCollageWorkspaceDefaultBinding binding;

  public final Lazy workSpaceViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(EditViewModel.class),
      new EditViewModelStoreProvider(this), new EditViewModelFactoryProvider(this));

  /**
   * The lazy delegate resolves the view model once and returns the same instance afterwards. The
   * first call must happen while the fragment is attached.
   */
  public final PageViewModel getSharedViewModel() {
    return (PageViewModel)this.sharedViewModel$delegate.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false lets the fragment manager attach the returned root to container itself.
    FragmentEditFreeCollageWorkspaceDefaultBinding inflated = FragmentEditFreeCollageWorkspaceDefaultBinding.inflate(inflater, container, false);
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

      // Positions 0 to 2 write the index and nothing else. Any other position is ignored, so it
      // changes neither the index nor the panel.
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
          switch(tab.getPosition()) {
            case 0:
            case 1:
            case 2:
              WorkSpaceDefaultFragment.access$getSharedViewModel(WorkSpaceDefaultFragment.this).setPageIndex(tab.getPosition());
          }
        }

      }
    });
    // Observation is tied to the view's lifecycle, so it stops when the view is destroyed and is
    // registered again on each onViewCreated.
    this.getSharedViewModel().getPageIndex().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
      @Override
      public void onChanged(Integer it) {
        // getTabAt gives null for an index with no tab. An index set elsewhere makes select() fire
        // onTabSelected, which writes the same value back. Selecting the current tab only triggers
        // the ignored reselect callback.
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(it);
        if (selectedTab != null) {
          selectedTab.select();
        }

        // Example: index 0 puts TabsFragment in customize_container and index 2 puts ButtonModel
        // there. Any value outside 0 to 2 leaves the container unchanged.
        if (it.intValue() == 0) {
          FragmentManager childFragmentManager = WorkSpaceDefaultFragment.this.getChildFragmentManager();
          FragmentTransaction transaction = childFragmentManager.beginTransaction();
          // The child manager instantiates the class, with no arguments and no tag.
          transaction.replace(R.id.customize_container, TabsFragment.class, null, null);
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
   * Static accessor through which the anonymous tab listener reaches the shared view model.
   */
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
