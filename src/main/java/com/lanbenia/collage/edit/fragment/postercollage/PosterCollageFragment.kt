/*
 * Runs a poster collage editing screen. On first load it reads image URIs from the activity
 * intent, measures each one on the IO dispatcher, and builds the collage in the shared
 * EditViewModel. It then applies the intent's template, or else the first template for that image
 * count, renders, and publishes the project. The view models are activity-scoped, so their state
 * outlives this view, and PageViewModel's inited flag keeps the load from repeating. Selecting a
 * layer opens an adjust panel, and saving hands the built project to SaveToGallery, whose callback
 * opens ResultActivity.
 */
package com.lanbenia.collage.edit.fragment.postercollage

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.lanbenia.collage.R
import com.lanbenia.collage.edit.behavior.SqueezeBehavior
import com.lanbenia.collage.result.ResultActivity
import app.databinding.PosterCollageFragmentBinding
import app.dialog.ProgressDialog
import app.edit.adjust.WorkSpaceAdjustFragment
import app.edit.task.Mediator
import app.edit.task.SaveToGallery
import app.editview.model.EditViewModel
import app.image.decode.BitmapRequest
import app.workspace.template.model.TemplateViewModel
import app.editview.model.PageViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PosterCollageFragment : Fragment() {
    /**
     * Shared with the host activity and its other fragments through activityViewModels, so edits
     * survive recreation of this fragment's view.
     */
    val collageViewModel: EditViewModel by activityViewModels()
    val pageViewModel: PageViewModel by activityViewModels()
    val templateViewModel: TemplateViewModel by activityViewModels()
    private lateinit var binding: PosterCollageFragmentBinding
    /**
     * The callback receives the saved image's Uri and forwards it to ResultActivity under the
     * "extra_data" key.
     */
    private val gallerySaver = SaveToGallery(this, object : SaveToGallery.SaveCallback {
        override fun onImageSaved(uri: Uri) {
            val intent = Intent(requireActivity(), ResultActivity::class.java).apply {
                putExtra("extra_data", uri)
            }
            startActivity(intent)
        }
    })

    fun saveCollage() {
        // The project is built when this is called, so the save dialog works on the collage as it
        // stands at that moment.
        gallerySaver.showResolutionDialog(collageViewModel.buildProject())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PosterCollageFragmentBinding.inflate(inflater, container, false)
        // Gives the layout's binding expressions access to this fragment's public members.
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val coordinator = binding.coordinator
        // SqueezeBehavior needs the coordinator's real size. The listener removes itself once both
        // dimensions are nonzero, so initViews runs only once.
        coordinator.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (coordinator.measuredWidth > 0 && coordinator.measuredHeight > 0) {
                    coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adjustSqueezeBehavior()
                }
            }
        })
        collageViewModel.selectedLayer.observe(viewLifecycleOwner) { selectedLayer ->
            if (selectedLayer != null && childFragmentManager.findFragmentByTag("adjust") == null) {
                childFragmentManager.commit {
                    replace(R.id.workspace, WorkSpaceAdjustFragment::class.java, null, "adjust")
                    setReorderingAllowed(true)
                    addToBackStack("")
                }
            }
        }
        val editView = binding.editView
        Mediator(this, collageViewModel, editView).attach()
        // loadImages marks the flag once it has published, so a recreated view finds it set and
        // does not load twice, unless the load was cut short.
        pageViewModel.inited.observe(viewLifecycleOwner) {
            if (!it) {
                loadImages()
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun loadImages() {
        lifecycleScope.launch(Dispatchers.Main) {
            val progress = ProgressDialog()
            progress.show(parentFragmentManager, "loading")

            val images = ArrayList<BitmapRequest>()
            // A missing extra leaves the list empty, and the collage is then built with no images.
            val uris = requireActivity().intent.getParcelableArrayListExtra<Uri>("extra_data")
            uris?.forEach { uri ->
                try {
                    // Sizes are probed one after another. A URI that fails is dropped, so with
                    // three URIs and one unreadable image, images.size is 2 and templates are
                    // queried for 2.
                    val size = withContext(Dispatchers.IO) {
                        BitmapRequest.helper.probeSize(requireContext(), uri)
                    }
                    images.add(BitmapRequest(uri, size.width, size.height))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // images that cannot be read are skipped
                }
            }
            collageViewModel.collageImages = images
            collageViewModel.rebuildCollage()
            val templates = templateViewModel.queryItems(images.size)
            val template = requireActivity().intent.getParcelableExtra<Uri>("extra_template")
            // An explicit template from the intent always wins. With no templates, or a null data
            // Uri, no template is applied.
            if (template == null) {
                if (templates.isNotEmpty()) {
                    val item = templates[0].template
                    item.getDataUri(requireContext(), progress::setProgress)?.let {
                        collageViewModel.setByTemplate(requireContext(), it)
                    }
                }
            } else {
                collageViewModel.setByTemplate(requireContext(), template)
            }
            // Each progress value drives both the bar and the formatted loading message.
            collageViewModel.renderTo(requireActivity()) {
                progress.setProgress(it)
                progress.setMessage(
                    requireContext().getString(
                        R.string.dialog_loading_loading,
                        it
                    )
                )
            }
            // The project is published only after rendering ends, and the dialog closes before the
            // template list is posted.
            collageViewModel.publishProject()
            pageViewModel.markInited()
            progress.dismiss()
            templateViewModel.postItems(templates)
        }
    }

    private fun adjustSqueezeBehavior() {
        // The cast requires the image view's layout params to carry a SqueezeBehavior, or it
        // throws a ClassCastException.
        val squeeze =
            (binding.editView.layoutParams as CoordinatorLayout.LayoutParams).behavior as SqueezeBehavior
        squeeze.initViews(binding.coordinator)
    }

    fun closeActivity() {
        requireActivity().finish()
    }

    fun onDestroyCleanup() {
    }

    fun onBackPressed() {
    }
}
