/*
 * Shows a four-column grid of preset solid colors and applies the picked one as the background of
 * the project being edited. onCreateView inflates the binding. onViewCreated then builds the
 * adapter with a click handler, sets up the grid and submits the colors, each wrapped with its
 * index as id. A click starts a main-thread coroutine that builds a SolidColorSticker from the
 * color, sets it as the free background, and then asks the view model to publish and render. The
 * view model comes from the activity's store, so other screens of the same activity share this
 * state.
 */
package app.tabs.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.color.adapter.ColorBackgroundAdapter
import app.color.model.ColorBackgroundModel
import app.databinding.FragmentEditWorkspaceFreeColorBinding
import app.editview.model.EditViewModel
import editview.sticker.layer.SolidColorSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ColorBackgroundFragment: Fragment() {

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: FragmentEditWorkspaceFreeColorBinding

    // Shared with the hosting activity
    private val viewModel: EditViewModel by createViewModelLazy(
        EditViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditWorkspaceFreeColorBinding.inflate(inflater, container, false)
        // Exposes the fragment to the layout's binding expressions.
        binding.fragment = this
        return binding.root
    }

    /**
     * Colors are resolved against the current context, so this needs the fragment attached. List
     * order fixes both the grid order and each item's id. With eleven entries, the grid has two
     * full rows of four and three cells in a third row.
     */
    private fun createColorList(): List<ColorBackgroundModel> {
        return mutableListOf(
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.white)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_dark)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_green_light)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_orange_light)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_red_light)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.black)),
            ColorBackgroundModel(ContextCompat.getColor(requireContext(), android.R.color.holo_purple))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // it is the clicked ColorBackgroundModel, and its value goes straight into the sticker.
        val adapter = ColorBackgroundAdapter(ColorBackgroundAdapter.ColorBackgroundHandler {
            // lifecycleScope ties the work to the fragment, so it is cancelled once the fragment
            // is destroyed.
            lifecycleScope.launch(Dispatchers.Main){
                val solidColorSticker = SolidColorSticker(it.value)

                viewModel.setByFreeBackground(solidColorSticker, 1, 1)

                viewModel.publishProject()

                viewModel.renderTo(requireActivity()) {
                }
                viewModel.publishProject()
            }

        })

        // The span count of 4 must match the 4 returned in getSpanSize so that a full-width item
        // fills exactly one row.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 1 takes the full row, all others one cell
                return when (adapter.getItemViewType(position)) {
                    1 -> 4
                    else -> 1
                }
            }
        }

        with(binding.recyclerView) {
            this.adapter = adapter
            layoutManager = gridLayoutManager
        }

        // Index ids stay unique and stay the same across submissions while the order is kept, so
        // re-submitting the list lets the diff match each row to itself.
        adapter.submitList(createColorList().mapIndexed { index, it ->
            ColorBackgroundAdapter.ListItem.ColorBackgroundItem(
                index.toLong(),
                it
            )
        })
    }
}
