/*
 * Shows the images passed in the activity intent under "extra_data" as a list that can be
 * reordered by dragging a handle or shortened by deleting items. The chosen order is then saved to
 * the gallery, and ResultActivity opens with the saved URI. Both view models live in the
 * activity's store. On view creation the fragment observes an init flag and, while it is false,
 * loads the images once: it probes each size on the IO dispatcher, stores the items and then sets
 * the flag. Every items emission rebuilds the adapter that the drag helper and submitSelection
 * work on.
 */
package com.lanbenia.collage.link.vertical

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ProgressDialog
import app.databinding.VerticalLinkFragmentBinding
import app.gallery.selection.ImageInitViewModel
import app.gallery.selection.ImageItem
import app.gallery.selection.ImageLayoutCalculator
import app.gallery.selection.ImageListViewModel
import app.collage.link.task.SaveToGallery
import app.nav.directions.ImageListAdapter
import app.image.decode.BitmapRequest
import com.lanbenia.collage.result.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerticalLinkFragment : Fragment() {
    /**
     * Because the view model is scoped to the activity, the init flag outlives this fragment's
     * view, so recreating the view does not load the images again.
     */
    private val linkViewModel by createViewModelLazy(ImageInitViewModel::class, {
        requireActivity().viewModelStore
    }, {
        requireActivity().defaultViewModelProviderFactory
    })

    fun onReset() { }

    fun closeActivity() {
        requireActivity().finish()
    }

    fun onRetry() { }

    fun submitSelection() {
        // This reads the adapter's current list, so deletions and drags are included. It needs
        // onImagesLoaded to have run first, or the lateinit adapter throws.
        val items = listAdapter.items

        gallerySaver.save(ImageLayoutCalculator(items, 0))
    }

    /**
     * This runs on each emission of itemsLiveData. toMutableList makes a new list, so removing and
     * moving items change the adapter's copy and not the emitted list.
     */
    private fun onImagesLoaded(items: List<ImageItem>) {
        val list = items.toMutableList()
        val itemClickListener = ImageListAdapter.ImageClickListener { }
        val deleteClickListener = ImageListAdapter.DeleteClickListener {
            // The position is read at click time, so it stays correct after earlier removals or
            // moves.
            listAdapter.removeItem(it.adapterPosition)
        }
        val dragClickListener = ImageListAdapter.DragClickListener {
            touchHelper.startDrag(it)
        }
        listAdapter = ImageListAdapter(
            list, itemClickListener, deleteClickListener, dragClickListener
        )
        binding.recyclerView.adapter = listAdapter
        touchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun onLoadingChanged(isInited: Boolean) {
        // Loading runs only while the flag is false; the load sets the flag once the list is
        // added, so a later view of the same activity skips it.
        if (!isInited) {
            loadImages()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = VerticalLinkFragmentBinding.inflate(inflater, container, false)
        // This hands the fragment to the layout's binding variable.
        binding.fragment = this
        return binding.root
    }

    private fun loadImages() {
        // The coroutine runs on Main so the dialog can be shown and dismissed. Each probe switches
        // to IO and finishes before the next one starts, so three URIs give three probes in intent
        // order. A missing extra still adds an empty list and sets the flag.
        lifecycleScope.launch(Dispatchers.Main) {
            val loadingDialog = ProgressDialog()
            loadingDialog.show(parentFragmentManager, "loading")

            val list = ArrayList<ImageItem>()
            val extraData = requireActivity().intent.getParcelableArrayListExtra<Uri>(
                "extra_data"
            )
            if (extraData != null) {
                for (uri in extraData) {
                    val size = withContext(Dispatchers.IO) {
                        BitmapRequest.helper.probeSize(requireContext(), uri)
                    }
                    list.add(ImageItem(uri, size))
                }
            }
            // The items are stored before the flag is set, so the flag never reports done while
            // the list is still empty.
            selectionViewModel.addItems(list)
            linkViewModel.markInited()

            loadingDialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The init observer is registered before the items observer.
        linkViewModel.initedLiveData.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        selectionViewModel.itemsLiveData.observe(viewLifecycleOwner) { onImagesLoaded(it) }
    }

    private lateinit var listAdapter: ImageListAdapter
    private lateinit var binding: VerticalLinkFragmentBinding
    private val selectionViewModel by createViewModelLazy(ImageListViewModel::class, {
        requireActivity().viewModelStore
    }, {
        requireActivity().defaultViewModelProviderFactory
    })
    // Dragging is started from the item's handle instead of a long press
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
        ) = true.also {
            // Returning true accepts every move. The drag flags allow only UP and DOWN, and the
            // swipe flags are 0, so onSwiped is never triggered.
            listAdapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
        }
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        override fun isLongPressDragEnabled() = false
    })

    /**
     * Once the save finishes, onSaved passes the URI to ResultActivity under the same "extra_data"
     * key that loadImages reads.
     */
    private val gallerySaver = SaveToGallery(
        this, object : SaveToGallery.SaveCallback {
            override fun onSaved(uri: Uri) {
                startActivity(Intent(requireActivity(), ResultActivity::class.java).apply {
                    putExtra("extra_data", uri)
                })
            }
        }
    )
}
