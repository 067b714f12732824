/*
 * Loads the images whose Uris arrive in the activity's intent, shows them in a list the user can
 * reorder by dragging and prune, then saves the chosen order through SaveToGallery and opens
 * ResultActivity with the saved Uri. onViewCreated watches the activity-scoped inited flag and
 * calls loadImages only while it is false. loadImages probes each image's size, puts the list into
 * pickerViewModel and then sets the flag. Every items emission rebuilds the adapter, and
 * sendSelection reads the current order back from that adapter.
 */
package com.lanbenia.collage.link.horizontal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ProgressDialog
import app.collage.link.task.SaveToGallery
import app.databinding.HorizontalLinkBinding
import app.gallery.nav.ImageListAdapter
import app.gallery.selection.ImageInitViewModel
import app.gallery.selection.ImageItem
import app.gallery.selection.ImageLayoutCalculator
import app.gallery.selection.ImageListViewModel
import app.image.decode.BitmapRequest
import com.lanbenia.collage.result.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HorizontalLinkFragment : Fragment() {
    lateinit var binding: HorizontalLinkBinding
    /**
     * Both view models are scoped to the activity, so the loaded list and the inited flag outlive
     * this fragment's view and are not rebuilt when the view is recreated.
     */
    private val linkViewModel: ImageInitViewModel by activityViewModels()
    private val pickerViewModel: ImageListViewModel by activityViewModels()
    private lateinit var listAdapter: ImageListAdapter

    // Dragging is started from the item's handle, not by long press
    private val touchHelper = ItemTouchHelper(object : SimpleCallback(LEFT or RIGHT, 0) {
        // The drag flags LEFT or RIGHT allow only horizontal moves, and swipe flags of 0 disable
        // swiping. Returning true tells ItemTouchHelper that the adapter applied the move.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Only the adapter's own copy of the list is reordered. pickerViewModel keeps its
            // original order.
            listAdapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }
    })

    private val gallerySaver = SaveToGallery(this, object : SaveToGallery.SaveCallback {
        override fun onSaved(uri: Uri) {
            // The saved image's Uri is passed on under the same "extra_data" key that this screen
            // reads its input Uris from.
            val intent = Intent(requireActivity(), ResultActivity::class.java)
            intent.putExtra("extra_data", uri)
            startActivity(intent)
        }
    })

    fun loadImages() {
        // The coroutine runs on Main so that the dialog and the view model calls happen on the UI
        // thread. Only the size probing switches to IO.
        lifecycleScope.launch(Dispatchers.Main) {
            val loadingDialog = ProgressDialog()
            loadingDialog.show(parentFragmentManager, "loading")

            val imageList = mutableListOf<ImageItem>()
            val imageUris = requireActivity().intent.getParcelableArrayListExtra<Uri>("extra_data")

            // A missing extra still pushes an empty list and marks the list inited, so the
            // observer does not start another load and the dialog is always dismissed.
            if (imageUris == null) {
                pickerViewModel.addItems(imageList)
                linkViewModel.markInited()
                loadingDialog.dismiss()
                return@launch
            }

            // Sizes are probed one at a time, each awaited before the next, so imageList keeps the
            // intent's order.
            imageUris.forEach {
                // Read each image's dimensions off the main thread
                val size = withContext(Dispatchers.IO) {
                    BitmapRequest.helper.probeSize(requireContext(), it)
                }
                val image = ImageItem(it, size)
                imageList.add(image)
            }

            pickerViewModel.addItems(imageList)
            // markInited is called only after addItems, so the items are already published by the
            // time the flag turns true.
            linkViewModel.markInited()
            loadingDialog.dismiss()
        }
    }

    fun closeFragment() {
        requireActivity().finish()
    }

    fun sendSelection() {
        // The adapter's list reflects any drags and deletions, so the saved image follows what the
        // user arranged on screen.
        val items = listAdapter.getItems()
        val layoutCalculator = ImageLayoutCalculator(items, 1)
        gallerySaver.save(layoutCalculator)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HorizontalLinkBinding.inflate(inflater, container, false)
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Images are loaded only while the inited flag is still false; the load calls markInited
        // once the list is added, so the same signal does not load the list a second time.
        linkViewModel.initedLiveData.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        pickerViewModel.itemsLiveData.observe(viewLifecycleOwner) { onItemsChanged(it) }
    }

    private fun onLoadingChanged(isInited: Boolean) {
        if (!isInited) {
            loadImages()
        }
    }

    private fun onItemsChanged(list: MutableList<ImageItem>) {
        // Each emission builds a fresh adapter over a copy of the list. Earlier moves and
        // deletions made in the old adapter are dropped.
        listAdapter = ImageListAdapter(
            list.toMutableList(),
            ImageListAdapter
                .ImageClickListener { },
            ImageListAdapter
                .DeleteClickListener { holder -> listAdapter.removeItem(holder.adapterPosition) },
            ImageListAdapter.DragClickListener(touchHelper::startDrag)
        )
        binding.recyclerView.adapter = listAdapter
        // ItemTouchHelper ignores a repeated attach to the same RecyclerView, so calling this on
        // every list change is harmless.
        touchHelper.attachToRecyclerView(binding.recyclerView)
    }

    fun onEmptyClick() {
    }

    fun onCancel() {
    }
}
