/*
 * Lets the user set the contrast of each editable layer in the collage edit view, previewing on a
 * scaled bitmap and applying the result to the full image on save. Selecting a layer creates or
 * reuses an AdjustingInfo keyed by its serial number and binds a new ContrastFilter, whose output
 * becomes that layer's thumbnail. Slider drags update both the stored value and that filter. On
 * save, each changed layer is reloaded and filtered one at a time on the IO dispatcher, with
 * BitmapApplyCallback waking the loop after each result.
 */
package com.lanbenia.collage.edit.workspace.adjust

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.databinding.FragmentEditAdjustContrastBinding
import app.gpu.filter.ContrastFilter
import app.gpu.filter.GlBitmapFilter
import app.dialog.ProgressDialog
import app.edit.EditElement
import app.image.decode.BitmapRequest
import app.image.decode.LoadState
import app.editview.model.EditViewModel
import sticker.StickerLayer
import com.lanbenia.collage.R
import com.qixinginc.module.editview.EditView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ContrastFragment : Fragment() {

    private lateinit var binding: FragmentEditAdjustContrastBinding
    private val viewModel: EditViewModel by activityViewModels()
    /**
     * Holds one entry per layer visited on this screen, so switching layers keeps each layer's
     * chosen contrast.
     */
    private val adjustingInfos = ArrayList<AdjustingInfo>()
    /**
     * The entry the slider edits; it stays null until a layer with a scaled bitmap is selected.
     */
    private var selectedInfo: AdjustingInfo? = null
    /**
     * Preview filter for the selected layer only; it is replaced when the selection changes and
     * released with the view.
     */
    private var contrastFilter: ContrastFilter? = null

    /**
     * Both writes are needed: the stored value drives saving and the filter call drives the live
     * preview. With no selection, both are skipped.
     */
    private fun setContrastValue(value: Float) {
        selectedInfo?.value = value
        contrastFilter?.setContrast(value)
    }

    /**
     * 放弃调整并退出。
     */
    fun discardAndExit() {
        // Thumbnails hold the preview output, so clearing them leaves the layers unadjusted.
        for (adjustingInfo in adjustingInfos) {
            adjustingInfo.adjustingImage.thumbnail = null
        }
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
    }

    /**
     * 点击保存
     */
    fun onSaveClicked() {
        val adjustingBitmaps = ArrayList<AdjustingInfo>()
        for (adjustingInfo in adjustingInfos) {
            // 1 is the starting value, treated as unchanged; for example, visited layers at 1, 1.4
            // and 1 yield one job, and the others only lose their preview.
            if (adjustingInfo.value != 1f) {
                adjustingBitmaps.add(adjustingInfo)
            } else {
                adjustingInfo.adjustingImage.thumbnail = null
            }
        }
        // With nothing changed, the screen stays open and no dialog is shown.
        if (adjustingBitmaps.size <= 0) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val loadingDialog = ProgressDialog()
            loadingDialog.show(parentFragmentManager, "loading")
            // Full-size loading and filtering run off the main thread, and this IO thread blocks
            // on each image in turn.
            withContext(Dispatchers.IO) {
                for (index in adjustingBitmaps.indices) {
                    val (_, adjustingImage, value) = adjustingBitmaps[index]
                    val bitmap = adjustingImage.loadBitmap(requireContext())
                    if (bitmap != null) {
                        val lock = ReentrantLock()
                        val condition = lock.newCondition()
                        // Each image gets its own filter, which its callback releases, so the
                        // preview filter is untouched.
                        val filter = ContrastFilter(bitmap)
                        val callback = BitmapApplyCallback(
                            filter, adjustingBitmaps[index], lock, condition
                        )
                        filter.setListener(callback)
                        filter.setContrast(value)
                        // 等待滤镜处理完成后的回调唤醒
                        lock.withLock {
                            while (!callback.applied) condition.await()
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // Integer percentage; for example, index 1 with 4 entries gives 25.
                        loadingDialog.setProgress(index * 100 / adjustingBitmaps.size)
                    }
                }
                // The dialog is dismissed and the screen left only after every changed image has
                // been handled.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditAdjustContrastBinding.inflate(inflater, container, false)
        // Exposes this fragment to the layout's data-binding variable.
        binding.fragment = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the preview filter; the filters used during save release themselves.
        contrastFilter?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the edit view in step with the shared project state.
        viewModel.projectState.observe(viewLifecycleOwner) { info ->
            binding.editView.editInfo = info
        }
        binding.editView.setListener(object : EditView.Listener {
            override fun onElementSelected(element: EditElement?) {
                if (element == null) {
                    return
                }
                // Only editable elements become the selection.
                if (element.isEditable) {
                    viewModel.postSelectedLayer(element)
                }
            }

            override fun onElementChanged(element: EditElement?) {
                if (element == null) {
                    return
                }
                // Only editable elements trigger a layer refresh and a project publish.
                if (element.isEditable) {
                    viewModel.refreshLayers(element)
                    viewModel.publishProject()
                }
            }

            override fun onDrawFailed(actionResult: LoadState) {
            }

            override fun onStickerDuplicated(stickerLayer: StickerLayer) {
            }

            override fun onStickerRemoved(stickerLayer: StickerLayer) {
            }

            override fun onStickerTextEdit(stickerLayer: StickerLayer) {
            }
        })
        viewModel.selectedLayer.observe(viewLifecycleOwner) { element ->
            val info = element?.controlInfo
            val scaledBitmap = info?.scaledBitmap
            // Layers without control info or a scaled bitmap are ignored, and the previous
            // selection and filter stay in place.
            if (info != null && scaledBitmap != null && element != null) {
                // Matching by serial number restores the earlier value when the user returns to a
                // layer.
                var adjustingInfo = adjustingInfos.firstOrNull { it.layerId == element.serialNumber }
                if (adjustingInfo == null) {
                    adjustingInfo = AdjustingInfo(element.serialNumber, info, 1f)
                    adjustingInfos.add(adjustingInfo)
                }
                selectedInfo = adjustingInfo
                // A programmatic set reports fromUser as false, so the change listener does not
                // reapply it.
                binding.slider.value = adjustingInfo.value
                // Only one preview filter exists at a time; the old one is released before the new
                // one is built.
                contrastFilter?.release()
                contrastFilter = ContrastFilter(scaledBitmap)
                contrastFilter?.setListener(object : GlBitmapFilter.BitmapListener {
                    override fun onBitmapReady(bitmap: Bitmap) {
                        Log.e("test", "onBitmapChanged")
                        // The filtered preview is stored as the thumbnail, then the view is
                        // invalidated on its own thread to redraw it.
                        adjustingInfo.adjustingImage.thumbnail = bitmap
                        binding.editView.post {
                            binding.editView.invalidate()
                        }
                    }
                })
            }
        }
        // Only user drags change the contrast.
        binding.slider.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) {
                setContrastValue(value)
            }
        }
    }

    /**
     * Per-layer state: the layer's serial number, its image request, and the chosen contrast,
     * which starts at 1.
     */
    data class AdjustingInfo(
        val layerId: Int,
        val adjustingImage: BitmapRequest,
        var value: Float,
    )

    companion object
}
