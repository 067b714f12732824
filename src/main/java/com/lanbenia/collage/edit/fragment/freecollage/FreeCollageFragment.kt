/*
 * Runs the free-collage editing screen, with state kept in activity-scoped view models. On first
 * display it reads the picked image URIs from the host activity's intent and probes each size on
 * the IO dispatcher. It then builds the collage on a white background and renders it while a
 * progress dialog shows how far it has got. A one-shot layout listener waits until the coordinator
 * has been measured before it sets up the squeeze behavior. Export hands the built project to the
 * saver, which opens the result screen with the saved URI.
 */
package com.lanbenia.collage.edit.fragment.freecollage

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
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
import app.databinding.FreeCollageBinding
import app.dialog.ProgressDialog
import app.edit.adjust.WorkSpaceAdjustFragment
import app.edit.task.Mediator
import app.edit.task.SaveToGallery
import app.editview.model.PageViewModel
import app.image.decode.BitmapRequest
import app.editview.model.EditViewModel
import editview.sticker.layer.SolidColorSticker
import com.lanbenia.collage.R
import com.lanbenia.collage.edit.behavior.SqueezeBehavior
import com.lanbenia.collage.result.ResultActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自由拼图编辑入口。
 */
class FreeCollageFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FreeCollageBinding
    private val viewModel by activityViewModels<EditViewModel>()
    /**
     * Its inited flag is scoped to the activity, so images load once per activity and not again
     * each time this view is recreated.
     */
    private val pageViewModel: PageViewModel by activityViewModels()

    /**
     * The saved URI goes to the result screen under "extra_data", the same key this screen reads
     * its input URIs from.
     */
    private val exporter = SaveToGallery(this, object : SaveToGallery.SaveCallback {
        override fun onImageSaved(uri: Uri) {
            val intent = Intent(requireActivity(), ResultActivity::class.java)
            intent.putExtra("extra_data", uri)
            startActivity(intent)
        }
    })

    @SuppressLint("StringFormatMatches")
    fun loadImages() {
        // 处理从设备相册被选中的图片，进行初始化
        lifecycleScope.launch(Dispatchers.Main) {
            val progress = ProgressDialog()
            progress.show(parentFragmentManager, "loading")

            val pickedImages = ArrayList<BitmapRequest>()

            val pickedUris =
                requireActivity().intent.getParcelableArrayListExtra<Uri>("extra_data")
            if (pickedUris != null) {
                for (uri in pickedUris) {
                    // A URI whose size probe throws is skipped, so the collage can hold fewer
                    // images than were picked; a missing extra gives an empty list. A cancelled
                    // load stops here.
                    try {
                        // 读取照片大小
                        val size = withContext(Dispatchers.IO) {
                            BitmapRequest.helper.probeSize(requireContext(), uri)
                        }

                        pickedImages.add(BitmapRequest(uri, size.width, size.height))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Exception) {
                        // 忽略
                    }
                }
            }

            // 设置拼图中的照片
            viewModel.collageImages = pickedImages
            // 生成拼图
            viewModel.rebuildCollage()
            // 生成默认背景
            viewModel.setByFreeBackground(SolidColorSticker(Color.WHITE), 1, 1)

            // 生成拼图
            val activity = requireActivity()
            // The same progress value drives the dialog's bar and fills the loading message's
            // format argument.
            viewModel.renderTo(activity) {
                progress.setProgress(it)
                progress.setMessage(requireContext().getString(R.string.dialog_loading_loading, it))
            }

            // The project is published only after rendering ends, and the dialog closes only if
            // nothing above threw.
            viewModel.publishProject()
            pageViewModel.markInited()
            progress.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FreeCollageBinding.inflate(inflater, container, false)
        binding.setFragment(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 挤压的高度在布局完成后动态计算
        binding.coordinator.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes that report a zero size keep the listener attached, so the
                // behavior always starts from real dimensions and runs just once.
                if (binding.coordinator.measuredWidth > 0 && binding.coordinator.measuredHeight > 0) {
                    binding.coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    applySqueezeBehavior()
                }
            }
        })


        // 显示用户选中的 Layer
        viewModel.selectedLayer.observe(viewLifecycleOwner) {
            // The tag check keeps a second adjust panel from stacking when the selection changes
            // while one is open; a null selection does nothing.
            if (it != null && childFragmentManager.findFragmentByTag("adjust") == null) {
                childFragmentManager.commit {
                    replace(R.id.workspace, WorkSpaceAdjustFragment::class.java, null, "adjust")
                    setReorderingAllowed(true)
                    // Back navigation pops the panel and returns to the workspace.
                    addToBackStack("")
                }
            }
        }

        // 编辑控制
        Mediator(this, viewModel, binding.editView).attach()

        pageViewModel.inited.observe(viewLifecycleOwner) {
            // Marking the flag once loading has published stops a later re-observation, such as
            // after view recreation, from loading the images again; a load cut short runs again.
            if (!it) {
                loadImages()
            }
        }
    }

    fun applySqueezeBehavior() {
        // This requires the layout to give the image view CoordinatorLayout params with a
        // SqueezeBehavior, or the casts throw.
        val lp = binding.editView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as SqueezeBehavior
        behavior.initViews(binding.coordinator)
    }

    fun export() {
        // The project is built when export is called, and the saver asks for a resolution before
        // saving it.
        exporter.showResolutionDialog(viewModel.buildProject())
    }

    /**
     * Closes the whole host activity, not only this fragment.
     */
    fun finishHost() {
        requireActivity().finish()
    }

    // Intentionally empty.
    fun placeholderAction() {}

    // Intentionally empty.
    fun reservedAction() {}
}
