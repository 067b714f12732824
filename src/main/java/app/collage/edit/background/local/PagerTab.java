/*
 * Hosts three background-source pages in a ViewPager2 with paging gestures off, so pages change
 * only through the TabLayout. onCreateView inflates the binding. onViewCreated installs a
 * TabPagerAdapter and links tabs to pages with TabLayoutMediator, and getTabTitle supplies each
 * tab's label. The adapter builds page fragments on demand from a map of factories keyed by
 * position.
 */
package app.collage.edit.background.local;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.TabPagerBinding;

import com.lanbenia.collage.R;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class PagerTab extends Fragment {

	public static final Companion companion = new Companion(null);
	public TabPagerBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		TabPagerBinding inflatedBinding = TabPagerBinding.inflate(inflater, container, false);
		Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
		this.binding = inflatedBinding;
		if (inflatedBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		inflatedBinding.setPagerTab(this);
		TabPagerBinding tabPagerBinding = this.binding;
		if (tabPagerBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		View root = tabPagerBinding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		TabPagerBinding tabPagerBinding = this.binding;
		if (tabPagerBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// With user input off, dragging no longer turns pages. Only tab taps, routed by the
		// mediator, change the current page.
		tabPagerBinding.viewPager.setUserInputEnabled(false);
		TabPagerBinding tabPagerBinding2 = this.binding;
		if (tabPagerBinding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The adapter gets this fragment, so the pages are its child fragments and follow its
		// lifecycle.
		tabPagerBinding2.viewPager.setAdapter(new TabPagerAdapter(this));
		TabPagerBinding tabPagerBinding3 = this.binding;
		if (tabPagerBinding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TabLayout tabLayout = tabPagerBinding3.tabLayout;
		TabPagerBinding tabPagerBinding4 = this.binding;
		if (tabPagerBinding4 != null) {
			// attach must run after the adapter is set, because the mediator reads the adapter's
			// item count to create one tab per page, three here.
			new TabLayoutMediator(tabLayout, tabPagerBinding4.viewPager, (tab, position) -> {
				Intrinsics.checkNotNullParameter(this, "this$0");
				Intrinsics.checkNotNullParameter(tab, "tab");
				tab.setText(this.getTabTitle(position));
			}).attach();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	public final String getTabTitle(int position) {
		// Positions 0, 1 and 2 each map to a string resource, and any other position yields null,
		// which sets no text on the tab. These titles must stay in step with the adapter's map,
		// where position 0 is the online image page.
		return position != 0 ? position != 1 ? position != 2 ? null : getString(R.string.user_gallery) : getString(R.string.all_colors) : getString(R.string.online);
	}

	public static final class TabPagerAdapter extends FragmentStateAdapter {
		/**
		 * Keyed by page position, not by insertion order. 0 opens OnlineImageBackgroundFragment, 1
		 * opens ColorBackgroundFragment and 2 opens ImageBackgroundFragment.
		 */
		public final Map<Integer, Function0<Fragment>> fragments;

		@Override
		public int getItemCount() {
			// The page count is the map size, so the keys must be exactly 0 to size minus 1 for
			// every position to resolve.
			return this.fragments.size();
		}

		@Override
		public Fragment createFragment(int position) {
			// A missing key gives a null factory and so a null fragment. That case ends in
			// IndexOutOfBoundsException instead of returning null to the pager.
			Function0<Fragment> factory = this.fragments.get(Integer.valueOf(position));
			Fragment fragment = null;
			if (factory != null) {
				fragment = factory.invoke();
			}
			if (fragment != null) {
				return fragment;
			}
			throw new IndexOutOfBoundsException();
		}

		public TabPagerAdapter(Fragment fragment) {
			super(fragment);
			Intrinsics.checkNotNullParameter(fragment, "fragment");
			// The factories are shared singletons, but each invoke makes a new fragment, so a page
			// the pager recreates is never an instance it already holds.
			this.fragments = MapsKt.mapOf(TuplesKt.to(1, ColorTabFactory.instance), TuplesKt.to(2, ImageTabFactory.instance), TuplesKt.to(0, OnlineImageTabFactory.instance));
		}

		public static final class ColorTabFactory extends Lambda<Fragment> implements Function0<Fragment> {

			public static final ColorTabFactory instance = new ColorTabFactory();

			@Override
			public final Fragment invoke() {
				return new ColorBackgroundFragment();
			}

			public ColorTabFactory() {
				super(0);
			}
		}

		public static final class ImageTabFactory extends Lambda<Fragment> implements Function0<Fragment> {

			public static final ImageTabFactory instance = new ImageTabFactory();

			@Override
			public final Fragment invoke() {
				return new ImageBackgroundFragment();
			}

			public ImageTabFactory() {
				super(0);
			}
		}

		public static final class OnlineImageTabFactory extends Lambda<Fragment> implements Function0<Fragment> {

			public static final OnlineImageTabFactory instance = new OnlineImageTabFactory();


			@Override
			public final Fragment invoke() {
				return new OnlineImageBackgroundFragment();
			}

			public OnlineImageTabFactory() {
				super(0);
			}
		}
	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
