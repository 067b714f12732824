/*
 * Shows a five-column grid of adjust tools for the layer selected in the activity-scoped
 * EditViewModel, and routes taps on them. onViewCreated builds the adapter and then observes
 * selectedLayer. A non-null layer goes to populateTools, which stores it as editor and submits a
 * fresh tool list. A null layer pops this fragment. A tap either navigates to a ratio destination
 * or opens the gallery picker, whose single result becomes the editor's new renderer before the
 * project is rendered and published.
 */
package app.edit.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenia.collage.R
import app.databinding.RecyclerImageBinding
import app.edit.EditElement
import app.edit.adjust.AdjustToolListAdapter.ListItem
import app.editview.model.EditViewModel
import app.image.decode.BitmapRequest
import com.lanbenia.collage.gallery.GalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sticker.image.ImageSticker

class WorkSpaceAdjustFragment : Fragment() {

    private lateinit var binding: RecyclerImageBinding
    private lateinit var adjustToolListAdapter: AdjustToolListAdapter
    /**
     * Set only by populateTools. Until a layer arrives, a picker result updates no renderer.
     */
    private var editor: EditElement? = null
    private val viewModel: EditViewModel by activityViewModels()

    private val imagePickerLauncher = registerForActivityResult(
        GalleryActivity.Contract()
    ) {
        // A null result or any count other than one is ignored.
        if (it?.size == 1) {
            lifecycleScope.launch(Dispatchers.Main) {
                val onNewProjectCreated: (Int) -> Unit = {}
                val uri = it[0]
                val size = BitmapRequest.helper.probeSize(requireContext(), uri)
                // The probed size travels with the uri in the request that the new ImageSticker is
                // built from.
                val request = BitmapRequest(uri, size)
                // The renderer is swapped before renderTo and publishProject, so both already see
                // the picked image.
                editor?.setRenderer(
                    ImageSticker(
                        request
                    )
                )
                viewModel.renderTo(requireActivity(), callback = onNewProjectCreated)
                viewModel.publishProject()
            }

        }
    }

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * The original ratio is always offered. Square, portrait and landscape are added only for an
     * editable editor, so a non-editable layer gets a single cell. Each call replaces the whole
     * list.
     */
    fun populateTools(editor: EditElement) {
        this.editor = editor
        val tools = ArrayList<ListItem>()


        val original = ListItem.AdjustToolItem(
            AdjustTool(
                2,
                R.drawable.ic_adjust_ratio_original,
                R.string.adjust_desc_ratio_original
            ),
        )

        tools += original

        if (editor.isEditable) {
            val square = ListItem.AdjustToolItem(
                AdjustTool(
                    0,
                    R.drawable.ic_adjust_ratio_square,
                    R.string.adjust_desc_ratio_square
                ),
            )

            val portrait = ListItem.AdjustToolItem(
                AdjustTool(
                    1,
                    R.drawable.ic_adjust_ratio_portrait,
                    R.string.adjust_desc_ratio_portrait
                ),
            )

            val landscape = ListItem.AdjustToolItem(
                AdjustTool(
                    3,
                    R.drawable.ic_adjust_ratio_landscape,
                    R.string.adjust_desc_ratio_landscape
                )
            )
            tools += square
            tools += portrait
            tools += landscape
        }
        // adjustToolListAdapter is assigned in onViewCreated before the observer that calls this
        // method is registered.
        adjustToolListAdapter.submitList(tools)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerImageBinding.inflate(inflater, container, false)
        binding.setViewModel(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustToolListAdapter = AdjustToolListAdapter(AdjustToolListAdapter.ItemClickListener { adjustToolItem ->
            val tool = adjustToolItem.adjustTool
            // Types 0, 1 and 2 navigate on the controller found at R.id.nav_host_fragment. Type 3
            // launches the picker capped at one image. Any other type does nothing.
            when (tool.type) {
                0 -> Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.adjust_ratio_square)
                1 -> Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.adjust_ratio_portrait)
                2 -> Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.adjust_ratio_original)
                // replaces the selected layer's image with one picked from the gallery
                3 -> imagePickerLauncher.launch(bundleOf("extra_max_count" to 1))
            }
        })
        binding.recyclerView.adapter = adjustToolListAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 5)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and resume for
        // the new view.
        viewModel.selectedLayer.observe(viewLifecycleOwner) {
            when (it) {
                null -> parentFragmentManager.popBackStack()
                else -> populateTools(it)
            }
        }
    }
}
