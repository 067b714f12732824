/*
 * Connects an edit view and its view model in both directions once attach() is called. Each
 * project state the view model emits is pushed into the view, and the view's listener events
 * become view-model calls. Element changes, sticker duplication and sticker removal update the
 * layers and then publish the project, while selection only posts the chosen layer. Draw failures
 * and text edits go through the fragment, which supplies the coroutine scope, the activity and the
 * fragment manager.
 */
package app.edit.task

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.qixinginc.module.editview.EditView
import app.edit.EditElement
import app.editview.model.EditViewModel
import app.image.decode.LoadState
import ui.textcolor.dialog.TextColorDialogFragment
import sticker.StickerLayer
import sticker.text.TextSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Mediator(
    var fragment: Fragment,
    val viewModel: EditViewModel,
    val view: EditView,
) {
    fun attach() {
        // viewLifecycleOwner is only available while the fragment has a view, so attach() must run
        // after the view is created; the observer stops when that view is destroyed.
        viewModel.projectState.observe(fragment.viewLifecycleOwner) {
            view.setEditInfo(it)
        }
        view.setListener(object : EditView.Listener {
            override fun onElementSelected(element: EditElement?) {
                viewModel.postSelectedLayer(element)
            }

            override fun onElementChanged(element: EditElement?) {
                viewModel.refreshLayers(element)
                viewModel.publishProject()// upgrade data
            }

            override fun onDrawFailed(actionResult: LoadState) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // Only degraded results trigger a re-render and republish; any other failed
                    // result is dropped.
                    if (actionResult.isDegraded()) {
                        val activity = fragment.requireActivity()
                        viewModel.renderTo(activity, DrawFailedHandler)
                        viewModel.publishProject()// upgrade data
                    }
                }
            }

            override fun onStickerDuplicated(stickerLayer: StickerLayer) {
                viewModel.duplicateLayer(stickerLayer)
                viewModel.publishProject()// upgrade data
            }

            override fun onStickerRemoved(stickerLayer: StickerLayer) {
                viewModel.removeLayer(stickerLayer)
                viewModel.publishProject()// upgrade data
            }

            override fun onStickerTextEdit(stickerLayer: StickerLayer) {
                // The dialog only opens for text stickers; edit requests on any other content do
                // nothing.
                if (stickerLayer.content is TextSticker) {
                    val dialog = TextColorDialogFragment(
                        stickerLayer,
                        (stickerLayer.content as TextSticker).data
                    )
                    dialog.show(fragment.parentFragmentManager, "update Text")
                }
            }
        })
    }
}
