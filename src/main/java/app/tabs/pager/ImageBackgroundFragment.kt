/*
 * Shows the activity's gallery images in a four-column grid and turns a tapped image into the
 * editor's background. Whenever the shared gallery list changes, the grid is rebuilt from it. A
 * tap runs loadBitmap, which checks that the URI can be read, probes the image size, wraps the
 * image in an ImageSticker, and gives it to the shared EditViewModel. It then renders and
 * publishes the project.
 */
package app.tabs.pager

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenia.collage.R
import app.databinding.FragmentEditWorkspaceFreeLocalImageBinding
import app.editview.model.EditViewModel
import app.gallery.adapter.MediaListAdapter
import app.gallery.model.GalleryViewModel
import app.gallery.model.MediaStoreImage
import app.geometry.MediaFilesKt
import app.image.decode.BitmapRequest
import editview.sticker.layer.ImageSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageBackgroundFragment : Fragment() {

    lateinit var binding: FragmentEditWorkspaceFreeLocalImageBinding

    // Both view models are shared with the hosting activity
    private val imageViewModel: GalleryViewModel by activityViewModels()
    private val editorViewModel: EditViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentEditWorkspaceFreeLocalImageBinding.inflate(inflater, container, false)
        // The layout binding gets the fragment itself as its viewModel variable.
        binding.viewModel = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = MediaListAdapter(
            imageClickListener = MediaListAdapter.ImageClickListener { item ->
                loadBitmap(item.image.contentUri)
            },
            cameraClickListener = MediaListAdapter.CameraClickListener { }
        )
        val layoutManager = GridLayoutManager(activity, 4)
        // An item of view type 2 takes all four spans, so it fills a row alone; every other item
        // takes one span, giving four per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 2 spans the whole row
                return if (adapter.getItemViewType(position) == 2) 4 else 1
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so a stale
        // adapter is never fed.
        imageViewModel.images.observe(viewLifecycleOwner) { images ->
            submitImages(adapter, images)
        }
    }

    private fun submitImages(adapter: MediaListAdapter, images: List<MediaStoreImage>) {

        val items = mutableListOf<MediaListAdapter.ListItem>()
        images.forEach { image ->
            items.add(MediaListAdapter.ListItem.ImageItem(image))
        }
        // The whole list is replaced on each change; an empty gallery gives an empty grid.
        adapter.submitList(items)
    }

    private fun loadBitmap(uri: Uri) {
        // Runs in the fragment's lifecycle scope, so the work is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // An unreadable URI only shows a hint and returns before any editor state is touched.
            if (!MediaFilesKt.isReadable(uri, requireContext())) {
                Toast.makeText(
                    requireContext(),
                    R.string.hint_code5,
                    Toast.LENGTH_SHORT
                ).show()
                return@launch
            }
            val size =
                BitmapRequest.helper.probeSize(requireContext(), uri)
            BitmapRequest(
                uri,
                size
            ).also { target ->
                val sticker = ImageSticker(
                    target
                )
                // The background must be set before renderTo and publishProject, so that both work
                // on the new sticker.
                editorViewModel.setByFreeBackground(
                    sticker,
                    target.sourceWidth,
                    target.sourceHeight
                )
                editorViewModel.renderTo(requireActivity()) { }
                editorViewModel.publishProject()
            }
        }
    }
}
