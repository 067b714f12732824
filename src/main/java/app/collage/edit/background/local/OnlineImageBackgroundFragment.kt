/*
 * Shows a four-column grid of online images and turns a tapped image into the workspace
 * background. Both view models are scoped to the activity, so the image list and the edit state
 * are shared with other fragments of that activity. The list comes from observing
 * BackgroundViewModel.images. A tap starts a coroutine that shows a cancelable progress dialog,
 * downloads the image to a data URI, sets it as the background, renders the workspace, publishes
 * the project and then closes the dialog.
 */
package app.collage.edit.background.local

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenia.collage.R
import app.background.viewmodel.BackgroundViewModel
import app.background.viewmodel.MediaItem
import app.databinding.RecyclerListBinding
import app.dialog.ProgressDialog
import app.editview.model.EditViewModel
import app.image.decode.BitmapRequest
import app.onlineimage.adapter.OnlineImageListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineImageBackgroundFragment : Fragment() {

    lateinit var binding: RecyclerListBinding

    /**
     * Activity-scoped, so the list outlives this fragment and is shared with sibling screens.
     */
    private val onlineImageViewModel: BackgroundViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private val workspaceViewModel: EditViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = OnlineImageListAdapter(
            OnlineImageListAdapter.ImageClickListener {
                loadBitmap(it)
            }
        )
        val gridLayoutManager = GridLayoutManager(activity, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items of view type 1 take the whole row
            override fun getSpanSize(position: Int) =
                if (adapter.getItemViewType(position) == 1) 4 else 1
        }
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = gridLayoutManager
        }
        val resource = onlineImageViewModel.images
        // Tied to the view lifecycle, so updates stop once the view is destroyed. Each emission
        // wraps every MediaItem as an ImageItem and submits the whole list again.
        resource.observe(viewLifecycleOwner) {
            val items = mutableListOf<OnlineImageListAdapter.ListItem>()
            it.forEach { mediaItem ->
                items.add(OnlineImageListAdapter.ListItem.ImageItem(mediaItem))
            }
            adapter.submitList(items)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun loadBitmap(mediaItem: MediaItem) {
        // Runs on the main thread so the dialog can be updated directly from the progress
        // callbacks.
        lifecycleScope.launch(Dispatchers.Main) {
            val progressDialog = ProgressDialog()

            progressDialog.setListener(object : ProgressDialog.ActionListener {

                override fun onCancel() {
                    // Cancelling asks the asset to stop its download and closes the dialog.
                    mediaItem.asset.cancel()
                    progressDialog.dismiss()
                }

                override fun isCancelable(): Boolean {
                    return true
                }

            })
            progressDialog.show(parentFragmentManager, "loading")

            // Each progress value drives both the bar and the formatted message.
            val imagePath = mediaItem.asset.getDataUri(requireContext()) { progress ->
                progressDialog.setProgress(progress)
                progressDialog.setMessage(getString(R.string.dialog_loading_downloading, progress))
            }

            // When no path comes back, the background is left unchanged and the dialog just
            // closes.
            imagePath?.let {
                workspaceViewModel.setBackgroundImage(
                    BitmapRequest(
                        it,
                        BitmapRequest.helper.probeSize(requireContext(), it)
                    )
                )
                workspaceViewModel.renderTo(requireActivity()) { progress ->
                    progressDialog.setProgress(progress)
                    progressDialog.setMessage(getString(R.string.dialog_loading_loading, progress))
                }
                // Publishing comes only after rendering has finished.
                workspaceViewModel.publishProject()
            }

            progressDialog.dismiss()
        }

    }

}
