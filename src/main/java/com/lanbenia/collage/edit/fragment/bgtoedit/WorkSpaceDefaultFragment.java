/*
 * Workspace panel whose tab strip switches a child container between an image sticker fragment and
 * a ButtonModel fragment; its third tab instead makes the background the selected layer. Tab
 * selection writes the page index into PageViewModel, and an observer of that index both reselects
 * the tab and swaps the child fragment, so the view model drives the container. Both view models
 * are created lazily through suppliers that resolve the host activity's store and factory. They
 * are therefore shared with the activity and must not be read before the fragment is attached.
 */
package com.lanbenia.collage.edit.fragment.bgtoedit;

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

import app.databinding.WorkSpaceTabsBinding;
import ui.textcolor.dialog.ButtonModel;
import app.editview.model.PageViewModel;
import app.editview.model.EditViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class WorkSpaceDefaultFragment extends Fragment {
    public static final Companion companion = new Companion(null);
    public WorkSpaceTabsBinding binding;
    /**
     * Although it uses the suppliers without "Activity" in their names, this also resolves against
     * the activity store, so PageViewModel and its page index outlive this fragment's view.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(PageViewModel.class),
            new ViewModelStoreSupplier(this),
            new FactorySupplier(this));
    public final Lazy sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(EditViewModel.class),
            new ActivityViewModelStoreSupplier(this),
            new ActivityFactorySupplier(this));

    public final EditViewModel getSharedViewModel() {
        // The first access creates or fetches the view model through the lazy, which needs an
        // attached fragment.
        return (EditViewModel) sharedViewModelLazy.getValue();
    }

    public final PageViewModel getViewModel() {
        return (PageViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = WorkSpaceTabsBinding.inflate(layoutInflater, viewGroup, false);
        // Hands the fragment to the layout so its binding expressions can call back into it.
        binding.setWorkSpace(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    switch (tab.getPosition()) {
                        case 0:
                        case 1: {
                            // Only positions 0 and 1 update the page index; the observer then
                            // performs the actual fragment swap.
                            getViewModel().setPageIndex(tab.getPosition());
                        }
                        break;
                        // Case 2 falls through to default, which only breaks; tab 2 never changes
                        // pageIndex and so swaps no child fragment.
                        case 2: {
                            // Refreshes the layer list around the background layer, then posts
                            // that same background as the selected layer.
                            getSharedViewModel().refreshLayers(getSharedViewModel().getBackground());
                            getSharedViewModel().postSelectedLayer(getSharedViewModel().getBackground());
                        }
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Observer also reselects the tab, so a restored or externally set pageIndex updates the
        // tab strip; selecting an already selected tab fires no listener, which avoids a loop.
        getViewModel().getPageIndex().observe(getViewLifecycleOwner(), pageIndex -> {
            // An index with no tab skips the selection, and indexes other than 0 and 1 change no
            // child fragment.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(pageIndex);
            if (tab != null) {
                tab.select();
            }
            if (pageIndex == 0) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                // Replacing by class, with null arguments and a null tag, lets the fragment
                // manager create the child itself. Reordering is allowed so that back-to-back
                // swaps can be merged.
                beginTransaction.replace(R.id.customize_container,
                        ImageStickerFragment.class,
                        null,
                        null);
                beginTransaction.setReorderingAllowed(true);
                beginTransaction.commit();
            }
            else if (pageIndex == 1) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                beginTransaction.replace(R.id.customize_container,
                        ButtonModel.class,
                        null,
                        null);
                beginTransaction.setReorderingAllowed(true);
                beginTransaction.commit();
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
}
