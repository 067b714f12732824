/*
 * Hosts three background pages in a ViewPager2 with a TabLayout above it. PagerAdapter turns each
 * position into a new fragment through a map of factories. TabLayoutMediator labels each tab with
 * getPageTitle for the same position. Swiping is turned off, so tab clicks are the only way to
 * change pages.
 */
package app.tabs.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.lanbenia.collage.R;
import app.databinding.FragmentEditWorkspaceFreeBinding;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class TabsFragment extends Fragment {
    /**
     * Has no members; it only gives the class a static companion instance.
     */
    public static final Companion companion = new Companion(null);
    public FragmentEditWorkspaceFreeBinding binding;

    /**
     * Positions 0 to 2 map to tab titles 1 to 3; any other position returns null, which leaves
     * that tab without text.
     */
    public final String getPageTitle(int position) {
        if (position == 0) {
            return getString(R.string.title_fragment_tab_1);
        }
        if (position == 1) {
            return getString(R.string.title_fragment_tab_2);
        }
        if (position != 2) {
            return null;
        }
        return getString(R.string.title_fragment_tab_3);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final class PagerAdapter extends FragmentStateAdapter {
        // Page position to the factory of its fragment.
        public final Map<Integer, Function0<Fragment>> pageFactories = MapsKt.mapOf(TuplesKt.to(1, ColorBackgroundPageFactory.INSTANCE), TuplesKt.to(2, ImageBackgroundPageFactory.INSTANCE), TuplesKt.to(0, OnlineImageBackgroundPageFactory.INSTANCE));

        public PagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        public Fragment createFragment(int position) {
            // A position with no entry, such as 3, finds no factory, so invoke is null and an
            // IndexOutOfBoundsException is thrown. Every call returns a new fragment instance, as
            // FragmentStateAdapter requires.
            Function0<Fragment> fragmentFactory = this.pageFactories.get(Integer.valueOf(position));
            Fragment fragment = fragmentFactory == null ? null : fragmentFactory.invoke();
            if (fragment != null) {
                return fragment;
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getItemCount() {
            // Adding a map entry adds a page, but getPageTitle also needs a matching case or that
            // tab has no title.
            return this.pageFactories.size();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentEditWorkspaceFreeBinding inflatedBinding = FragmentEditWorkspaceFreeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        inflatedBinding.setFragment(this);
        FragmentEditWorkspaceFreeBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentEditWorkspaceFreeBinding inputBinding = this.binding;
        if (inputBinding != null) {
            // With swiping off, the mediator's tab-click selection is the only way pages change.
            inputBinding.viewPager.setUserInputEnabled(false);
            FragmentEditWorkspaceFreeBinding adapterBinding = this.binding;
            if (adapterBinding != null) {
                // The adapter must be set before the mediator's attach, which throws
                // IllegalStateException when the ViewPager2 has no adapter.
                adapterBinding.viewPager.setAdapter(new PagerAdapter(this));
                FragmentEditWorkspaceFreeBinding mediatorBinding = this.binding;
                if (mediatorBinding != null) {
                    TabLayout tabLayout = mediatorBinding.tabLayout;
                    new TabLayoutMediator(tabLayout, mediatorBinding.viewPager, (tab, position) ->
                            TabsFragment.configureTab(this, tab, position)).attach();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Called by the mediator once per tab to set that tab's text from getPageTitle.
     */
    public static final void configureTab(TabsFragment fragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(fragment.getPageTitle(position));
    }
}
