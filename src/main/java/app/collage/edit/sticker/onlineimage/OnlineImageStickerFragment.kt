/*
 * Shows online stickers in a grid grouped under category headers, keeps a horizontal category
 * strip in sync with the grid, and adds a tapped sticker to the edited project as an image layer.
 * Each emission of the images LiveData rebuilds three lookup maps that tie categories, strip
 * positions and grid positions together. The category click handler and the grid scroll listener
 * read these maps to move one list to match the other. Native ads are kept apart from the stickers
 * and merged with them by updateStickerList whenever either set changes.
 */
package app.collage.edit.sticker.onlineimage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenia.collage.R
import sdk.ad.NativeAd
import app.background.viewmodel.ItemGroup
import app.background.viewmodel.MediaItem
import sdk.base.BaseFragment
import app.databinding.FragmentEditWorkspaceStickerOnlineImageBinding
import app.dialog.ProgressDialog
import app.editview.model.EditViewModel
import app.image.decode.BitmapRequest
import app.onlineimage.adapter.OnlineCategoryListAdapter
import app.onlineimage.adapter.OnlineImageListAdapter
import app.onlineimage.adapter.OnlineImageListAdapter.ListItem
import app.onlineimage.adapter.OnlineImageListAdapter.ListItem.AdsItem
import app.sticker.image.model.OnlineStickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/** The grid position at which updateStickerList puts the ads; adsBefore counts by it too. */
private const val AD_POSITION = 11

class OnlineImageStickerFragment : BaseFragment() {

    private lateinit var binding: FragmentEditWorkspaceStickerOnlineImageBinding
    private lateinit var onlineCategoryAdapter: OnlineCategoryListAdapter
    private val categoryViewModel: OnlineStickerViewModel by activityViewModels()
    private val stickerViewModel: EditViewModel by activityViewModels()
    /**
     * Created when the fragment is constructed; a tap on an image item goes straight to
     * loadBitmap.
     */
    private val stickerAdapter = OnlineImageListAdapter(OnlineImageListAdapter.ImageClickListener { loadBitmap(it) })
    /**
     * Headers and images live here and ads in adItems, so either can be replaced and the two
     * merged again without rebuilding the other.
     */
    private val stickerItems = arrayListOf<ListItem>()
    private val adItems = arrayListOf<AdsItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditWorkspaceStickerOnlineImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span count of 5 must match the spans returned below, or full-row items would not
        // fill their row.
        val layoutManager = GridLayoutManager(activity, 5).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View types 1 and 2 take the full row
                    return when (stickerAdapter.getItemViewType(position)) {
                        1 -> 5
                        2 -> 5
                        else -> 1
                    }
                }
            }
        }
        binding.stickerList.adapter = stickerAdapter
        binding.stickerList.setLayoutManager(layoutManager)

        // These maps are filled by populateCategories: category to the index of its header,
        // index of an image to its strip position, and strip position to its category. The
        // indices are into stickerItems, the grid without its ads (see adsBefore).
        val tabPositionSticker = hashMapOf<ItemGroup, Int>()
        val stickerTabPosition = hashMapOf<Int, Int>()
        val tabPositionOnlineCategory = hashMapOf<Int, ItemGroup>()
        // Stays false until the user drags the grid, so scrolls started from a category tap do not
        // feed back into the strip selection.
        var canScroll = false
        onlineCategoryAdapter = OnlineCategoryListAdapter(itemClickListener = OnlineCategoryListAdapter.CategoryClickListener {
            val position = tabPositionSticker[it]?.let { index -> index + adsBefore(index) }
            if (position != null) {
                // Cleared before the programmatic scroll so that onScrolled ignores it until the
                // next drag.
                canScroll = false
                layoutManager.scrollToPosition(position)
                // The offset is the span of fully visible rows' indices, e.g. first 3 and last 17
                // give an offset of 14.
                layoutManager.scrollToPositionWithOffset(
                    position,
                    abs(
                        layoutManager.findFirstCompletelyVisibleItemPosition() -
                            layoutManager.findLastCompletelyVisibleItemPosition()
                    )
                )
            }
            // The tapped category is marked selected even when it has no header position.
            onlineCategoryAdapter.setSelectedCategory(it)
        })
        binding.categoryList.setAdapter(onlineCategoryAdapter)
        binding.stickerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a drag enables syncing; settling or flinging alone leaves the flag as it
                // is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canScroll = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (canScroll) {
                    // Header rows have no entry in stickerTabPosition, so while a header is first
                    // fully visible the strip is left unchanged.
                    val stickerPosition = layoutManager.findFirstCompletelyVisibleItemPosition().let { it - adsBefore(it) }
                    val categoryPosition = stickerTabPosition[stickerPosition]
                    if (categoryPosition != null) {
                        binding.categoryList.smoothScrollToPosition(categoryPosition)
                        val category: ItemGroup? = tabPositionOnlineCategory[categoryPosition]
                        if (category != null) {
                            onlineCategoryAdapter.setSelectedCategory(category)
                        }
                    }
                }
            }
        })

        // Every new category list rebuilds the maps and both adapters' contents.
        categoryViewModel.images.observe(viewLifecycleOwner) {
            populateCategories(tabPositionSticker, tabPositionOnlineCategory, stickerTabPosition, it)
        }

        // Requests one native ad for the media_list placement; the callback merges it into the
        // grid.
        remoteConfig().fetchList(
            "media_list",
            1,
        ) { isLoaded, ads ->
            onAdsLoaded(isLoaded, ads)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun loadBitmap(mediaItem: MediaItem) {
        // Runs on the main thread so the dialog can be shown and updated directly from the
        // progress callbacks.
        lifecycleScope.launch(Dispatchers.Main) {
            val progressDialog = ProgressDialog().apply {
                setListener(object : ProgressDialog.ActionListener {
                    override fun onCancel() {
                        // Cancels the download as well as closing the dialog.
                        mediaItem.asset.cancel()
                        dismiss()
                    }

                    override fun isCancelable(): Boolean {
                        return true
                    }
                })
            }
            progressDialog.show(parentFragmentManager, "loading")
            val uri = mediaItem.asset.getDataUri(requireContext()) {
                progressDialog.setProgress(it)
                progressDialog.setMessage(requireContext().getString(R.string.dialog_loading_downloading, it))
            }
            // When no uri is returned, nothing is added and the dialog is just dismissed.
            uri?.let {
                // The image size is probed from the uri before the BitmapRequest is built.
                val size = BitmapRequest.helper.probeSize(requireContext(), uri)
                stickerViewModel.addImageLayer(BitmapRequest(uri, size))
                stickerViewModel.renderTo(requireActivity()) {
                    progressDialog.setProgress(it)
                    progressDialog.setMessage(requireContext().getString(R.string.dialog_loading_loading, it))
                }
                // Published only after rendering has finished.
                stickerViewModel.publishProject()
            }
            // Reached on both the success and the null-uri path.
            progressDialog.dismiss()
        }
    }

    private fun populateCategories(
        tabPositionSticker: HashMap<ItemGroup, Int>,
        tabPositionOnlineCategory: HashMap<Int, ItemGroup>,
        stickerTabPosition: HashMap<Int, Int>,
        list: List<ItemGroup>
    ) {
        val items = arrayListOf<OnlineCategoryListAdapter.ListItem>()
        val stickerItemList = arrayListOf<ListItem>()
        tabPositionSticker.clear()
        tabPositionOnlineCategory.clear()
        stickerTabPosition.clear()
        // For categories A with two images and B with one, the grid becomes A(0), a1(1), a2(2),
        // B(3), b1(4), giving A→0 and B→3, image positions 1,2→0 and 4→1, and strip positions 0→A
        // and 1→B.
        list.forEachIndexed { _, category ->
            val tabPosition = items.size
            items.add(OnlineCategoryListAdapter.ListItem.CategoryItem(category))
            tabPositionSticker[category] = stickerItemList.size
            tabPositionOnlineCategory[tabPosition] = category
            stickerItemList.add(ListItem.CategoryItem(category))
            category.items.forEachIndexed { _, item ->
                stickerTabPosition[stickerItemList.size] = tabPosition
                stickerItemList.add(ListItem.ImageItem(item))
            }
        }
        // The first category is selected by default, so the list must hold at least one entry.
        onlineCategoryAdapter.setSelectedCategory(list[0])
        onlineCategoryAdapter.submitList(items)
        stickerItems.clear()
        stickerItems.addAll(stickerItemList)
        updateStickerList()
    }

    private fun onAdsLoaded(isLoaded: Boolean, ads: List<NativeAd>) {
        // A failed or empty ad load keeps whatever ads were shown before.
        if (isLoaded && ads.isNotEmpty()) {
            adItems.clear()
            for (i in ads.indices) {
                adItems.add(AdsItem(ads[i]))
            }
            updateStickerList()
        }
    }

    /**
     * Called after every submit, so each list update returns the grid to its first item.
     */
    private fun scrollToTop(it: ArrayList<ListItem>) {
        if (it.isNotEmpty()) {
            binding.stickerList.smoothScrollToPosition(0)
        }
    }

    /**
     * The number of ads that updateStickerList puts before a sticker item's grid position; an ad
     * row itself counts as the item before it.
     */
    private fun adsBefore(index: Int) = if (index >= AD_POSITION && stickerItems.size > AD_POSITION) adItems.size else 0

    private fun updateStickerList() {
        val items = arrayListOf<ListItem>()
        items.addAll(stickerItems)
        // Ad items are inserted after the first 11 entries
        if (!adItems.isNullOrEmpty() && stickerItems.size > AD_POSITION) {
            // With 30 sticker items and one ad, the ad lands at index 11 and the list holds 31
            // entries; with exactly 11 sticker items no ad is shown.
            items.addAll(AD_POSITION, adItems)
        }
        // The callback runs once the adapter has applied the new list.
        stickerAdapter.submitList(items) { scrollToTop(items) }
    }
}
