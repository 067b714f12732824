/*
 * Hosts the composite editing screen. While the activity-scoped inited flag is false, it loads the
 * image passed in the activity's extra_data list onto the shared edit model, renders it behind a
 * progress dialog and publishes the project. It then marks the flag, so a recreated view does not
 * reload. Both view models are activity-scoped, so canvas state outlives this view. Selecting a
 * layer opens an adjustment child fragment, and saving goes through SaveToGallery, whose callback
 * opens the result screen with the saved Uri.
 */
package com.lanbenia.collage.edit.fragment.cuttoedit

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
import app.databinding.CutToEditBinding
import app.dialog.ProgressDialog
import app.edit.adjust.WorkSpaceAdjustFragment
import app.edit.task.Mediator
import app.edit.task.SaveToGallery
import app.editview.model.PageViewModel
import app.edit.EditElement
import app.image.decode.BitmapRequest
import app.editview.model.EditViewModel
import com.lanbenia.collage.R
import com.lanbenia.collage.edit.behavior.SqueezeBehavior
import com.lanbenia.collage.result.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 合成编辑
 */
class CutToEditFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, and it is the only route to the image
     * view and coordinator.
     */
    private lateinit var binding: CutToEditBinding

    /**
     * 图片编辑视图模型
     */
    private val editViewModel: EditViewModel by activityViewModels()

    /**
     * 图片调节视图模型
     */
    private val adjustViewModel: PageViewModel by activityViewModels()

    /**
     * 结果保存处理
     */
    private val gallerySaver = SaveToGallery(this, object : SaveToGallery.SaveCallback {
        // Called by SaveToGallery with the saved image's Uri, which ResultActivity receives under
        // the same extra_data key this screen reads its input from.
        override fun onImageSaved(uri: Uri) {
            val intent = Intent(requireActivity(), ResultActivity::class.java)
            intent.putExtra("extra_data", uri)
            startActivity(intent)
        }
    })

    /**
     * 显示调节窗口视图
     */
    private fun showAdjustFragment(layer: EditElement?) {
        // The tag check keeps repeated selections from stacking duplicate adjust fragments, and a
        // null selection leaves any open panel in place.
        if (layer != null && childFragmentManager.findFragmentByTag("adjust") == null) {
            // 显示额外图层参数调节视图
            childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.workspace, WorkSpaceAdjustFragment::class.java, null, "adjust")
                // Putting the transaction on the back stack lets Back close the adjust panel
                // before leaving the screen.
                addToBackStack("")
            }
        }
    }

    /**
     * 视图状态改变处理
     */
    private fun onStateChanged(inited: Boolean) {
        // Loading runs only while the flag is false, and the load marks the flag once it has
        // published, so a load cut short by a recreation runs again.
        if (!inited) {
            // 初始化画布
            init()
        }
    }

    /**
     * 初始化信息
     */
    private fun init() {
        // Runs on lifecycleScope, so the work is cancelled with the fragment; decoding moves to
        // the IO dispatcher, and rendering reports progress to the dialog before publishing.
        lifecycleScope.launch(Dispatchers.Main) {
            val dialog = ProgressDialog()
            dialog.show(parentFragmentManager, "loading")
            // A load cut short may have added the layer already, so the project starts empty, and
            // the layer is added on the main thread, which a cancelled load no longer reaches.
            editViewModel.reset()
            // 在画布上添加图片图层
            requireActivity().intent.getParcelableArrayListExtra<Uri>("extra_data")?.let {
                // Only a list with exactly one Uri adds a layer; a missing extra, an empty list or
                // several Uris skip it but still render and publish.
                if (it.size == 1) {
                    editViewModel.addImageLayer(withContext(Dispatchers.IO) { BitmapRequest(requireContext(), it[0]) })
                }
            }
            // 绘制画布
            // 在进度条显示的同时，执行绘制动作
            editViewModel.renderTo(requireActivity(), { dialog.setProgress(it) })
            // 设置画布为发布视图
            editViewModel.publishProject()
            // 标记状态
            adjustViewModel.markInited()
            // 隐藏进度条
            dialog.dismiss()
        }
    }

    fun clearState() = Unit

    /**
     * 关闭界面
     */
    fun close() = requireActivity().finish()

    fun resetState() = Unit

    /**
     * 打开结果页面
     */
    fun openResult() = gallerySaver.showResolutionDialog(editViewModel.buildProject())

    /**
     * 从布局文件指定行为
     */
    fun applySqueezeBehavior() {
        // 从布局文件指定行为
        (binding.editView.layoutParams as CoordinatorLayout.LayoutParams).also {
            (it.behavior as SqueezeBehavior).initViews(binding.coordinator)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets the layout's fragment variable, so layout expressions can reach this fragment's
        // public methods.
        binding = CutToEditBinding.inflate(inflater, container, false).also {
            it.setFragment(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注册全局树监听器获取视图大小
        binding.coordinator.also {
            // The behavior needs the coordinator's real size, so setup waits for a layout pass
            // with non-zero width and height, then the listener removes itself so initViews runs
            // once per view.
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (it.measuredWidth > 0 && it.measuredHeight > 0) {
                        // 注销监听器
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // 从布局文件指定行为
                        applySqueezeBehavior()
                    }
                }
            })
        }
        // 获取编辑的元素
        editViewModel.selectedLayer.observe(viewLifecycleOwner) {
            // 处理额外图层调节
            showAdjustFragment(it)
        }
        // 绑定编辑视图的监听器
        Mediator(this, editViewModel, binding.editView).attach()
        // 获取初始化状态
        adjustViewModel.inited.observe(viewLifecycleOwner) {
            // Because the flag lives in the activity, a recreated view sees true here and keeps
            // the existing canvas.
            onStateChanged(it)
        }
    }

    companion object
}
