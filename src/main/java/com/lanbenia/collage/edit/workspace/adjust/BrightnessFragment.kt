/*
 * Lets the user adjust brightness one editable layer at a time. The layer selected in the shared
 * EditViewModel gets a BrightnessFilter built on its scaled bitmap. Slider moves set the filter's
 * brightness, and each filtered bitmap is shown by storing it as the layer's thumbnail and
 * redrawing the EditView. Slider values per layer are kept in adjustingList, keyed by serial
 * number. Cancel clears every preview thumbnail. Save reruns the filter off the main thread on
 * each changed layer's loaded bitmap, writes the result into that layer's BitmapRequest and
 * navigates back.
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
import app.databinding.BrightnessFragmentBinding
import app.gpu.filter.BrightnessFilter
import app.gpu.filter.GlBitmapFilter
import app.dialog.ProgressDialog
import app.edit.EditElement
import app.image.decode.BitmapRequest
import app.image.decode.LoadState
import app.editview.model.EditViewModel
import app.editview.model.StickerGroup
import sticker.StickerLayer
import com.google.android.material.slider.Slider
import com.lanbenia.collage.R
import com.qixinginc.module.editview.EditView
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrightnessFragment : Fragment() {

    private lateinit var binding: BrightnessFragmentBinding

    private val viewModel: EditViewModel by activityViewModels()

    /**
     * Slider value remembered for one layer, together with the layer's BitmapRequest, whose
     * thumbnail carries the live preview; a value of 0f means the layer is unchanged.
     */
    private data class AdjustingInfo(
        val layerId: Int, val adjustingImage: BitmapRequest, var value: Float
    )

    /**
     * Holds one entry per layer visited on this screen; entries are only added here and are walked
     * by save and cancel.
     */
    private val adjustingList = ArrayList<AdjustingInfo>()

    private fun setEditInfo(editInfo: StickerGroup) {
        binding.editView.setEditInfo(editInfo)
    }

    /**
     * Entry that slider moves write into; it stays null until a layer with a scaled bitmap has
     * been selected.
     */
    private var currentAdjusting: AdjustingInfo? = null

    /**
     * A null element, a missing controlInfo or a missing scaled bitmap returns early and leaves
     * the previous layer and filter active.
     */
    private fun onElementChanged(element: EditElement?) {
        element ?: return
        val controlInfo = element.controlInfo ?: return
        val sourceBitmap = controlInfo.scaledBitmap ?: return
        // Reuses the stored entry, so a layer set to 0.4, left and reselected shows 0.4 on the
        // slider again; a first visit starts at 0f.
        val adjusting = adjustingList.find { it.layerId == element.serialNumber } ?: run {
            val new = AdjustingInfo(element.serialNumber, controlInfo, 0f)
            adjustingList.add(new)
            new
        }
        currentAdjusting = adjusting

        // This is a programmatic set, so fromUser is false and onSliderChanged does not apply it
        // again.
        binding.slider.value = adjusting.value

        // Only one preview filter exists at a time; the previous layer's filter is released before
        // a new one is built on this layer's scaled bitmap.
        brightnessFilter?.release()
        brightnessFilter = BrightnessFilter(sourceBitmap).apply {
            listener = object : GlBitmapFilter.BitmapListener {
                override fun onBitmapReady(bitmap: Bitmap) {
                    Log.e("test", "onBitmapChanged")
                    // 将调整过的Bitmap放到thumbnail中，并刷新编辑框.
                    adjusting.adjustingImage.thumbnail = bitmap
                    // post queues the redraw on the view's UI thread.
                    binding.editView.post {
                        binding.editView.invalidate()
                    }
                }
            }
        }
    }

    private var brightnessFilter: BrightnessFilter? = null

    /**
     * Only user drags reach the filter, so the programmatic set in onElementChanged is ignored.
     */
    private fun onSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) applyBrightness(value)
    }

    private fun applyBrightness(value: Float) {
        currentAdjusting?.value = value
        brightnessFilter?.setBrightness(value)
    }

    /**
     * Dropping every thumbnail discards all previews; the source and scaled bitmaps were not
     * changed on this screen.
     */
    fun onCancelClicked() {
        adjustingList.forEach {
            it.adjustingImage.thumbnail = null
        }
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
    }

    fun onSaveClicked() {
        // This local list shadows the field. Only layers with a non-zero value are processed, and
        // zero-valued layers just lose their preview thumbnail.
        val adjustingList = ArrayList<AdjustingInfo>()
        this.adjustingList.forEach {
            if (it.value != 0f) {
                adjustingList.add(it)
            } else {
                it.adjustingImage.thumbnail = null
            }
        }
        // With nothing to save, no dialog is shown and the screen stays open.
        if (adjustingList.size > 0) {
            lifecycleScope.launch(Dispatchers.Main) {
                val loadingDialog = ProgressDialog()
                loadingDialog.show(parentFragmentManager, "loading")
                withContext(Dispatchers.Default) {
                    adjustingList.indices.forEach { i ->
                        val adjusting = adjustingList[i]
                        val requester = adjusting.adjustingImage
                        // Loads the layer's bitmap on Dispatchers.Default; a null result skips the
                        // filtering but still reports progress.
                        val adjustingSource = requester.loadBitmap(requireContext())
                        if (adjustingSource != null) {
                            // Uses a fresh lock per layer. The coroutine blocks on the condition
                            // until the listener has delivered, so layers are filtered one after
                            // another.
                            val lock = ReentrantLock()
                            val condition = lock.newCondition()
                            var delivered = false
                            val filter = BrightnessFilter(adjustingSource)
                            filter.listener = object : GlBitmapFilter.BitmapListener {
                                override fun onBitmapReady(bitmap: Bitmap) {
                                    filter.release()
                                    // 替换控制图片信息, 即用调整过亮度的bitmap覆盖掉controlInfo中的所有bitmap。
                                    requester.uri = null
                                    requester.sourceBitmap = bitmap
                                    requester.scaledBitmap = requester.thumbnail
                                    requester.thumbnail = null
                                    lock.withLock {
                                        delivered = true
                                        condition.signal()
                                    }
                                }
                            }
                            // The await below relies on this brightness change to produce the
                            // bitmap the listener receives.
                            filter.setBrightness(adjusting.value)
                            lock.withLock {
                                while (!delivered) condition.await()
                            }
                        }
                        withContext(Dispatchers.Main) {
                            loadingDialog.setProgress(i * 100 / adjustingList.size)
                        }
                    }
                    // Dismisses the dialog and navigates back only after every layer has been
                    // processed.
                    withContext(Dispatchers.Main) {
                        loadingDialog.dismiss()
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BrightnessFragmentBinding.inflate(inflater, container, false)
        binding.fragment = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the preview filter together with the view.
        brightnessFilter?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.projectState.observe(viewLifecycleOwner) {
            setEditInfo(it)
        }
        binding.editView.setListener(object : EditView.Listener {
            override fun onElementSelected(element: EditElement?) {
                element ?: return
                // Only editable elements become the selected layer, and the selectedLayer observer
                // then routes them to onElementChanged.
                if (element.isEditable) {
                    viewModel.postSelectedLayer(element)
                }
            }

            override fun onElementChanged(element: EditElement?) {
                element ?: return
                if (element.isEditable) {
                    // When a drag on an editable element ends, its layers are refreshed and the
                    // project is published again.
                    viewModel.refreshLayers(element)
                    viewModel.publishProject()
                }
            }

            override fun onStickerDuplicated(stickerLayer: StickerLayer) {}
            override fun onStickerRemoved(stickerLayer: StickerLayer) {}
            override fun onStickerTextEdit(stickerLayer: StickerLayer) {}
            override fun onDrawFailed(actionResult: LoadState) {}
        })
        viewModel.selectedLayer.observe(viewLifecycleOwner) {
            onElementChanged(it)
        }
        binding.slider.addOnChangeListener { slider, value, fromUser ->
            onSliderChanged(slider, value, fromUser)
        }
    }

}
