/*
 * Hosts a three-tab sticker picker: a ViewPager2 whose pages come from a position-to-factory map
 * in StickerPagerAdapter, linked to a TabLayout whose titles come from getTabTitle. The view
 * binding is inflated in onCreateView and must exist before onViewCreated wires up the pager,
 * adapter and tab mediator; every access re-checks it and throws if it was never set. The matching
 * factory builds a new page fragment each time the adapter asks for one.
 */
package com.lanbenia.collage.edit.workspace.sticker.image.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.FragmentEditWorkspaceStickerBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanbenia.collage.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageStickerFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public FragmentEditWorkspaceStickerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentEditWorkspaceStickerBinding inflate = FragmentEditWorkspaceStickerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        // Stored so that onViewCreated can reach the pager and tabs through the same binding.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentEditWorkspaceStickerBinding imageStickerBinding = this.binding;
        if (imageStickerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Swiping is off, so pages change only through tab taps handled by the mediator.
        imageStickerBinding.viewPager.setUserInputEnabled(false);
        FragmentEditWorkspaceStickerBinding imageStickerBinding2 = this.binding;
        if (imageStickerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageStickerBinding2.viewPager.setAdapter(new StickerPagerAdapter(this));
        FragmentEditWorkspaceStickerBinding imageStickerBinding3 = this.binding;
        if (imageStickerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabLayout = imageStickerBinding3.tabLayout;
        ViewPager2 viewPager = imageStickerBinding3.viewPager;
        // The mediator asks configureTab for each position's title; attach must come after
        // setAdapter, because it reads the adapter's item count.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(this, tab, position)).attach();
    }

    /**
     * Titles follow the factory keys 0 to 2; any other position yields null, which leaves that tab
     * without text.
     */
    public final String getTabTitle(int position) {
        if (position == 0) {
            return getString(R.string.library);
        }
        if (position == 1) {
            return getString(R.string.text_online);
        }
        if (position != 2) {
            return null;
        }
        return getString(R.string.image_gallery);
    }

    /**
     * Static, so the lambda passes the fragment in explicitly; it only sets the title for the
     * tab's position.
     */
    public static final void configureTab(ImageStickerFragment fragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(fragment.getTabTitle(position));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final class StickerPagerAdapter extends FragmentStateAdapter {
        /**
         * Keys 0, 1 and 2 give getItemCount a value of 3; each value is a shared singleton that
         * returns a new fragment on every call.
         */
        public final Map<Integer, Function0<Fragment>> factories = kotlin.collections.MapsKt.mapOf(TuplesKt.to(0, StickerTabOneFactory.INSTANCE), TuplesKt.to(1, StickerTabTwoFactory.INSTANCE), TuplesKt.to(2, StickerTabThreeFactory.INSTANCE));

        public StickerPagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }

        @Override
        public Fragment createFragment(int position) {
            // A position missing from the map and a factory returning null both end in
            // IndexOutOfBoundsException.
            Function0<Fragment> factory = this.factories.get(Integer.valueOf(position));
            Fragment fragment = factory == null ? null : factory.invoke();
            if (fragment != null) {
                return fragment;
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getItemCount() {
            return this.factories.size();
        }
    }
}
