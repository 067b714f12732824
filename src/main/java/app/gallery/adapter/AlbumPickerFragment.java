/*
 * Lists photo albums by grouping the images published by the activity-scoped GalleryViewModel by
 * bucket. Each album is shown as one row of a single-column grid. onCreateView inflates and stores
 * the binding, which onViewCreated needs. onViewCreated wires the adapter, the layout manager and
 * an observer. Each image list the observer receives is regrouped by updateAlbums and submitted in
 * full. Tapping an album navigates to album details, passing the item id as bucketId and the album
 * display name as title.
 */
package app.gallery.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavDirections;
import androidx.navigation.ViewKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.FragmentGalleryAlbumListBinding;
import app.gallery.model.GalleryViewModel;
import app.gallery.model.MediaStoreAlbum;
import app.gallery.model.MediaStoreImage;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AlbumPickerFragment extends Fragment {
   /**
    * The store and factory both come from the hosting activity, so every fragment of that activity
    * asking for GalleryViewModel this way gets the same instance. The instance is created on the
    * first getViewModel call.
    */
   public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GalleryViewModel.class), new Function0<ViewModelStore>() {

      @Override
      public final ViewModelStore invoke() {
         ViewModelStore viewModelStore = AlbumPickerFragment.this.requireActivity().getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
         return viewModelStore;
      }
   }, new Function0<ViewModelProvider.Factory>() {

      @Override
      public final ViewModelProvider.Factory invoke() {
         ViewModelProvider.Factory factory = AlbumPickerFragment.this.requireActivity().getDefaultViewModelProviderFactory();
         Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
         return factory;
      }
   });
   /**
    * Set in onCreateView and read in onViewCreated, which relies on the fragment lifecycle calling
    * them in that order.
    */
   public FragmentGalleryAlbumListBinding binding;

   public final GalleryViewModel getViewModel() {
      return (GalleryViewModel)this.viewModel$delegate.getValue();
   }

   // Builds one album item per bucket and counts the images of each bucket.
   public static final void updateAlbums(final AlbumListAdapter listAdapter, List images) {
      Intrinsics.checkNotNullParameter(listAdapter, "$listAdapter");
      // albums keeps first-appearance order for display, and albumMap finds an existing album by
      // bucket id. Both hold the same MediaStoreAlbum objects, so a count raised through the map
      // shows in the list.
      ArrayList<AlbumListAdapter.ListItem> albums = new ArrayList<>();
      HashMap<Long, MediaStoreAlbum> albumMap = new HashMap<>();
      Intrinsics.checkNotNullExpressionValue(images, "images");
      Iterator iterator = ((Iterable)images).iterator();

      while(true) {
         while(true) {
            while(iterator.hasNext()) {
               MediaStoreImage image = (MediaStoreImage)iterator.next();
               Long bucketId = image.getBucketId();
               String displayName = image.getBucketDisplayName();
               // Images without a bucket id or bucket display name are skipped and counted in no
               // album.
               if(bucketId != null && displayName != null) {
                  if(!albumMap.containsKey(bucketId)) {
                     // The first image seen in a bucket supplies the album's content uri and
                     // starts its count at 1. For buckets 7, 7, 3 this gives bucket 7 with count 2
                     // followed by bucket 3 with count 1.
                     MediaStoreAlbum album = new MediaStoreAlbum(bucketId, displayName, image.getContentUri(), 1);
                     albums.add(new AlbumListAdapter.ListItem.AlbumItem(bucketId, album));
                     albumMap.put(bucketId, album);
                  } else {
                     MediaStoreAlbum album = albumMap.get(image.getBucketId());
                     if(album != null) {
                        album.setCount(album.getCount() + 1);
                     }
                  }
               }
            }

            // Counts are complete before the list is submitted, and an empty image list submits an
            // empty album list.
            listAdapter.submitList(albums);
            return;
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      FragmentGalleryAlbumListBinding inflatedBinding = FragmentGalleryAlbumListBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
      binding = inflatedBinding;
      if(inflatedBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         View root = inflatedBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "binding.root");
         return root;
      }
   }

   @Override
   public void onViewCreated(final View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      AlbumListAdapter adapter = new AlbumListAdapter(new AlbumListAdapter.AlbumClickListener(new Function1() {
         @Override
         public Object invoke(Object item) {
            navigateToAlbum((AlbumListAdapter.ListItem.AlbumItem)item);
            return kotlin.Unit.INSTANCE;
         }

         public final void navigateToAlbum(final AlbumListAdapter.ListItem.AlbumItem albumItem) {
            Intrinsics.checkNotNullParameter(albumItem, "albumItem");
            // The item id becomes the bucketId argument and the album display name becomes the
            // title. AlbumDetailsFragmentArgs later reads both back.
            NavDirections action = AlbumPickerFragmentDirections.Companion.actionHomeToAlbumDetails(albumItem.getItemId(), albumItem.getAlbum().getDisplayName());
            ViewKt.findNavController(view).navigate(action);
         }
      }));
      // A span count of 1 makes the grid a single column.
      GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 1);
      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

         // Every item takes a single span.
         @Override
         public int getSpanSize(int position) {
            // The view type is queried but ignored; every position takes one span.
            adapter.getItemViewType(position);
            return 1;
         }
      });
      FragmentGalleryAlbumListBinding currentBinding = this.binding;
      if(currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         currentBinding.recyclerView.setAdapter(adapter);
         currentBinding.recyclerView.setLayoutManager(layoutManager);
         // Bound to the view lifecycle owner, so updates stop once the view is destroyed. Each
         // emission rebuilds all albums from scratch.
         this.getViewModel().getImages().observe(this.getViewLifecycleOwner(), images -> updateAlbums(adapter, images));
      }
   }

}
