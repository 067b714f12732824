/*
 * Hosts the collage edit screen and wires the view models, controller and layout together. When
 * the view is created, it waits for the coordinator to get a nonzero size before setting up the
 * squeeze behavior. It opens an adjust panel whenever a layer is selected, and binds the
 * EditController to the image view. It watches the activity-scoped inited flag, so a false value
 * triggers a one-time project setup. Export hands a freshly built project to SaveToGallery, whose
 * callback opens ResultActivity with the saved image's uri.
 */
package com.lanbenia.collage.edit.fragment.normaledit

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
import androidx.lifecycle.lifecycleScope
import app.databinding.EditFragmentBinding
import app.edit.adjust.WorkSpaceAdjustFragment
import app.editview.model.PageViewModel
import app.edit.task.Mediator
import app.edit.task.SaveToGallery
import app.dialog.ProgressDialog
import app.edit.EditElement
import app.image.decode.BitmapRequest
import app.editview.model.EditViewModel
import com.lanbenia.collage.R
import com.lanbenia.collage.edit.behavior.SqueezeBehavior
import com.lanbenia.collage.result.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NormalEditFragment : Fragment() {
    private val editViewModel by activityViewModels<EditViewModel>()
    private val pageViewModel by activityViewModels<PageViewModel>()
    private lateinit var binding: EditFragmentBinding

    /**
     * The saved uri is forwarded under the same "extra_data" key that this activity's incoming
     * intent uses.
     */
    private val exportHelper = SaveToGallery(this, object : SaveToGallery.SaveCallback {
        override fun onImageSaved(uri: Uri) {
            val intent = Intent(requireActivity(), ResultActivity::class.java)
            intent.putExtra("extra_data", uri)
            startActivity(intent)
        }
    })

    /**
     * This runs on the main dispatcher so the dialog can be shown and dismissed; only decoding and
     * background setup move to IO. The background and aspect ratio are set only when exactly one
     * uri arrived, and with none or several, rendering still runs. The dialog is dismissed only
     * after publishProject returns.
     */
    fun initProject() {
        lifecycleScope.launch(Dispatchers.Main) {
            val progressFragment = ProgressDialog()
            progressFragment.show(this@NormalEditFragment.parentFragmentManager, "loading")
            val uris = requireActivity().intent.getParcelableArrayListExtra<Uri>("extra_data")
            if (uris != null && uris.size == 1) {
                withContext(Dispatchers.IO) {
                    val request = BitmapRequest(requireContext(), uris[0])
                    editViewModel.setBackgroundImage(request)
                    // The ratio comes from the decoded source size, so a 4000x3000 photo passes
                    // 4000 and 3000.
                    editViewModel.setAspectRatio(request.sourceWidth, request.sourceHeight)
                }
            }
            editViewModel.renderTo(requireActivity()) { value ->
                progressFragment.setProgress(value)
            }
            editViewModel.publishProject()
            // 标记数据已加载完成 不需要初始化
            pageViewModel.markInited()
            progressFragment.dismiss()
        }
    }

    fun onReady() {
    }

    fun closeActivity() {
        requireActivity().finish()
    }

    fun exportResult() {
        exportHelper.showResolutionDialog(editViewModel.buildProject())
    }

    /**
     * The casts throw if editView's layout params are not CoordinatorLayout params holding a
     * SqueezeBehavior.
     */
    fun squeezeView() {
        val params = binding.editView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as SqueezeBehavior
        behavior.initViews(binding.coordinator)
    }

    fun onCleared() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditFragmentBinding.inflate(inflater, container, false)
        // This gives the layout's binding variable this fragment, so its expressions can reach the
        // public methods.
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 确保在 CoordinatorLayout 布局完成后再调整视图的尺寸
        binding.coordinator.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 检查视图尺寸是否已经初始化
                if (binding.coordinator.measuredWidth > 0 && binding.coordinator.measuredHeight > 0) {
                    // 移除监听器，确保只执行一次
                    binding.coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Running only after a measured, nonzero layout lets the behavior see real
                    // coordinator dimensions.
                    squeezeView()
                }
            }
        });

        // Each non-null selection may open the panel, and a null selection does nothing.
        editViewModel.selectedLayer.observe(viewLifecycleOwner) { element ->
            showAdjustFragment(element)
        }

        val editView = binding.editView
        Mediator(this, editViewModel, editView).attach()
        // The flag lives in an activity-scoped model, so a recreated fragment view does not repeat
        // setup.
        pageViewModel.inited.observe(viewLifecycleOwner) { loadFinished ->
            onLoadFinished(loadFinished)
        }
    }

    private fun showAdjustFragment(selected: EditElement?) {
        if (selected != null) {
            // 检查是否已经显示了调整面板
            val fragmentManager = childFragmentManager
            // The "adjust" tag lookup keeps a second panel from stacking when another layer is
            // selected while one is open.
            val selectedFragment = fragmentManager.findFragmentByTag("adjust")
            if (selectedFragment == null) {
                val fragment = WorkSpaceAdjustFragment::class.java
                // Because the panel is on the back stack, back pops it, and the next selection can
                // open it again.
                fragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true) // 是否优化转场动画
                    .replace(R.id.workspace, fragment, null, "adjust")
                    .addToBackStack("")
                    .commit()
            }
        }
    }

    private fun onLoadFinished(loadFinished: Boolean) {
        // initProject's coroutine runs markInited once it has published, so a setup cut short by a
        // recreation runs again.
        if (!loadFinished) {
            initProject()
        }
    }
}
