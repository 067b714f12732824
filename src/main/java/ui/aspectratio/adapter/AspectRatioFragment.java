/*
 * Shows the available aspect ratios in a five-column grid and applies the one the user taps to the
 * project held in a shared EditViewModel. onViewCreated wires an adapter, a span lookup and two
 * observers. The ratio-list observer rebuilds the items, putting a custom entry first when no
 * preset fits the project size, and the project observer updates the adapter's scale. A tap writes
 * the ratio into the shared model and then republishes the project, which feeds back into the
 * project observer.
 */
package ui.aspectratio.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentEditWorkspaceAspectRatioListBinding;
import ui.aspectratio.model.AspectRatioViewModel;
import app.editview.model.AspectRatio;
import app.editview.model.EditViewModel;
import app.editview.model.StickerGroup;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AspectRatioFragment extends Fragment {

	public FragmentEditWorkspaceAspectRatioListBinding binding;

	/**
	 * Resolved on first read from the activity's store, so any fragment of the same activity that
	 * asks for AspectRatioViewModel this way gets this instance.
	 */
	public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
		this,
		Reflection.getOrCreateKotlinClass(AspectRatioViewModel.class),
		new ActivityStoreProvider(this),
		new ActivityFactoryProvider(this)
	);

	/**
	 * Also activity scoped. ColorBackgroundFragment resolves EditViewModel the same way, so within one
	 * activity both screens edit one shared project.
	 */
	public final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(
		this,
		Reflection.getOrCreateKotlinClass(EditViewModel.class),
		new ViewModelStoreProvider(this),
		new ViewModelFactoryProvider(this)
	);

	public static final EditViewModel sharedViewModelOf(AspectRatioFragment fragment) {
		return fragment.getSharedViewModel();
	}

	public final AspectRatioViewModel getViewModel() {
		return (AspectRatioViewModel) this.viewModel.getValue();
	}

	public final EditViewModel getSharedViewModel() {
		return (EditViewModel) this.sharedViewModel.getValue();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated without attaching to the container, because the returned root is attached by
		// the fragment machinery.
		FragmentEditWorkspaceAspectRatioListBinding inflate = FragmentEditWorkspaceAspectRatioListBinding.inflate(inflater, container, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
		this.binding = inflate;
		if (inflate == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		inflate.setFragment(this);
		FragmentEditWorkspaceAspectRatioListBinding aspectRatioBinding = this.binding;
		if (aspectRatioBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		View root = aspectRatioBinding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// The listener wraps OnAspectRatioSelected, so a tap ends in applyAspectRatio followed by
		// publishProject.
		AspectRatioListAdapter aspectRatioListAdapter = new AspectRatioListAdapter(new AspectRatioListAdapter.ItemClickListener(new OnAspectRatioSelected()));
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
		// The lookup must read the same adapter the RecyclerView uses, since span size depends on
		// each position's view type.
		gridLayoutManager.setSpanSizeLookup(new AspectRatioSpanLookup(aspectRatioListAdapter));
		FragmentEditWorkspaceAspectRatioListBinding aspectRatioBinding = this.binding;
		if (aspectRatioBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		RecyclerView recyclerView = aspectRatioBinding.recyclerView;
		recyclerView.setAdapter(aspectRatioListAdapter);
		recyclerView.setLayoutManager(gridLayoutManager);
		// Runs on each new ratio list while the view lives. The project is rebuilt at that moment
		// so sizes are compared against the current width and height.
		getViewModel().getAspectRatioList().observe(getViewLifecycleOwner(), list -> {
			Intrinsics.checkNotNullParameter(aspectRatioListAdapter, "$aspectRatioListAdapter");
			ArrayList<AspectRatioListAdapter.ListItem> arrayList = new ArrayList<>();
			StickerGroup stickerGroup = this.getSharedViewModel().buildProject();
			Intrinsics.checkNotNullExpressionValue(list, "list");
			// Linear search for the first ratio whose isRatio accepts the project's width and
			// height. match stays null if none does, including when the list is empty.
			Iterator it = list.iterator();
			Object match;
			while (true) {
				if (!it.hasNext()) {
					match = null;
					break;
				} else {
					match = it.next();
					if (((AspectRatio) match).isRatio(stickerGroup.getWidth(), stickerGroup.getHeight())) {
						break;
					}
				}
			}
			// No preset matches the project size, so a custom entry comes first
			if (match == null) {
				// Example: a 1000 by 700 project that no preset accepts gets a CUSTOM item of 1000
				// by 700 at index 0, ahead of every preset.
				arrayList.add(new AspectRatioListAdapter.ListItem.AspectRatioItem(new AspectRatio(stickerGroup.getWidth(), stickerGroup.getHeight(), AspectRatio.Type.CUSTOM)));
			}
			// Presets follow in the order the view model supplied them. None is dropped, even when
			// one matched.
			for (AspectRatio aspectRatio : (List<AspectRatio>) list) {
				arrayList.add(new AspectRatioListAdapter.ListItem.AspectRatioItem(aspectRatio));
			}
			// Replaces the adapter's contents with the freshly built list on every emission.
			aspectRatioListAdapter.submitList(arrayList);
		});
		getSharedViewModel().getProjectState().observe(getViewLifecycleOwner(), stickerGroup -> {
			Intrinsics.checkNotNullParameter(aspectRatioListAdapter, "$aspectRatioListAdapter");
			// Fires after every project change, including the one a selection publishes. Every
			// item is rebound because only the scale changed, not the list itself.
			aspectRatioListAdapter.setAspectScale(stickerGroup.getWidth(), stickerGroup.getHeight());
			aspectRatioListAdapter.notifyDataSetChanged();
		});
	}

	/**
	 * Function1 callback that the adapter invokes with the tapped ratio. invoke casts its
	 * argument, so anything other than an AspectRatio throws ClassCastException.
	 */
	private final class OnAspectRatioSelected extends Lambda implements Function1 {

		OnAspectRatioSelected() {
			super(1);
		}

		public final void select(AspectRatio item) {
			Intrinsics.checkNotNullParameter(item, "item");
			// The ratio is applied before publishing, so observers of the project state receive
			// the resized project rather than the old one.
			sharedViewModelOf(AspectRatioFragment.this).applyAspectRatio(item);
			sharedViewModelOf(AspectRatioFragment.this).publishProject();
		}

		@Override
		public Object invoke(Object object) {
			select((AspectRatio) object);
			return Unit.INSTANCE;
		}
	}

	// Items of view type 1 take the whole row
	public static final class AspectRatioSpanLookup extends GridLayoutManager.SpanSizeLookup {

		private final AspectRatioListAdapter adapter;

		public AspectRatioSpanLookup(AspectRatioListAdapter aspectRatioListAdapter) {
			this.adapter = aspectRatioListAdapter;
		}

		@Override
		public int getSpanSize(int position) {
			// With five spans, any type other than 1 fills one cell, so five ratio items share a
			// row. The 5 must match the GridLayoutManager span count.
			return adapter.getItemViewType(position) == 1 ? 5 : 1;
		}
	}

	/**
	 * Supplies the activity's ViewModelStore when the lazy view model is first read.
	 * requireActivity throws IllegalStateException if the fragment is not attached at that moment.
	 */
	public static final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

		private final Fragment fragment;

		@Override
		public final ViewModelStore invoke() {
			ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
			return viewModelStore;
		}

		public ActivityStoreProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}
	}

	/**
	 * Supplies the activity's default factory, paired with the activity store so that lookup and
	 * creation use the same owner.
	 */
	public static final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

		private final Fragment fragment;

		@Override
		public final ViewModelProvider.Factory invoke() {
			ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
			return defaultViewModelProviderFactory;
		}

		public ActivityFactoryProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}
	}

	/**
	 * Like ActivityStoreProvider, returns the activity's store, which makes the shared
	 * EditViewModel activity scoped.
	 */
	public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

		private final Fragment fragment;

		@Override
		public final ViewModelStore invoke() {
			ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
			return viewModelStore;
		}

		public ViewModelStoreProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}
	}

	/**
	 * Returns the activity's default factory for the shared EditViewModel. It must be read while
	 * the fragment is attached.
	 */
	public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

		private final Fragment fragment;

		@Override
		public final ViewModelProvider.Factory invoke() {
			ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
			return defaultViewModelProviderFactory;
		}

		public ViewModelFactoryProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}
	}
}
