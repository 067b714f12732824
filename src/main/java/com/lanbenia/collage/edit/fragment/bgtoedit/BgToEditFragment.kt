/*
 * Hosts the editing screen, which shares its editor and load-state view models with the rest of
 * the activity. The view setup wires the editor input, opens an adjust panel when a layer is
 * selected, and installs the squeeze behavior once the coordinator has a real size. On the first
 * load only, it decodes the single image passed in the intent as the background, renders the
 * project and publishes it. Saving builds a project and hands it to SaveToGallery, whose callback
 * opens ResultActivity with the saved image's Uri.
 */
package com.lanbenia.collage.edit.fragment.bgtoedit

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
import app.dialog.ProgressDialog
import app.databinding.FragmentEditBgToEditBinding
import app.edit.adjust.WorkSpaceAdjustFragment
import app.edit.task.Mediator
import app.edit.task.SaveToGallery
import app.editview.model.PageViewModel
import app.image.decode.BitmapRequest
import app.editview.model.EditViewModel
import com.lanbenia.collage.R
import com.lanbenia.collage.edit.behavior.SqueezeBehavior
import com.lanbenia.collage.result.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BgToEditFragment : Fragment() {

    /**
     * Set in onCreateView; touching it before then throws.
     */
    lateinit var binding: FragmentEditBgToEditBinding

    private val editorViewModel: EditViewModel by activityViewModels()

    private val loadStateViewModel: PageViewModel by activityViewModels()

    /**
     * Built at field initialization with this fragment as owner; the callback runs only after a
     * save finishes.
     */
    private val gallerySaver = SaveToGallery(this,
        object : SaveToGallery.SaveCallback {
            override fun onImageSaved(uri: Uri) {
                val intent = Intent(requireActivity(), ResultActivity::class.java)
                intent.putExtra("extra_data", uri)
                this@BgToEditFragment.startActivity(intent)
            }
        })

    fun applySqueezeBehavior() {
        // Assumes the image view sits directly in a CoordinatorLayout with a SqueezeBehavior
        // attached; any other layout makes these casts throw.
        val layoutParams = binding.imageView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as SqueezeBehavior
        behavior.initViews(binding.coordinator)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditBgToEditBinding.inflate(inflater, container, false)
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val coordinator = binding.coordinator
        coordinator.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout can fire before measurement, so the listener waits for a
                    // non-zero size and then removes itself, which makes the behavior setup run
                    // exactly once.
                    if (coordinator.measuredWidth > 0 && coordinator.measuredHeight > 0) {
                        coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        applySqueezeBehavior()
                    }
                }
            })
        editorViewModel.selectedLayer.observe(viewLifecycleOwner) {
            // A null selection does nothing, and the tag check keeps a second selection from
            // stacking another adjust panel on top of one already shown.
            if (it != null && childFragmentManager.findFragmentByTag("adjust") == null) {
                childFragmentManager.commit() {
                    setReorderingAllowed(true)
                    replace(R.id.workspace, WorkSpaceAdjustFragment::class.java, null, "adjust")
                    // Putting the panel on the back stack lets Back close it instead of leaving
                    // the screen.
                    addToBackStack("")
                }
            }
        }
        Mediator(
            this,
            editorViewModel,
            binding.imageView
        ).attach()
        // The flag lives in the activity-scoped model and is set once the first load has published,
        // so a recreated view does not initialize the editor a second time, unless that load was cut
        // short.
        loadStateViewModel.inited.observe(viewLifecycleOwner) {
            if (!it) {
                initEditor()
            }
        }
    }

    private fun initEditor() {
        lifecycleScope.launch(Dispatchers.Main) {
            val progressDialog = ProgressDialog()
            progressDialog.show(parentFragmentManager, "loading")
            // The background is set only when exactly one Uri is passed; no extra, or several
            // Uris, skips straight to rendering.
            requireActivity().intent.getParcelableArrayListExtra<Uri>("extra_data")?.let {
                if (it.size == 1) {
                    // Decoding runs on the IO dispatcher to keep it off the main thread.
                    withContext(Dispatchers.IO) {
                        val request = BitmapRequest(requireContext(), it[0])
                        editorViewModel.setBackgroundImage(request)
                        editorViewModel.setAspectRatio(request.sourceWidth, request.sourceHeight)
                    }
                }
            }
            // Rendering reports progress into the dialog; the dialog is dismissed only after the
            // project is published.
            editorViewModel.renderTo(requireActivity(), progressDialog::setProgress)
            editorViewModel.publishProject()
            loadStateViewModel.markInited()
            progressDialog.dismiss()
        }
    }

    /**
     * Ends the whole activity, not just this fragment.
     */
    fun finishActivity() {
        requireActivity().finish()
    }

    fun deliverResult() {
        // The project is built at the moment of the request, so edits made later are not part of
        // this save.
        val project = editorViewModel.buildProject()
        gallerySaver.showResolutionDialog(project)
    }

    fun restoreState() {
    }

    fun releaseResources() {
    }

}
