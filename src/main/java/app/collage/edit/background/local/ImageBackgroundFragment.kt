/*
 * Shows the gallery's images in a four-column grid and sets a tapped image as the editor
 * background. Image lists flow from the activity-scoped gallery view model into the adapter. A tap
 * checks the Uri, probes its size, then updates the shared edit view model.
 */
package app.collage.edit.background.local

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
import app.databinding.FragmentEditWorkspaceBackgroundLocalImageBinding
import app.editview.model.EditViewModel
import app.gallery.adapter.MediaListAdapter
import app.gallery.model.GalleryViewModel
import app.geometry.MediaFilesKt
import app.image.decode.BitmapRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageBackgroundFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding : FragmentEditWorkspaceBackgroundLocalImageBinding
    private val mediaViewModel: GalleryViewModel by activityViewModels()
    private val workspaceViewModel: EditViewModel by activityViewModels()

    private fun loadImage(imageUri: Uri) {
        lifecycleScope.launch(Dispatchers.Main) {
            // An unreadable Uri only shows a toast and returns before any view model change.
            if (!MediaFilesKt.isReadable(imageUri, requireContext())) {
                Toast.makeText(
                    requireContext(),
                    R.string.other_errCorrupted,
                    Toast.LENGTH_SHORT
                ).show()
                return@launch
            }
            // The probed size becomes the request's preferred size.
            val request = BitmapRequest.helper.probeSize(requireContext(), imageUri)
                .let { preferredSize -> BitmapRequest(imageUri, preferredSize) }
            // Calls run in order: set background, render into the activity with an empty callback,
            // then publish.
            workspaceViewModel.setBackgroundImage(request)
            workspaceViewModel.renderTo(requireActivity()) {}
            workspaceViewModel.publishProject()
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        binding = FragmentEditWorkspaceBackgroundLocalImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MediaListAdapter(
            imageClickListener = MediaListAdapter.ImageClickListener {
                loadImage(it.image.contentUri)
            },
            cameraClickListener = MediaListAdapter.CameraClickListener {}
        )
        val layoutManager = GridLayoutManager(activity, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 2 take all four spans, a full row; every other item takes one
                // span, so images fill four per row.
                override fun getSpanSize(position : Int) =
                    if (adapter.getItemViewType(position) == 2)
                        4
                    else
                        1
            }
        }
        binding.recyclerView.apply {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }
        // Observing with viewLifecycleOwner ties updates to the view's lifetime; every entry is
        // wrapped as an ImageItem.
        mediaViewModel.images.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list.map { MediaListAdapter.ListItem.ImageItem(it) })
        }
    }
}
