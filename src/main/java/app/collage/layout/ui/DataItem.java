/*
 * Shows a grid of collage layouts in a RecyclerView and applies the one the user taps to the
 * project being edited. Both view models are obtained from the host activity's store, so this
 * fragment shares them with any other fragment of the same activity. Data flows two ways: the
 * layout view model's live items are turned into adapter items, and every project state from the
 * editor view model selects the layer of its first collage group. A tap refreshes the layer,
 * applies it through the editor view model and then publishes the project. onCreateView must run
 * before onViewCreated, because it sets the binding that onViewCreated reads.
 */
package app.collage.layout.ui;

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

import app.collage.layout.model.LayoutViewModel;
import app.databinding.RecyclerViewBinding;
import app.edit.EditElement;
import app.editview.model.EditViewModel;
import app.editview.model.StickerGroup;
import app.shape.CollageGroupLayer;
import app.shape.Layer;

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

public final class DataItem extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated; it stays null until the view has been
     * inflated.
     */
    public RecyclerViewBinding binding;
    /**
     * Created on first access; the store and factory both come from requireActivity(), so the
     * first access must happen while the fragment is attached, or requireActivity() throws.
     */
    public final Lazy layoutViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(DataItem.this, Reflection.getOrCreateKotlinClass(LayoutViewModel.class), new LayoutViewModelStore(DataItem.this), new LayoutViewModelFactory(DataItem.this));
    /**
     * Same activity scope as the layout view model, so edits made here reach every fragment of the
     * activity that holds this EditViewModel.
     */
    public final Lazy editorViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(DataItem.this, Reflection.getOrCreateKotlinClass(EditViewModel.class), new EditorViewModelStore(DataItem.this), new EditorViewModelFactory(DataItem.this));

    /**
     * Static entry point that ItemClickHandler uses to reach the editor view model of its
     * enclosing fragment.
     */
    public static final EditViewModel editorViewModelOf(DataItem dataItem) {
        return dataItem.getEditorViewModel();
    }

    /**
     * Wraps each Layer in a LayoutItem, keeping the order, and submits a whole new list that
     * replaces the previous one; an empty list clears the grid, and a non-Layer element would
     * throw ClassCastException from the loop cast.
     */
    public static final void showLayouts(LayoutListAdapter layoutListAdapter, List list) {
        Intrinsics.checkNotNullParameter(layoutListAdapter, "$layoutListAdapter");
        ArrayList<LayoutListAdapter.ListItem> items = new ArrayList<>();
        Intrinsics.checkNotNullExpressionValue(list, "list");
        for (Layer layer : (List<Layer>) list) {
            items.add(new LayoutListAdapter.ListItem.LayoutItem(layer));
        }
        layoutListAdapter.submitList(items);
    }

    /**
     * Highlights the layout that the project currently uses; if the project has no collage group,
     * or its layer is null, setSelectedLayout is not called and the previous selection is left as it
     * was.
     */
    public static final void selectCurrentLayout(LayoutListAdapter layoutListAdapter, StickerGroup stickerGroup) {
        Intrinsics.checkNotNullParameter(layoutListAdapter, "$layoutListAdapter");
        // Find the first collage group element of the project
        Iterator<EditElement> iterator = stickerGroup.getChildren().iterator();
        EditElement element = null;
        while (iterator.hasNext()) {
            EditElement next = iterator.next();
            if (next instanceof CollageGroupLayer) {
                element = next;
                break;
            }
        }
        // Only the first match counts, so the layers of any later collage groups never affect the
        // selection.
        if (element != null) {
            Layer layer = ((CollageGroupLayer) element).getLayer();
            if (layer != null) {
                layoutListAdapter.setSelectedLayout(layer);
            }
        }
    }

    public final EditViewModel getEditorViewModel() {
        return (EditViewModel) this.editorViewModelLazy.getValue();
    }

    public final LayoutViewModel getLayoutViewModel() {
        return (LayoutViewModel) this.layoutViewModelLazy.getValue();
    }

    /**
     * Inflates without attaching to the container, since the fragment manager attaches the
     * returned root, and passes this fragment to the layout as its data variable.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RecyclerViewBinding inflate = RecyclerViewBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        RecyclerViewBinding recyclerViewBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        inflate.setData(this);
        RecyclerViewBinding recyclerViewBinding2 = this.binding;
        if (recyclerViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recyclerViewBinding = recyclerViewBinding2;
        }
        Intrinsics.checkNotNullExpressionValue(recyclerViewBinding.getRoot(), "binding.root");
        return recyclerViewBinding.getRoot();
    }

    /**
     * Observers are tied to getViewLifecycleOwner(), so they stop when the view is destroyed and
     * start again with a fresh adapter if the view is recreated.
     */
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Taps on the add item are routed to NoOpAction, so they have no effect.
        LayoutListAdapter layoutListAdapter = new LayoutListAdapter(new LayoutListAdapter.ItemClickListener(new ItemClickHandler()), new LayoutListAdapter.AddClickListener(NoOpAction.INSTANCE));
        // The column count of 5 must match the full-row span returned by LayoutSpanSizeLookup; if
        // the two differ, full-width items no longer fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setSpanSizeLookup(new LayoutSpanSizeLookup(layoutListAdapter));
        RecyclerViewBinding recyclerViewBinding = this.binding;
        if (recyclerViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerViewBinding = null;
        }
        RecyclerView recyclerView = recyclerViewBinding.recyclerView;
        recyclerView.setAdapter(layoutListAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        getLayoutViewModel().getLiveItems().observe(getViewLifecycleOwner(), list -> showLayouts(layoutListAdapter, list));
        getEditorViewModel().getProjectState().observe(getViewLifecycleOwner(), stickerGroup -> selectCurrentLayout(layoutListAdapter, stickerGroup));
    }

    public static final class LayoutSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final LayoutListAdapter adapter;

        public LayoutSpanSizeLookup(LayoutListAdapter layoutListAdapter) {
            this.adapter = layoutListAdapter;
        }

        @Override
        public int getSpanSize(int position) {
            // With 5 columns, an item whose view type is 2 takes all 5 spans and sits alone on its
            // row, while every other item takes 1 span, so five layout tiles fit side by side.
            return this.adapter.getItemViewType(position) == 2 ? 5 : 1;
        }
    }

    /**
     * An inner class rather than a static one, so that it can reach the enclosing fragment's
     * editor view model on every tap.
     */
    public final class ItemClickHandler extends Lambda implements Function1 {
        public ItemClickHandler() {
            super(1);
        }

        public final void invoke(Layer layer) {
            Intrinsics.checkNotNullParameter(layer, "item");
            // The steps run in this order: the layer is refreshed before it is applied, and
            // publishProject runs only after applyLayout, so whatever is published is read after
            // the layout change.
            layer.refresh();
            DataItem.editorViewModelOf(DataItem.this).applyLayout(layer, true);
            DataItem.editorViewModelOf(DataItem.this).publishProject();
        }

        @Override
        public Object invoke(Object o) {
            invoke((Layer) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared singleton action whose perform() is empty; it is used as the handler for add-item
     * clicks.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
        }
    }

    /**
     * Supplies the activity's ViewModelStore instead of the fragment's own, so the LayoutViewModel
     * lives as long as the activity and is shared with its other fragments.
     */
    public static final class LayoutViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        public LayoutViewModelStore(Fragment fragment) {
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
     * Uses the activity's default factory to create the LayoutViewModel when the activity store
     * does not hold one yet.
     */
    public static final class LayoutViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        public LayoutViewModelFactory(Fragment fragment) {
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

    /**
     * Same activity-scoped store as LayoutViewModelStore, here for the EditViewModel.
     */
    public static final class EditorViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        public EditorViewModelStore(Fragment fragment) {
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
     * Activity default factory for the EditViewModel, matching the store above so that both are
     * resolved against the same activity.
     */
    public static final class EditorViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        public EditorViewModelFactory(Fragment fragment) {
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
