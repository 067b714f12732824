/*
 * Shows a six-tab strip above a ViewPager2 whose pages PageAdapter builds on demand from a map of
 * position to supplier. onCreateView inflates the binding that onViewCreated then depends on, so
 * the two must run in that order. TabLayoutMediator links the tabs to the pages and asks
 * configureTab for each tab's title and icon. Swiping is turned off, so the page changes only when
 * a tab is tapped, and a tab listener passes the selected position on to onPageSelected.
 */
package com.lanbenia.collage.edit.fragment.normalcollage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.FragmentEditNormalCollageWorkspaceDefaultBinding;
import com.lanbenia.collage.R;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public final class WorkSpaceDefaultFragment extends Fragment {
  public static final Companion Companion = new Companion(null);

  /**
   * Set in onCreateView. Later methods read it without a null check, so it can be used only once
   * the view exists.
   */
  public FragmentEditNormalCollageWorkspaceDefaultBinding binding;

  // Selecting a tab needs no extra work; the pager follows the tab by itself.
  public final void onPageSelected(int position) {}

  /**
   * Picks an icon by tab position. The six cases line up with the six pages of PageAdapter, and
   * any other position returns null, which leaves the tab without an icon.
   */
  public final Drawable getTabIcon(int position) {
    return switch (position) {
      case 0 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_layout);
      case 1 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_aspect_ratio);
      case 2 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_border);
      case 3 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_background);
      case 4 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_sticker);
      case 5 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_text);
      default -> null;
    };
  }

  /**
   * Uses the same position mapping as getTabIcon, but returns labels. A position outside 0 to 5
   * returns null, so the tab gets no text.
   */
  public final String getTabTitle(int position) {
    return switch (position) {
      case 0 -> getString(R.string.layout);
      case 1 -> getString(R.string.aspect_ratio);
      case 2 -> getString(R.string.border);
      case 3 -> getString(R.string.background);
      case 4 -> getString(R.string.sticker);
      case 5 -> getString(R.string.text);
      default -> null;
    };
  }

  public static final void handlePageSelected(WorkSpaceDefaultFragment fragment, int position) {
    fragment.onPageSelected(position);
  }

  /**
   * TabLayoutMediator calls this once per page, so position runs from 0 to the adapter's item
   * count minus one, here 0 to 5.
   */
  public static final void configureTab(WorkSpaceDefaultFragment fragment, TabLayout.Tab tab,
      int position) {
    tab.setText(fragment.getTabTitle(position));
    tab.setIcon(fragment.getTabIcon(position));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The false argument matters because the fragment manager adds the returned root to the
    // container itself, so inflation must not attach it.
    binding = FragmentEditNormalCollageWorkspaceDefaultBinding.inflate(inflater, container, false);
    // Exposes this fragment to the layout's binding expressions.
    binding.setFragment(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewPager2 viewPager2 = binding.viewPager;
    // With user input off, only tab taps move the pager.
    viewPager2.setUserInputEnabled(false);
    // The adapter must be set before the attach call below, because TabLayoutMediator.attach
    // throws IllegalStateException when the pager has no adapter.
    viewPager2.setAdapter(new PageAdapter(this));
    new TabLayoutMediator(binding.tabLayout, viewPager2, (tab, position) -> {
      WorkSpaceDefaultFragment.configureTab(this, tab, position);
    }).attach();
    // Added after attach, next to the mediator's own listener. It only notifies onPageSelected and
    // does not move the pager itself.
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) return;
        WorkSpaceDefaultFragment.handlePageSelected(
            WorkSpaceDefaultFragment.this, tab.getPosition());
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
    });
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * FragmentStateAdapter keeps the pages as children of the given fragment and asks createFragment
   * for any page it needs. The page count is the size of suppliers, six here.
   */
  public static final class PageAdapter extends FragmentStateAdapter {
    // Tab position mapped to the supplier of the page shown there.
    public final Map<Integer, Function0<Fragment>> suppliers;

    @Override
    public Fragment createFragment(int position) {
      // The lookup goes by key, so position 1 resolves to AspectRatioPageSupplier even though that
      // pair is listed last.
      Function0<Fragment> supplier = suppliers.get(Integer.valueOf(position));
      Fragment fragment;
      if (supplier == null) {
        fragment = null;
      } else {
        fragment = supplier.invoke();
      }

      // A position with no entry, such as 6 or -1, ends here in IndexOutOfBoundsException instead
      // of handing null to the pager.
      if (fragment == null) throw new IndexOutOfBoundsException();
      return fragment;
    }

    @Override
    public int getItemCount() {
      return suppliers.size();
    }

    public PageAdapter(Fragment fragment) {
      super(fragment);

      // Keys 0 to 5 must stay contiguous and match the six tabs. getItemCount is the map size, and
      // the pager asks for positions 0 to size minus one.
      this.suppliers = MapsKt.mapOf(TuplesKt.to(Integer.valueOf(0),
          LayoutPageSupplier.INSTANCE),
          TuplesKt.to(Integer.valueOf(2),
              BorderPageSupplier.INSTANCE),
          TuplesKt.to(Integer.valueOf(3),
              BackgroundPageSupplier.INSTANCE),
          TuplesKt.to(Integer.valueOf(4),
              ImageStickerSupplier.INSTANCE),
          TuplesKt.to(Integer.valueOf(5),
              TextPageSupplier.INSTANCE),
          TuplesKt.to(Integer.valueOf(1),
              AspectRatioPageSupplier.INSTANCE));
    }
  }
}
