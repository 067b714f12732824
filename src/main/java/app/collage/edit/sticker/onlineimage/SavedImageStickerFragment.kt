/*
 * Shows saved image files as a five-column grid and, when one is tapped, adds that file as a new
 * image layer to the edit project. The file list comes from an activity-scoped view model and is
 * observed for the life of the view. Each update rebuilds the adapter items with fresh ids. A tap
 * probes the image size, adds the layer, renders into the activity and then publishes the project,
 * in that order.
 */
package app.collage.edit.sticker.onlineimage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerContentBinding
import app.editview.model.EditViewModel
import app.image.decode.BitmapRequest
import app.model.file.FileHolder
import app.model.file.SavedImageStickerViewModel
import app.savedimage.adapter.SavedImageListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SavedImageStickerFragment : Fragment() {
    private lateinit var binding: RecyclerContentBinding
    private val imageViewModel by activityViewModels<EditViewModel>()
    private val stickerViewModel by activityViewModels<SavedImageStickerViewModel>()

    /**
     * Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment is destroyed
     * first.
     */
    private fun loadBitmap(file: File) {
        lifecycleScope.launch(Dispatchers.Main) {
            val uri = Uri.fromFile(file)
            // The size is probed before the layer is added because BitmapRequest takes both the
            // uri and the size.
            val size = BitmapRequest.helper.probeSize(requireContext(), uri)
            imageViewModel.addImageLayer(BitmapRequest(uri, size))
            imageViewModel.renderTo(requireActivity()) {}
            imageViewModel.publishProject()
        }
    }

    private fun submitSavedStickers(adapter: SavedImageListAdapter, savedStickers: List<FileHolder>) {
        // Ids restart at zero on every submit, so they follow position rather than file: a list of
        // three files always gets ids 0, 1 and 2.
        var id = 0L
        val items = ArrayList<SavedImageListAdapter.ListItem>()
        savedStickers.forEach {
            items.add(SavedImageListAdapter.ListItem.StickerItem(
                id = id++,
                image = it))
        }
        adapter.submitList(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SavedImageListAdapter(SavedImageListAdapter.ItemClickListener(
            clickListener = {
                loadBitmap(it.image.file)
            }))

        // The grid has five columns, and the span lookup below must return values that match that
        // count.
        val gridLayoutManager = GridLayoutManager(activity, 5).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 1 takes the whole row, every other type a single cell
                    return if (adapter.getItemViewType(position) == 1) 5 else 1
                }
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = gridLayoutManager

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect a second observer.
        stickerViewModel.stickerList.observe(viewLifecycleOwner) {
            submitSavedStickers(adapter, it)
        }
    }
}
