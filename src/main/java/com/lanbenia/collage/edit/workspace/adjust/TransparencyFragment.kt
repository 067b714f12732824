/*
 * Lets the user set the opacity of each selected layer in the collage edit view. Selecting a layer
 * creates or reuses an AdjustingInfo keyed by its serial number, remembering the opacity the layer
 * had on arrival. Slider drags write the percentage through the element's setOpacity (read back by
 * its getOpacity), which its content draws with, so the edit view shows the result at once. Cancel
 * puts the remembered opacities back; save keeps them.
 */
package com.lanbenia.collage.edit.workspace.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import app.databinding.AdjustBinding
import app.edit.EditElement
import app.image.decode.LoadState
import app.editview.model.EditViewModel
import sticker.StickerLayer
import com.lanbenia.collage.R
import com.qixinginc.module.editview.EditView

class TransparencyFragment : Fragment() {

    private lateinit var binding: AdjustBinding
    private val viewModel: EditViewModel by activityViewModels()
    /**
     * Holds one entry per layer visited on this screen, so switching layers keeps each layer's
     * chosen opacity and cancel can restore the ones they had.
     */
    private val adjustingInfos = ArrayList<AdjustingInfo>()
    /**
     * The entry the slider edits; it stays null until a layer is selected.
     */
    private var selectedInfo: AdjustingInfo? = null

    /**
     * The content draws with its opacity, so a redraw of the edit view is the preview.
     */
    private fun setOpacityValue(value: Float) {
        selectedInfo?.element?.setOpacity(value.toInt())
        binding.editView.invalidate()
    }

    /**
     * 放弃调整并退出。
     */
    fun onCancelClicked() {
        for (adjustingInfo in adjustingInfos) {
            adjustingInfo.element.setOpacity(adjustingInfo.originalOpacity)
        }
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
    }

    /**
     * 点击保存
     */
    fun onSaveClicked() {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AdjustBinding.inflate(inflater, container, false)
        binding.setFragment(this)
        return binding.root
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
            // A null selection is ignored, and the previous selection stays.
            if (element != null) {
                var adjustingInfo = adjustingInfos.firstOrNull { it.layerId == element.serialNumber }
                if (adjustingInfo == null) {
                    adjustingInfo = AdjustingInfo(element.serialNumber, element, element.opacity)
                    adjustingInfos.add(adjustingInfo)
                }
                selectedInfo = adjustingInfo
                // A programmatic set reports fromUser as false, so the change listener does not
                // reapply it.
                binding.alphaSlider.value = element.opacity.toFloat()
            }
        }
        // Only user drags change the opacity.
        binding.alphaSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                setOpacityValue(value)
            }
        }
    }

    /**
     * Per-layer state: the layer's serial number, the layer, and the opacity (percent) it had when
     * first selected here.
     */
    data class AdjustingInfo(
        val layerId: Int,
        val element: EditElement,
        val originalOpacity: Int,
    )

    companion object
}
