/*
 * Workspace of the poster editor: a tab strip above a ViewPager2 with three pages, the template
 * list, the image stickers and the text tool. Swiping is off, so the page changes only when a tab
 * is tapped; TabLayoutMediator links the tabs to the pages.
 */
package com.lanbenia.collage.edit.fragment.postercollage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.sticker.image.fragment.ImageStickerFragment;

import app.databinding.FragmentEditPosterCollageWorkspaceDefaultBinding;
import app.template.list.TemplateListFragment;
import ui.textcolor.dialog.ButtonModel;

public final class WorkSpaceDefaultFragment extends Fragment {

  /**
   * Set in onCreateView; onViewCreated reads it.
   */
  public FragmentEditPosterCollageWorkspaceDefaultBinding binding;

  /**
   * Titles follow the page order of PageAdapter.
   */
  public final String getTabTitle(int position) {
    switch (position) {
      case 0:
        return getString(R.string.poster_tab_template);
      case 1:
        return getString(R.string.poster_tab_sticker);
      default:
        return getString(R.string.poster_tab_text);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentEditPosterCollageWorkspaceDefaultBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewPager2 viewPager2 = binding.viewPager;
    viewPager2.setUserInputEnabled(false);
    // The adapter must be set before attach, which reads its item count.
    viewPager2.setAdapter(new PageAdapter(this));
    new TabLayoutMediator(binding.tabLayout, viewPager2,
        (tab, position) -> tab.setText(getTabTitle(position))).attach();
  }

  /**
   * Pages are children of the workspace fragment; each request builds a new page.
   */
  public static final class PageAdapter extends FragmentStateAdapter {
    public PageAdapter(Fragment fragment) {
      super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
      switch (position) {
        case 0:
          return new TemplateListFragment();
        case 1:
          return new ImageStickerFragment();
        case 2:
          return new ButtonModel();
        default:
          throw new IndexOutOfBoundsException();
      }
    }

    @Override
    public int getItemCount() {
      return 3;
    }
  }
}
