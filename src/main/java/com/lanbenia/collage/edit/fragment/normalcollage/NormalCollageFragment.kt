/*
 * Hosts the collage editor screen: it reads image URIs from the activity intent, probes each one's
 * size, and fills the activity-scoped edit and layout view models with bitmap requests and a
 * default template. Loading runs once per activity, gated by a flag on the shared page view model.
 * Once the coordinator has measured, the squeeze behavior on the image view is set up. Selecting a
 * layer opens an adjust panel, and saving passes the built project to SaveToGallery, which leads
 * to the result screen.
 */
package com.lanbenia.collage.edit.fragment.normalcollage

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
import androidx.fragment.app.replace
import androidx.lifecycle.lifecycleScope
import app.dialog.ProgressDialog
import app.databinding.FragmentEditNormalCollageBinding
import app.edit.adjust.WorkSpaceAdjustFragment
import app.collage.layout.model.LayoutViewModel
import app.edit.task.Mediator
import app.edit.task.SaveToGallery
import app.editview.model.PageViewModel
import app.edit.EditElement
import app.image.decode.BitmapRequest
import app.editview.model.EditViewModel
import app.shape.Layer
import com.lanbenia.collage.R
import com.lanbenia.collage.edit.behavior.SqueezeBehavior
import com.lanbenia.collage.result.ResultActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 针对Normal图片拼接的编辑界面
 */
class NormalCollageFragment : Fragment() {
    private lateinit var binding: FragmentEditNormalCollageBinding

    /**
     * These three view models are scoped to the hosting activity, so their state is shared with
     * other fragments of that activity and outlives this fragment's view.
     */
    private val collageViewModel : EditViewModel by activityViewModels()
    private val pageViewModel : PageViewModel by activityViewModels()
    private val templateViewModel: LayoutViewModel by activityViewModels()
    /**
     * When a saved image is reported, ResultActivity is opened with its URI under the same
     * "extra_data" key this screen reads its input from.
     */
    private val gallerySaver = SaveToGallery(this, object : SaveToGallery.SaveCallback {
        override fun onImageSaved(uri: Uri) {
            startActivity(Intent(requireActivity(), ResultActivity::class.java).apply {
                putExtra("extra_data", uri)
            })
        }
    })
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditNormalCollageBinding.inflate(inflater, container, false)
        binding.apply {
            // Exposes this fragment to the layout's data binding, so the layout can call the
            // public click handlers below.
            fragment = this@NormalCollageFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 应用 SqueezeBehavior
        binding.coordinator.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 检查 布局 是否已经完成测量
                if (binding.coordinator.measuredWidth > 0 && binding.coordinator.measuredHeight > 0) {
                    binding.coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // 现在布局定义的高 布局已完成，可以安全地设置和触发 behavior
                    applySqueezeBehavior()
                }
            }
        })

        // Each selected layer is passed on, and a null selection is ignored by showAdjustFragment.
        collageViewModel.selectedLayer.observe(viewLifecycleOwner) { element -> showAdjustFragment(element) }

        // 绑定图片编辑视图的控制器
        Mediator(this, collageViewModel, binding.imageView).attach()

        // Because the flag lives in an activity-scoped model and is set once the load has
        // published, a recreated view sees true and skips reloading, unless the load was cut short.
        pageViewModel.inited.observe(viewLifecycleOwner) { inited -> onInitStateChanged(inited) }
    }

    private fun onInitStateChanged(inited: Boolean) {
        if(!inited) {
            loadImages()
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun loadImages() {
        lifecycleScope.launch(Dispatchers.Main) {
            val progressDialog = ProgressDialog().also { dialog ->
                dialog.show(parentFragmentManager, "loading")
            }

            val requests: MutableList<BitmapRequest> = mutableListOf()

            // A missing extra leaves requests empty, and the steps below still run with zero
            // images.
            val intentUris: ArrayList<Uri>? = requireActivity().intent.getParcelableArrayListExtra("extra_data")
            if (intentUris != null) {
                // 探测"宽×高"的尺寸信息
                for (uri in intentUris) {
                    // A URI that fails to probe is skipped, so requests can be shorter than the
                    // input. For example, 5 URIs with one unreadable give 4 requests, and
                    // templates are then queried for 4.
                    try { // 图片仍有可能损坏
                        val dimensions = withContext(Dispatchers.IO) {
                            BitmapRequest.helper.probeSize(requireContext(), uri)
                        }

                        requests.add(
                            BitmapRequest(
                                uri,
                                dimensions.width,
                                dimensions.height
                            )
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) { // 忽略损坏文件，继续下一张
                    }
                }
            }
            
            // 准备预览所需的数据 —— 图片加载
            collageViewModel.collageImages = ArrayList(requests)
            collageViewModel.rebuildCollage()
            // 准备预览所需的数据 —— 拼图布局

            val items: List<Layer> = templateViewModel.queryItems(requireContext(), requests.size)
            templateViewModel.updateItems(items)
            // Only the first template is applied as the default. An empty list leaves no layout
            // applied before rendering.
            if (items.isNotEmpty()) {
                val item = items[0]
                collageViewModel.applyLayout(item)
            }

            // Each progress value updates both the dialog's bar and its formatted loading message.
            collageViewModel.renderTo(requireActivity(), callback = {
                progressDialog.setProgress(it)
                progressDialog.setMessage(requireContext().getString(R.string.dialog_loading_loading, it))
            })
            collageViewModel.publishProject()
            pageViewModel.markInited()

            progressDialog.dismiss()
        }
    }

    fun closeActivity() {
        requireActivity().finish()
    }

    // 布局中绑定的点击事件，暂无操作
    fun onReservedActionClicked() {}

    fun saveCollage() {
        // Builds the project from the edit model at click time and hands it to SaveToGallery.
        gallerySaver.showResolutionDialog(collageViewModel.buildProject())
    }

    // 布局中绑定的点击事件，暂无操作
    fun onSpareActionClicked() {}

    private fun applySqueezeBehavior() {
        // Requires the layout to declare a SqueezeBehavior on the image view. Any other behavior,
        // or none, fails these casts.
        val layoutParams = binding.imageView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as SqueezeBehavior
        behavior.initViews(binding.coordinator)
    }

    private fun showAdjustFragment(layer : EditElement?) {
        if (layer == null) return
        val manager = childFragmentManager
        // The "adjust" tag check keeps repeated selections from stacking panels. Because the panel
        // goes on the back stack, pressing back removes it, and the next selection adds it again.
        val fragment = manager.findFragmentByTag("adjust")
        if (fragment == null) {
            childFragmentManager.commit {
                replace<WorkSpaceAdjustFragment>(R.id.workspace, "adjust")
                setReorderingAllowed(true)
                addToBackStack("")
            }
        }
    }
}
