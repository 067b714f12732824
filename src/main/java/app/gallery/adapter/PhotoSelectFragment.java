package app.gallery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.EditActivity;
import com.lanbenia.collage.link.HorizontalLinkActivity;
import com.lanbenia.collage.link.VerticalLinkActivity;

import app.databinding.ItemBinding;
import app.gallery.model.ImageSelectionViewModel;
import app.gallery.model.SelectedItem;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shows the picked images in a horizontal strip and hands the selection on once enough are chosen.
 * Selection state lives in an activity-scoped ImageSelectionViewModel. The strip and the title's
 * "range, count" text refresh on every emission of its image list. The fragment arguments give
 * extra_min_count, extra_max_count and extra_confirm_text. submitSelection checks the minimum,
 * then acts on "extra_mode" from the hosting activity's intent: it returns a result, opens
 * EditActivity or opens a link activity.
 */
public final class PhotoSelectFragment extends Fragment {
   /**
    * Taken from the activity's store, so other fragments in the same activity see the same
    * selection.
    */
   public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageSelectionViewModel.class), new Function0<ViewModelStore>() {

      @Override
      public final ViewModelStore invoke() {
         ViewModelStore viewModelStore = PhotoSelectFragment.this.requireActivity().getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
         return viewModelStore;
      }
   }, new Function0<ViewModelProvider.Factory>() {

      @Override
      public final ViewModelProvider.Factory invoke() {
         ViewModelProvider.Factory factory = PhotoSelectFragment.this.requireActivity().getDefaultViewModelProviderFactory();
         Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
         return factory;
      }
   });
   /**
    * Holds the inflated layout from onCreateView until the view is destroyed; every method here
    * reads it after that point.
    */
   public ItemBinding binding;

   public final ImageSelectionViewModel getViewModel() {
      return (ImageSelectionViewModel)this.viewModel$delegate.getValue();
   }

   public final void submitSelection() {
      ArrayList<Uri> selectedUris = this.getViewModel().getSelectedUris();
      // If the argument is absent, getInt yields 0, so any selection passes the minimum check.
      int minCount = this.requireArguments().getInt("extra_min_count");
      // With a minimum of 2 and one image selected, a snackbar with the formatted minimum is shown
      // and nothing else happens.
      if (selectedUris.size() < minCount) {
         ItemBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            Snackbar.make(currentBinding.recyclerView, this.getString(R.string.tip_min_count, new Object[]{minCount}), Snackbar.LENGTH_SHORT).show();
            return;
         }
      } else {
         Activity activity = this.getActivity();
         if(activity != null) {
            Bundle extras = activity.getIntent().getExtras();
            // A missing extras bundle or a missing key falls back to mode 0, the result-returning
            // path. Modes outside 0 to 5 match no case and do nothing.
            int mode = extras == null?0:extras.getInt("extra_mode", 0);
            switch(mode) {
            default:
               Intent dst;
               Uri templateUri;
               ArrayList<Uri> uriCopy;
               switch (mode){
                  case 0:
                     // Mode 0 puts the selected uris in the result under "extra_data" and finishes
                     // the activity.
                     activity.setResult(Activity.RESULT_OK, (new Intent()).putParcelableArrayListExtra("extra_data",selectedUris));
                     activity.finish();
                     break;
                  case 1:
                     // Modes 1, 5 and 4 all open EditActivity with a copy of the uris and pass on
                     // "extra_template" only when the incoming intent has one. They differ in the
                     // edit mode sent: 1 sends 0, 5 sends 4 and 4 sends 5.
                     dst = new Intent( activity, EditActivity.class);
                     dst.putExtra("extra_mode", 0);
                     uriCopy = new ArrayList<>();
                     uriCopy.addAll( selectedUris);
                     dst.putParcelableArrayListExtra("extra_data", uriCopy);
                     templateUri = activity.getIntent().getParcelableExtra("extra_template");
                     if (templateUri != null) {
                        dst.putExtra("extra_template", templateUri);
                     }
                     activity.startActivity(dst);
                     break;
                  case 5:
                     dst = new Intent( activity, EditActivity.class);
                     dst.putExtra("extra_mode", 4);
                     uriCopy = new ArrayList<>();
                     uriCopy.addAll( selectedUris);
                     dst.putParcelableArrayListExtra("extra_data", uriCopy);
                     templateUri = activity.getIntent().getParcelableExtra("extra_template");
                     if (templateUri != null) {
                        dst.putExtra("extra_template", templateUri);
                     }
                     activity.startActivity(dst);
                     break;
                  case 4:
                     dst = new Intent( activity, EditActivity.class);
                     dst.putExtra("extra_mode", 5);
                     uriCopy = new ArrayList<>();
                     uriCopy.addAll( selectedUris);
                     dst.putParcelableArrayListExtra("extra_data", uriCopy);
                     templateUri = activity.getIntent().getParcelableExtra("extra_template");
                     if (templateUri != null) {
                        dst.putExtra("extra_template", templateUri);
                     }
                     activity.startActivity(dst);
                     break;
                  case 2:
                     // Modes 2 and 3 pass the view model's own uri list without copying, to the
                     // vertical and horizontal link activities.
                     dst = new Intent( this.requireActivity(), VerticalLinkActivity.class);
                     dst.putParcelableArrayListExtra("extra_data", selectedUris);
                     activity.startActivity(dst);
                     break;
                  case 3:
                     dst = new Intent( this.requireActivity(), HorizontalLinkActivity.class);
                     dst.putParcelableArrayListExtra("extra_data", selectedUris);
                     activity.startActivity(dst);
                     break;
               }
            }
         }

      }
   }

   public void confirmSelection() {
      // With more than nine images selected, a dialog asks first and only its positive button
      // clears the selection. Nine or fewer are cleared at once.
      if(this.getViewModel().getSelected().size() > 9) {
         (new AlertDialog.Builder(this.requireContext())).setMessage(R.string.msg_clear_all).setPositiveButton(android.R.string.ok, (dialog, which) -> this.getViewModel().clearSelected()).setNegativeButton(android.R.string.cancel, (dialog, which) -> {}).create().show();
      } else {
         this.getViewModel().clearSelected();
      }
   }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ItemBinding inflatedBinding = ItemBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
        binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Gives the layout a reference to this fragment as its item variable.
            inflatedBinding.setItem(this);
            ItemBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                View root = currentBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
    }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Removing an image in the strip goes through the view model. The observer below then
      // redraws the strip and title.
      SelectedListAdapter listAdapter = new SelectedListAdapter(new SelectedListAdapter.DeleteListener(new Function1() {

         @Override
         public Object invoke(Object item) {
            this.invoke((SelectedListAdapter.ListItem.ImageItem)item);
            return kotlin.Unit.INSTANCE;
         }

         public final void invoke(SelectedListAdapter.ListItem.ImageItem imageItem) {
            Intrinsics.checkNotNullParameter(imageItem, "imageItem");
            getViewModel().removeImage(imageItem.getItem());
         }
      }));
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      ItemBinding currentBinding = this.binding;
      if(currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         currentBinding.recyclerView.setLayoutManager(layoutManager);
         currentBinding = this.binding;
         if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            currentBinding.recyclerView.setAdapter(listAdapter);
            // Both limits come from the fragment arguments, so requireArguments throws if the
            // fragment was created without them.
            int minCount = this.requireArguments().getInt("extra_min_count");
            int maxCount = this.requireArguments().getInt("extra_max_count");
            kotlin.jvm.internal.Ref.ObjectRef countText = new kotlin.jvm.internal.Ref.ObjectRef();
            // Equal limits show a single number, so min 4 and max 4 give "4" while min 1 and max 9
            // give "1 - 9".
            String countRange = minCount == maxCount?String.valueOf(minCount):minCount + " - " + maxCount;
            // The range text is kept in countText.element so the observer below can reuse it for every
            // title update.
            countText.element = countRange;
            currentBinding = this.binding;
            if(currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               // The title starts with a count of 0 before any emission arrives.
               currentBinding.titleText.setText(this.getString(R.string.title_select_count, new Object[]{countRange, Integer.valueOf(0)}));
               currentBinding = this.binding;
               if(currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  currentBinding.button.setText(this.requireArguments().getString("extra_confirm_text", this.getString(com.lanbenia.collage.R.string.gallery_confirm_change)));
                  this.getViewModel().getImagesLiveData().observe(this.getViewLifecycleOwner(), list -> {
                     ArrayList<SelectedListAdapter.ListItem> items = new ArrayList<>();
                     Intrinsics.checkNotNullExpressionValue(list, "it");
                     Iterator iterator = ((Iterable)list).iterator();

                     while(iterator.hasNext()) {
                        SelectedItem selectedItem = (SelectedItem)iterator.next();
                        SelectedListAdapter.ListItem.ImageItem imageItem = new SelectedListAdapter.ListItem.ImageItem(selectedItem);
                        items.add(imageItem);
                     }

                     listAdapter.submitList(items);
                     // Scrolls to the last index, size minus 1, and only when the list is
                     // non-empty, since an empty list has no last index.
                     if(items.size() > 0) {
                        ItemBinding listBinding = binding;
                        if(listBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                        listBinding.recyclerView.smoothScrollToPosition(items.size() + -1);
                     }

                     ItemBinding titleBinding = binding;
                     if(titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                     // The title is refreshed with the stored range and the current number of
                     // selected items.
                     titleBinding.titleText.setText(getString(R.string.title_select_count, new Object[]{countText.element, Integer.valueOf(items.size())}));
                  });
               }
            }
         }
      }
   }

}
