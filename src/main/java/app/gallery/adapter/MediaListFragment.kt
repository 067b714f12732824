/*
 * Shows the device's images in a four-column grid grouped under date headers, with a camera tile
 * and native ad rows, and adds tapped or newly captured images to a selection shared with the
 * activity. Images come from GalleryViewModel and ads from the remote config fetch; each source
 * fills its own list, and refreshList merges them so either can update alone. A tap or a capture
 * goes through addItem, which checks that the URI can be read before it goes to
 * ImageSelectionViewModel. Selection changes then flow back to the adapter as per-URI counts.
 */
package app.gallery.adapter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenia.collage.R
import app.databinding.FragmentGalleryMediaListBinding
import app.gallery.capture.CameraCaptureHelper
import app.gallery.model.ImageSelectionViewModel
import app.gallery.model.MediaStoreImage
import app.gallery.model.SelectedItem
import app.gallery.model.GalleryViewModel
import app.geometry.MediaFilesKt
import sdk.ad.NativeAd
import sdk.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 媒体列表界面：展示本地媒体（照片/相机），并支持多选。
 */
class MediaListFragment : BaseFragment() {

    private lateinit var binding: FragmentGalleryMediaListBinding

    private val mediaViewModel: GalleryViewModel by activityViewModels()
    private val selectionViewModel: ImageSelectionViewModel by activityViewModels()

    /**
     * The camera lambda reads picker only when the tile is tapped, so it can name picker even
     * though picker is declared below.
     */
    private val adapter = MediaListAdapter(
        MediaListAdapter.ImageClickListener { item ->
            if (activity != null) {
                addItem(item.image.contentUri)
            }
        },
        MediaListAdapter.CameraClickListener {
            picker.checkAndOpenCamera()
        }
    )
    /**
     * These are the dated image rows plus the camera tile, rebuilt on each image update. adItems
     * holds the ads apart so a new image list does not drop them.
     */
    private val items = ArrayList<MediaListAdapter.ListItem>()
    private val adItems = ArrayList<MediaListAdapter.ListItem.AdsItem>()

    /**
     * After a capture, the new URI is selected and the image list is reloaded, so the photo also
     * shows up in the grid.
     */
    private val picker = CameraCaptureHelper(this, object : CameraCaptureHelper.Callback {
        override fun onImageReady(uri: Uri) {
            addItem(uri)
            mediaViewModel.loadImages()
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryMediaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The column count of 4 must match the span that full-width rows return below.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // view types 2 and 3 take the full row
            override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
                2 -> 4
                3 -> 4
                else -> 1
            }
        }

        binding.recyclerView.apply {
            adapter = this@MediaListFragment.adapter
            layoutManager = gridLayoutManager
        }

        mediaViewModel.images.observe(viewLifecycleOwner) { onImagesChanged(it) }
        selectionViewModel.imagesLiveData.observe(viewLifecycleOwner) { onSelectionChanged(it) }
        remoteConfig().fetchList("media_list", 1) { clear: Boolean, data: List<NativeAd> ->
            onAdsLoaded(clear, data)
        }
    }

    private fun addItem(uri: Uri) {
        // requireContext throws if the fragment is detached by the time the coroutine runs. An
        // unreadable URI only shows a toast and is never added to the selection.
        lifecycleScope.launch(Dispatchers.Main) {
            val ctx = requireContext()
            if (!MediaFilesKt.isReadable(uri, ctx)) {
                Toast.makeText(requireContext(), R.string.error_file_not_found, Toast.LENGTH_SHORT).show()
                return@launch
            }
            selectionViewModel.addImage(uri)
        }
    }

    private fun onImagesChanged(images: List<MediaStoreImage>) {
        items.clear()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // No formatted date equals this starting value, so the first image always opens a header.
        var previousDate = "unknown"
        images.forEach { image ->
            val headerDate = formatter.format(image.dateAdded)
            // A header is added each time the day changes. For example, two images from one day
            // and then one from the next give [Date, Image, Image, Date, Image].
            if (headerDate != previousDate) {
                previousDate = headerDate
                items.add(MediaListAdapter.ListItem.DateItem(headerDate))
            }
            items.add(MediaListAdapter.ListItem.ImageItem(image))
        }

        // The camera tile goes after the first header, so the example becomes [Date, Camera,
        // Image, Image, Date, Image]. With no images it is the only row.
        if (images.isNotEmpty()) {
            items.add(1, MediaListAdapter.ListItem.CameraItem())
        } else {
            items.add(0, MediaListAdapter.ListItem.CameraItem())
        }
        refreshList()
    }

    /** 选择结果变化：更新多选计数 */
    private fun onSelectionChanged(images: List<SelectedItem>) {
        // The list passed in is ignored. The counts are read from the view model instead.
        adapter.setSelectedCounts(selectionViewModel.countByUri())
    }

    private fun onAdsLoaded(clear: Boolean, data: List<NativeAd>) {
        // Batches that are not marked clear, and empty batches, are skipped, so the previous ads
        // stay on screen.
        if (!clear || data.isEmpty()) return
        adItems.clear()
        data.forEach { adItems.add(MediaListAdapter.ListItem.AdsItem(it)) }
        refreshList()
    }

    private fun scrollToTop(list: ArrayList<MediaListAdapter.ListItem>) {
        if (list.isNotEmpty()) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    private fun refreshList() {
        val list = arrayListOf<MediaListAdapter.ListItem>()
        // Ads always come before the dated rows.
        list.addAll(adItems)
        list.addAll(items)
        // The commit callback runs once the diff has been applied, so scrolling to the top then
        // acts on the new rows.
        adapter.submitList(list) {
            scrollToTop(list)
        }
    }
}
