/*
 * Shows the device's gallery images in a five-column grid and turns a tapped image into a new
 * image layer of the shared editing project. The gallery list comes from an activity-scoped
 * GalleryViewModel and is submitted to the adapter again on every change. Taps go to loadBitmap,
 * which feeds the activity-scoped EditViewModel. Camera entries are accepted by the adapter but do
 * nothing here.
 */
package app.collage.edit.sticker.onlineimage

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
import app.databinding.RecyclerBaseBinding
import app.gallery.adapter.MediaListAdapter
import app.gallery.model.GalleryViewModel
import app.image.decode.BitmapRequest
import app.editview.model.EditViewModel
import app.geometry.MediaFilesKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryImageStickerFragment : Fragment() {

    private lateinit var binding: RecyclerBaseBinding

    private val mediaViewModel: GalleryViewModel by activityViewModels()

    private val stickerViewModel: EditViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val mediaListAdapter = MediaListAdapter(
            MediaListAdapter.ImageClickListener(clickListener = { imageItem ->
                loadBitmap(imageItem.image.contentUri)
            }),
            MediaListAdapter.CameraClickListener(clickListener = {
                // No-op
            }),
        )
        val layoutManager = GridLayoutManager(activity, 5)
        // Without this lookup every cell would take one of the five spans; which items fill a
        // whole row depends on the adapter's view types.
        layoutManager.spanSizeLookup = SpanSizeByViewType(mediaListAdapter)

        binding.recyclerView.also { recyclerView ->
            recyclerView.adapter = mediaListAdapter
            recyclerView.layoutManager = layoutManager
        }
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        mediaViewModel.images.observe(viewLifecycleOwner) { images ->
            val items: MutableList<MediaListAdapter.ListItem> = mutableListOf()
            // Only ImageItem entries are built, so the submitted list never holds a camera entry.
            images.forEach { image ->
                items.add(MediaListAdapter.ListItem.ImageItem(image))
            }

            mediaListAdapter.submitList(items)
        }
    }

    private fun loadBitmap(uri: Uri) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A URI that can't be read stops here with a short toast, before any layer is added.
            if (!MediaFilesKt.isReadable(uri, requireContext())) {
                Toast.makeText(requireContext(), R.string.no_images, Toast.LENGTH_SHORT).show()
                return@launch
            }
            // The layer gets the URI together with a size probed from it. The project is then
            // rendered into the activity and published, in that order, all on the main thread.
            stickerViewModel.addImageLayer(BitmapRequest(
                uri,
                BitmapRequest.helper.probeSize(requireContext(), uri)
            ))
            stickerViewModel.renderTo(requireActivity()) {

            }
            stickerViewModel.publishProject()
        }
    }

    private class SpanSizeByViewType(
        private val adapter: MediaListAdapter,
    ) : GridLayoutManager.SpanSizeLookup() {
        // Items of view type 2 take the whole row of the five-column grid
        override fun getSpanSize(position: Int) =
            when (adapter.getItemViewType(position)) {
                2 -> 5
                else -> 1
            }
    }
}
