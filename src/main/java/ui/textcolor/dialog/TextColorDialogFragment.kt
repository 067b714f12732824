/*
 * A full-screen dialog edits a text sticker's string and colors. On submit it either swaps the
 * renderer of an existing layer or adds a new text layer through the shared view model, then
 * publishes the project. Palette picks and fill-checkbox toggles both go through applyColor, which
 * keeps textColor and backgroundColor in step with the input's look. buildTextInfo reads those two
 * fields, plus the input's laid-out lines, to measure each line and the whole box. binding and
 * inputMethodManager are set up in onCreateView and onViewCreated, so the binding-called methods
 * rely on those having run.
 */
package ui.textcolor.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.databinding.DialogEditAddTextBinding
import app.editview.model.EditViewModel
import app.color.adapter.SelectionGroup
import app.color.model.ItemModel
import sticker.StickerLayer
import sticker.text.TextData
import sticker.text.TextSticker
import kotlin.math.ceil

/**
 * A non-null stickerLayer means an existing sticker is being edited. textStyle seeds the starting
 * text and colors.
 */
class TextColorDialogFragment(
    private var stickerLayer: StickerLayer? = null,
    private var textStyle: TextData? = null
) : DialogFragment() {

    private val viewModel: EditViewModel by activityViewModels()
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var binding: DialogEditAddTextBinding
    /**
     * Starts as the old text color, or red if there is none. Toggling the checkbox before any pick
     * reapplies this text color, not the old fill.
     */
    private var selectedColor = textStyle?.textColor ?: Color.RED
    private var textColor: Int = textStyle?.textColor ?: Color.RED
    private var backgroundColor: Int = textStyle?.bgColor ?: Color.TRANSPARENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditAddTextBinding.inflate(inflater, container, false)
        binding.fragment = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textInput.requestFocus()
        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard opens at once on the input that has just taken focus.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        // Restores the edited sticker's colors and text in the input.
        textStyle?.run {
            binding.textInput.setBackgroundColor(bgColor)
            binding.textInput.setTextColor(textColor)
            binding.textInput.setText(text)
        }
        val colorList = arrayListOf<ItemModel>()
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_dark)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_green_light)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_orange_light)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_red_light)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.black)))
        colorList.add(ItemModel(ContextCompat.getColor(requireContext(), android.R.color.holo_purple)))

        // The pick is stored so that a later checkbox toggle can reapply it.
        binding.colorList.adapter = SelectionGroup(colorList, SelectionGroup.Selection { colorInfo ->
            selectedColor = colorInfo.color
            applyColor(selectedColor)
        })
        // Starts checked only when the edited sticker already had a non-transparent background.
        binding.fillCheckBox.isChecked = backgroundColor != Color.TRANSPARENT
        binding.fillCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            applyColor(selectedColor)
        }
    }

    // Called from the dialog layout through data binding.
    fun hideKeyboardAndDismiss() {
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        this.dismiss()
    }

    // Called from the dialog layout through data binding; ignores empty input.
    fun submit() {
        if (binding.textInput.text.toString().isEmpty()) return
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        this.dismiss()
        // With a layer, its renderer is replaced in place; without one, a new text layer is added.
        stickerLayer?.let { layer ->
            layer.setRenderer(TextSticker(buildTextInfo()))
        } ?: run {
            viewModel.addTextLayer(buildTextInfo())
        }
        // Runs in both branches, so either change is published.
        viewModel.publishProject()
    }

    private fun applyColor(@ColorInt color: Int) {
        // For example, picking red while checked gives a red background with white text. Picking
        // red while unchecked gives red text on a transparent background.
        if (binding.fillCheckBox.isChecked) {
            backgroundColor = color
            textColor = ContextCompat.getColor(requireContext(), android.R.color.white)
            binding.textInput.setBackgroundColor(backgroundColor)
            binding.textInput.setTextColor(textColor)
        } else {
            backgroundColor = Color.TRANSPARENT
            textColor = color
            binding.textInput.setBackgroundColor(backgroundColor)
            binding.textInput.setTextColor(textColor)
        }
    }

    // Collects each laid-out line of the input with its size and baseline,
    // plus the widest line width and the summed line heights.
    private fun buildTextInfo(): TextData {
        val text = binding.textInput.text.toString()
        val info = TextData(text, textColor, backgroundColor, binding.textInput.paint.textSize)
        val layout = binding.textInput.layout
        val content = binding.textInput.text
        val lineCount = layout.lineCount
        var totalWidth = 0
        var totalHeight = 0
        // With zero lines the result carries no lines and a 0 by 0 box.
        if (lineCount > 0) {
            for (i in 0 until lineCount) {
                val start = layout.getLineStart(i)
                val end = layout.getLineEnd(i)
                val lineText = content.subSequence(start, end).toString()
                val rect = Rect()
                layout.getLineBounds(i, rect)
                // The line's own text width: its bounds span the whole input.
                val w = ceil(layout.getLineWidth(i)).toInt()
                // The height comes from the line bounds, so it includes any spacing the layout
                // gives that line.
                val h = rect.bottom - rect.top
                // The baseline is measured from the top of this line, not the top of the text. A
                // line whose bounds start at 50 with its baseline at 88 stores 38.
                val baseline = layout.getLineBaseline(i) - rect.top
                info.addLine(TextData.TextLine(lineText, w, h, baseline))

                if (w > totalWidth) {
                    totalWidth = w
                }
                totalHeight += h
            }
        }
        info.setRectWidth(totalWidth)
        info.setRectHeight(totalHeight)
        return info
    }
}
