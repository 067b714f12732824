/*
 * Shows the images of one album in a four-column grid and lets the user add a tapped image to a
 * shared selection. The album's bucket id and title come from navigation arguments, and the full
 * image list comes from an activity-scoped gallery view model that is filtered to that bucket on
 * every update. Taps go through onUriPicked, which checks that the image can be read before adding
 * it to the activity-scoped selection view model. Changes to that selection feed per-URI counts
 * back into the adapter.
 */
package com.lanbenia.collage.gallery.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerToolbarBinding
import app.gallery.adapter.AlbumDetailsFragmentArgs
import app.gallery.adapter.MediaListAdapter
import app.gallery.model.GalleryViewModel
import app.gallery.model.ImageSelectionViewModel
import com.lanbenia.collage.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.geometry.MediaFilesKt

class AlbumDetailsFragment: Fragment() {

    /**
     * Navigation arguments are read lazily from the fragment's arguments bundle on first access.
     */
    private val navArgsLazy by navArgs<AlbumDetailsFragmentArgs>()

    private val args: AlbumDetailsFragmentArgs
        get() = navArgsLazy

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * hosted in the same activity.
     */
    private val albumViewModel: GalleryViewModel by activityViewModels()
    private val imagesViewModel: ImageSelectionViewModel by activityViewModels()

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: RecyclerToolbarBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerToolbarBinding.inflate(
                inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listAdapter = MediaListAdapter(
                MediaListAdapter.ImageClickListener {
                    // A click can arrive after the fragment has detached, so a null activity drops
                    // the tap.
                    if (activity != null) {
                        onUriPicked(it.image.contentUri)
                    }
                },
                MediaListAdapter.CameraClickListener {
                })

        // View type 2 spans the whole row
        val layoutManager = GridLayoutManager(activity, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With a span count of 4, every other item takes one column, giving four
                    // images per row.
                    return if (listAdapter.getItemViewType(position) == 2) 4 else 1
                }
            }
        }

        binding.recyclerView.apply {
            adapter = listAdapter
            this.layoutManager = layoutManager
        }

        binding.toolbar.title = args.title
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)

        binding.toolbar.setNavigationOnClickListener { view ->
            view.findNavController().navigateUp()
        }

        // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
        albumViewModel.images.observe(viewLifecycleOwner) { images ->
            val filtered = images.filter { it.bucketId == args.bucketId }
            val displayItems = filtered
                .map { MediaListAdapter.ListItem.ImageItem(it) }

            listAdapter.submitList(displayItems)
        }

        // Every selection change recomputes the counts by URI so the adapter can mark the selected
        // images.
        imagesViewModel.imagesLiveData.observe(viewLifecycleOwner) { images ->
            listAdapter.setSelectedCounts(imagesViewModel.countByUri())
        }
    }

    private fun onUriPicked(uri: Uri) {
        // The coroutine is tied to the fragment's lifecycle and runs on the main thread, where the
        // toast must be shown.
        lifecycleScope.launch(Dispatchers.Main) {
            // Unreadable URIs are rejected with a short toast and never reach the selection.
            if (!MediaFilesKt.isReadable(uri, requireContext())) {
                Toast.makeText(requireContext(), R.string.error_cannot_read_uri, Toast.LENGTH_SHORT).show()
                return@launch
            }

            imagesViewModel.addImage(uri)
        }
    }
}
