/*
 * Shows online background images in a four-column grid and, when one is tapped, makes it the
 * editor's background. Images from the shared BackgroundViewModel are kept in onlineItems, and
 * native ads replace adItems. refreshList merges the two into a new list for the adapter each
 * time either changes. A tap goes through the adapter callback to loadBitmap. It downloads the
 * image under a cancelable progress dialog, then sets the image as a free background in the shared
 * EditViewModel, renders it and publishes the project.
 */
package app.tabs.pager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenia.collage.R
import sdk.ad.NativeAd
import app.background.viewmodel.BackgroundViewModel
import app.background.viewmodel.MediaItem
import sdk.base.BaseFragment
import app.databinding.FragmentEditWorkspaceFreeOnlineImageBinding
import app.dialog.ProgressDialog
import app.editview.model.EditViewModel
import app.image.decode.BitmapRequest
import app.onlineimage.adapter.OnlineImageListAdapter
import editview.sticker.layer.ImageSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineImageBackgroundFragment : BaseFragment() {


    private lateinit var binding: FragmentEditWorkspaceFreeOnlineImageBinding
    /**
     * Scoped to the activity's ViewModelStore, so other fragments of the same activity share this
     * instance and its images.
     */
    private val onlineImageViewModel: BackgroundViewModel by createViewModelLazy(BackgroundViewModel::class,
        {requireActivity().viewModelStore},
        {requireActivity().defaultViewModelProviderFactory}
    )

    private val workspaceViewModel: EditViewModel by createViewModelLazy(EditViewModel::class,
        {requireActivity().viewModelStore},
        {requireActivity().defaultViewModelProviderFactory}
    )

    /**
     * Built when the fragment is constructed, and every image tap goes to loadBitmap.
     */
    private val adapter = OnlineImageListAdapter(OnlineImageListAdapter.ImageClickListener {
        loadBitmap(it)
    })

    /**
     * Holds the images of the latest emission; each one replaces the earlier list.
     */
    private val onlineItems = ArrayList<OnlineImageListAdapter.ListItem>()
    /**
     * Swapped out as a whole whenever a non-empty ad list arrives.
     */
    private val adItems = ArrayList<OnlineImageListAdapter.ListItem.AdsItem>()

    @SuppressLint("StringFormatMatches")
    private fun loadBitmap(onlineImage: MediaItem) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Show loading dialog.
            val dialog = ProgressDialog()
            dialog.listener = object : ProgressDialog.ActionListener {
                override fun onCancel() {
                    // Asks the asset to stop its download; getDataUri returning null then makes
                    // the coroutine exit.
                    onlineImage.asset.cancel()
                    dialog.dismiss()
                }

                override fun isCancelable(): Boolean = true
            }
            dialog.show(parentFragmentManager, "loading")

            val context = requireContext()

            val uri = onlineImage.asset.getDataUri(context) { progress ->
                dialog.setProgress(progress)
                dialog.setMessage(requireContext().getString(R.string.dialog_loading_downloading, progress))
            }
            // With no URI the workspace is left untouched and only the dialog is closed.
            if (uri == null) {
                dialog.dismiss()
                return@launch
            }

            // The size is probed first so the request, and so the sticker, carries the width and
            // height passed to the workspace.
            val size = BitmapRequest.helper.probeSize(requireContext(), uri)
            val request = BitmapRequest(uri, size)
            val layer = ImageSticker(request)
            val width = request.sourceWidth
            val height = request.sourceHeight
            // The background must be set before renderTo, and publishProject runs only after
            // rendering finishes.
            workspaceViewModel.setByFreeBackground(layer,width,height)
            // Render the result.
            workspaceViewModel.renderTo(requireActivity()) { progress ->
                dialog.setProgress(progress)
                dialog.setMessage(requireContext().getString(R.string.dialog_loading_loading, progress))
            }
            workspaceViewModel.publishProject()

            // Hide loading dialog.
            dialog.dismiss()
        }



    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditWorkspaceFreeOnlineImageBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = GridLayoutManager(activity, 4)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                val itemViewType = adapter.getItemViewType(position)
                // View types 1 and 2 fill the whole row of four spans, and every other item takes
                // one cell.
                return if (itemViewType == 1 || itemViewType == 2) 4 else 1
            }
        }

        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = manager
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        onlineImageViewModel.images.observe(viewLifecycleOwner) { addOnlineImages(it) }
        // Asks for one native ad for the media_list placement.
        remoteConfig().fetchList("media_list", 1) { enable, ads ->
            @Suppress("UNCHECKED_CAST")
            addAds(enable, ads as List<NativeAd>)
        }
    }

    private fun addOnlineImages(list: List<MediaItem>) {
        onlineItems.clear()
        for (image in list) {
            onlineItems.add(OnlineImageListAdapter.ListItem.ImageItem(image))
        }
        refreshList()
    }

    private fun addAds(enable: Boolean, list: List<NativeAd>) {
        // When ads are disabled or none arrive, earlier ads stay as they were.
        if (!enable) return
        if(list.isNotEmpty()) {
            adItems.clear()
            for (ad in list) {
                adItems.add(OnlineImageListAdapter.ListItem.AdsItem(ad))
            }
            refreshList()
        }
    }

    private fun scrollToTop(newList: ArrayList<OnlineImageListAdapter.ListItem>) {
        if (newList.isEmpty()) return
        binding.recyclerView.apply {
            smoothScrollToPosition(0)
        }
    }

    private fun refreshList() {
        val newList: ArrayList<OnlineImageListAdapter.ListItem> = arrayListOf()
        newList.addAll(onlineItems)
        // Ads go in only after the eighth image. With 12 images and one ad, positions 0–7 are
        // images, 8 is the ad and 9–12 are images, while exactly 8 images show no ad.
        if ((adItems.isNotEmpty()) && onlineItems.size > 8) {
            newList.addAll(8, adItems)
        }
        // The callback runs after the adapter applies the new list, so the scroll sees the updated
        // items.
        adapter.submitList(newList) {
            scrollToTop(newList)
        }
    }
}
