/*
 * Shows the home screen: buttons that open GalleryActivity in several modes, settings and a
 * single-image picker, plus a one-column list mixing materials and ads. Materials come from the
 * activity-scoped MaterialViewModel, and ads come from a remote config list fetch; each source
 * fills its own list, and refreshAdapter merges both into the adapter. Tapping a material either
 * downloads a template behind a cancellable progress dialog and then opens the gallery, or sends
 * one URI straight to EditActivity. The single-image picker returns through galleryLauncher, and
 * only a one-URI result reaches the editor.
 */
package com.lanbenia.collage.main.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.ProgressDialog
import app.databinding.FragmentMainHomeBinding
import app.material.model.Material
import app.material.model.MaterialViewModel
import app.ui.material.MaterialListAdapter
import app.ui.material.MaterialListAdapter.ListItem
import app.workspace.template.model.TemplateInfo
import com.lanbenia.collage.R
import com.lanbenia.collage.base.activity.SettingsActivity
import com.lanbenia.collage.edit.EditActivity
import com.lanbenia.collage.gallery.GalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.ad.NativeAd
import sdk.base.BaseFragment
import kotlin.math.roundToInt

class MainHomeFragment : BaseFragment() {
    lateinit var binding: FragmentMainHomeBinding
    private val viewModel: MaterialViewModel by activityViewModels()
    /**
     * Branches on material.type: type 1 treats refObject as a TemplateInfo and type 2 as a Uri.
     * Any other type does nothing.
     */
    private val adapter = MaterialListAdapter(MaterialListAdapter.MaterialClickListener { material ->
        when (material.type) {
            1 -> checkVipTemplate("vip_template") {
                // runOnUiThread puts openTemplate on the main thread, whatever thread the
                // checkVipTemplate callback runs on.
                requireActivity().runOnUiThread { openTemplate(material.refObject as TemplateInfo) }
            }

            2 -> {
                val uri = material.refObject as Uri
                val intent = Intent(requireActivity(), EditActivity::class.java)
                intent.putExtra("extra_mode", 3)
                // EditActivity reads a list under "extra_data", so the single URI is wrapped in a
                // one-element ArrayList.
                val uris = arrayListOf<Uri>().apply { add(uri) }
                intent.putParcelableArrayListExtra("extra_data", uris)
                startActivity(intent)
            }
        }
    })

    /**
     * Materials and ads are held apart so either source can update alone. refreshAdapter rebuilds
     * the merged list from both each time.
     */
    private val materialItems = arrayListOf<ListItem.MaterialItem>()
    private val promoItems = arrayListOf<ListItem.AdsItem>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSettings.setOnClickListener { openSettings(it) }
        binding.btnGalleryMode1.setOnClickListener { openGalleryMode1(it) }
        binding.btnGalleryMode2.setOnClickListener { openGalleryMode2(it) }
        binding.btnGalleryMode3.setOnClickListener { openGalleryMode3(it) }
        binding.btnLimitedGallery.setOnClickListener { openLimitedGallery(it) }
        binding.btnGalleryMode5.setOnClickListener { openGalleryMode5(it) }
        binding.btnSingleImage.setOnClickListener { openSingleImagePicker(it) }

        binding.materialList.adapter = adapter
        // A span count of 1 gives a single-column list.
        binding.materialList.layoutManager = GridLayoutManager(activity, 1)
        viewModel.items.observe(viewLifecycleOwner) {
            onMaterialListChanged(it)
        }

        remoteConfig().fetchList("material_list", 1) { ok, list ->
            onPromoListLoaded(ok, list)
        }

        // Uses the same key that checkVipTemplate is given when a type-1 material is tapped.
        remoteConfig().prefetch("vip_template")
    }

    private fun openTemplate(info: TemplateInfo) {
        // Runs on Dispatchers.Main, so the dialog and startActivity touch the UI from the main
        // thread.
        lifecycleScope.launch(Dispatchers.Main) {
            // --- Start Loading ---
            val dialog = ProgressDialog().apply {
                setListener(object : ProgressDialog.ActionListener {
                    override fun onCancel() {
                        // Cancelling stops the template work and closes the dialog right away.
                        info.template.cancel()
                        dismiss()
                    }

                    override fun isCancelable(): Boolean {
                        return true
                    }
                })
            }
            dialog.show(parentFragmentManager, "loading")
            // Start to download
            info.template.getDataUri(requireContext()) { progress ->
                dialog.setProgress(progress)
                dialog.setMessage(
                    requireContext().getString(R.string.dialog_loading_downloading, progress)
                )
            }?.let { path ->
                val intent = Intent(requireActivity(), GalleryActivity::class.java)
                intent.putExtra("extra_mode", 4)
                intent.putExtra(
                    "extra_data", bundleOf(
                        "extra_confirm_text" to getString(R.string.gallery_confirm_change),
                        "extra_min_count" to info.matchImageCount,
                        "extra_max_count" to info.matchImageCount
                    )
                )
                intent.putExtra("extra_template", path)
                startActivity(intent)
            }
            // --- Loading Complete ---
            dialog.dismiss()
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private var galleryLauncher = registerForActivityResult(GalleryActivity.Contract()) {
        onGalleryResult(it)
    }

    /**
     * The five gallery openers differ only in extra_mode and max count. Mode 4 is also used by
     * openTemplate, and openLimitedGallery caps the count at 9 instead of 1000.
     */
    private fun openGalleryMode1(view: View) {
        val intent = Intent(requireActivity(), GalleryActivity::class.java)
        intent.putExtra("extra_mode", 1)
        intent.putExtra(
            "extra_data", bundleOf(
                "extra_confirm_text" to getString(R.string.gallery_confirm_change),
                "extra_max_count" to 1000
            )
        )
        startActivity(intent)
    }

    private fun openGalleryMode2(view: View) {
        val intent = Intent(requireActivity(), GalleryActivity::class.java)
        intent.putExtra("extra_mode", 2)
        intent.putExtra(
            "extra_data", bundleOf(
                "extra_confirm_text" to getString(R.string.gallery_confirm_change),
                "extra_max_count" to 1000
            )
        )
        startActivity(intent)
    }

    private fun openGalleryMode3(view: View) {
        val intent = Intent(requireActivity(), GalleryActivity::class.java)
        intent.putExtra("extra_mode", 3)
        intent.putExtra(
            "extra_data", bundleOf(
                "extra_confirm_text" to getString(R.string.gallery_confirm_change),
                "extra_max_count" to 1000
            )
        )
        startActivity(intent)
    }

    private fun openLimitedGallery(view: View) {
        val intent = Intent(requireActivity(), GalleryActivity::class.java)
        intent.putExtra("extra_mode", 4)
        intent.putExtra(
            "extra_data", bundleOf(
                "extra_confirm_text" to getString(R.string.gallery_confirm_change),
                "extra_max_count" to 9
            )
        )
        startActivity(intent)
    }

    private fun openGalleryMode5(view: View) {
        val intent = Intent(requireActivity(), GalleryActivity::class.java)
        intent.putExtra("extra_mode", 5)
        intent.putExtra(
            "extra_data", bundleOf(
                "extra_confirm_text" to getString(R.string.gallery_confirm_change),
                "extra_max_count" to 1000
            )
        )
        startActivity(intent)
    }

    private fun openSettings(view: View) {
        startActivity(Intent(requireActivity(), SettingsActivity::class.java))
    }

    private fun openSingleImagePicker(view: View) {
        // Min and max of 1 match the check in onGalleryResult, which accepts exactly one URI.
        galleryLauncher.launch(
            bundleOf(
                "extra_min_count" to 1,
                "extra_max_count" to 1
            )
        )
    }

    private fun onGalleryResult(result: List<Uri>?) {
        // A cancelled pick (null) or any count other than one leaves the screen as it is.
        if (result == null || result.size != 1) {
            return
        }
        val intent = Intent(requireActivity(), EditActivity::class.java)
        intent.putExtra("extra_mode", EditActivity.MODE_NORMAL_EDIT)
        val uris = arrayListOf<Uri>().apply { addAll(result) }
        intent.putParcelableArrayListExtra("extra_data", uris)
        startActivity(intent)
    }

    private fun onPromoListLoaded(ok: Boolean, list: List<NativeAd>) {
        // A failed or empty fetch keeps the ads already shown rather than clearing them.
        if (!ok || list.isEmpty()) {
            return
        }
        promoItems.clear()
        for (ad in list) {
            promoItems += ListItem.AdsItem(ad)
        }
        refreshAdapter()
    }

    private fun onMaterialListChanged(list: List<Material>) {
        // Clearing first makes each emission replace the material list instead of adding to it.
        materialItems.clear()
        for (m in list) {
            materialItems += ListItem.MaterialItem(m)
        }
        refreshAdapter()
    }

    private fun refreshAdapter() {
        // A fresh list is built on every call, so the adapter gets a new instance on each refresh.
        val finalList = arrayListOf<ListItem>()
        finalList.addAll(materialItems)
        // Ads are inserted at random positions among the materials
        promoItems.forEach {
            // The index is a random value in 0..materialItems.size, so an ad can land at the very
            // end. For example, with 4 materials and a random value of 0.6, 2.4 rounds to index 2.
            // Positions are drawn again on every refresh, so ads move whenever either source
            // changes.
            finalList.add((Math.random() * materialItems.size).roundToInt(), it)
        }
        adapter.submitList(finalList)
    }
}
