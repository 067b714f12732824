/*
 * Offers a fixed palette of eleven Android framework colors in a four-column grid and sets the
 * tapped color as the project background. The palette is resolved against the current context when
 * the view is created, wrapped into adapter items that use their positions as ids, and submitted
 * once. A tap goes through OnColorSelected to the activity-scoped EditViewModel. That model stores
 * the color and then republishes the project for its observers.
 */
package app.collage.edit.background.local;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerBinding;
import app.color.adapter.ColorBackgroundAdapter;
import app.color.model.ColorBackgroundModel;
import app.editview.model.EditViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

public final class ColorBackgroundFragment extends Fragment {

	public RecyclerBinding binding;

	/**
	 * Resolved from the activity's store with the activity's default factory. Any fragment of the
	 * same activity that asks for EditViewModel this way therefore shares this instance.
	 */
	public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
		this,
		Reflection.getOrCreateKotlinClass(EditViewModel.class),
		new ColorStoreProvider(this),
		new ColorFactoryProvider(this)
	);

	/**
	 * Static access point that the inner selection callback uses to reach the shared model.
	 */
	public static final EditViewModel viewModelOf(ColorBackgroundFragment item) {
		return item.getViewModel();
	}

	public final EditViewModel getViewModel() {
		return (EditViewModel) this.viewModel.getValue();
	}

	/**
	 * Builds a new list on every call, in a fixed order from white through black to purple. Each
	 * entry holds a resolved color int, not a resource id. requireContext throws
	 * IllegalStateException if the fragment is detached.
	 */
	public final List<ColorBackgroundModel> getColors() {
		ArrayList colors = new ArrayList();
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.white)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_dark)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_green_light)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_orange_light)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_red_light)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.black)));
		colors.add(new ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_purple)));
		return colors;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated unattached, because the returned root is attached to the container by the
		// fragment machinery.
		RecyclerBinding inflatedBinding = RecyclerBinding.inflate(inflater, container, false);
		Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
		this.binding = inflatedBinding;
		if (inflatedBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		inflatedBinding.setItem(this);
		RecyclerBinding recyclerBinding = this.binding;
		if (recyclerBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		View root = recyclerBinding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// A tap flows from the adapter's handler into OnColorSelected, which updates the shared
		// model.
		ColorBackgroundAdapter colorBackgroundAdapter = new ColorBackgroundAdapter(new ColorBackgroundAdapter.ColorBackgroundHandler(new OnColorSelected()));
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
		// The lookup reads view types from the same adapter the RecyclerView shows, to size each
		// cell.
		gridLayoutManager.setSpanSizeLookup(new ColorSpanSizeLookup(colorBackgroundAdapter));
		RecyclerBinding recyclerBinding = this.binding;
		if (recyclerBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		RecyclerView recyclerView = recyclerBinding.myRecyclerView;
		recyclerView.setAdapter(colorBackgroundAdapter);
		recyclerView.setLayoutManager(gridLayoutManager);
		// The list is built once per view creation. No LiveData is observed, so the palette stays
		// the same while the view lives.
		Iterable colors = getColors();
		ArrayList items = new ArrayList();
		// Each color gets its position as the item id
		int index = 0;
		for (Object color : colors) {
			long id = index;
			index++;
			// Trace: white becomes id 0, holo_blue_dark id 1, and holo_purple, the eleventh color,
			// id 10. The ids stay unique because positions are unique.
			items.add(new ColorBackgroundAdapter.ListItem.ColorBackgroundItem(id, (ColorBackgroundModel) color));
		}
		colorBackgroundAdapter.submitList(items);
	}

	/**
	 * Function1 that the adapter calls with the chosen color. invoke casts its argument without
	 * checking, so any other argument type throws ClassCastException.
	 */
	private final class OnColorSelected extends Lambda implements Function1 {

		OnColorSelected() {
			super(1);
		}

		public final void select(ColorBackgroundModel item) {
			Intrinsics.checkNotNullParameter(item, "item");
			// The color is stored first and publishProject runs second, so observers of the
			// project see the new background. Swapping the two calls would publish before the
			// change is made.
			viewModelOf(ColorBackgroundFragment.this).setBackgroundColor(item.getValue());
			viewModelOf(ColorBackgroundFragment.this).publishProject();
		}

		@Override
		public Object invoke(Object object) {
			select((ColorBackgroundModel) object);
			return Unit.INSTANCE;
		}
	}

	// Items of view type 1 take the whole row
	public static final class ColorSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

		private final ColorBackgroundAdapter adapter;

		public ColorSpanSizeLookup(ColorBackgroundAdapter colorBackgroundAdapter) {
			this.adapter = colorBackgroundAdapter;
		}

		@Override
		public int getSpanSize(int position) {
			// With four spans, other types take one cell. If every swatch is such a type, the
			// eleven colors fill two rows of four and a third row of three. The 4 must match the
			// layout manager's span count.
			return adapter.getItemViewType(position) == 1 ? 4 : 1;
		}
	}

	/**
	 * Returns the activity's ViewModelStore when the lazy is first read. It must only run while
	 * the fragment is attached.
	 */
	public static final class ColorStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

		private final Fragment fragment;

		public ColorStoreProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public final ViewModelStore invoke() {
			ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
			return viewModelStore;
		}
	}

	/**
	 * Returns the activity's default factory to pair with that store. EditViewModel is created
	 * only if the store does not already hold one.
	 */
	public static final class ColorFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

		private final Fragment fragment;

		public ColorFactoryProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public final ViewModelProvider.Factory invoke() {
			ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
			return defaultViewModelProviderFactory;
		}
	}
}
