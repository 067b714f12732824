/*
 * Shows a three-column grid of templates with ads, and on a tap downloads the chosen template,
 * loads it into the edit view model and renders it while a progress dialog reports status. Both
 * view models are scoped to the activity, so the list, the selection and the edit state are shared
 * with the activity's other fragments. Templates from LiveData and ads from the ads service are
 * kept in separate lists, and refreshList merges them whenever either source changes. setTemplate
 * runs on the main dispatcher and performs download, load, render and publish in order.
 */
package app.template.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenia.collage.R
import sdk.base.BaseFragment
import app.databinding.RecyclerTitleBinding
import app.dialog.ProgressDialog
import app.editview.model.EditViewModel
import app.template.list.TemplateListAdapter.ImageSelectListener
import app.template.list.TemplateListAdapter.ListItem.AdsItem
import app.template.list.TemplateListAdapter.ListItem.ImageItem
import app.workspace.template.model.TemplateInfo
import app.workspace.template.model.TemplateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TemplateListFragment : BaseFragment() {

    private lateinit var binding: RecyclerTitleBinding

    private val listViewModel: TemplateViewModel by createViewModelLazy(TemplateViewModel::class, { requireActivity().viewModelStore }, {
        requireActivity().defaultViewModelProviderFactory
    })

    private val actionViewModel: EditViewModel by createViewModelLazy(EditViewModel::class, { requireActivity().viewModelStore }, {
        requireActivity().defaultViewModelProviderFactory
    })

    /**
     * Built at field initialization; its callback routes every template tap into setTemplate.
     */
    private val adapter = TemplateListAdapter(ImageSelectListener { selected ->
        setTemplate(selected)
    })

    /**
     * Templates and ads are stored apart so refreshList can rebuild the merged list from both.
     */
    private val items = ArrayList<TemplateListAdapter.ListItem>()
    private val adItems = ArrayList<TemplateListAdapter.ListItem.AdsItem>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerTitleBinding.inflate(inflater, container, false)
        // Exposes the fragment to the layout's binding variable.
        binding.recyclerItem = this

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val layoutMgr = GridLayoutManager(activity, 3)

        // Ads span the whole row, while templates take one of three columns.
        layoutMgr.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {

                    1 -> 3
                    2 -> 3
                    else -> 1
                }
            }
        }


        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = layoutMgr
        }

        // Each emitted list is wrapped in ImageItem rows, then merged with the ads.
        listViewModel.getItems().observe(viewLifecycleOwner) { list ->

            items.clear()
            list.forEach { items.add(ImageItem(it)) }

            refreshList()
        }

        listViewModel.getSelectedTemplate().observe(viewLifecycleOwner) { selected ->

            adapter.setSelectedTemplate(selected)

        }


        // Asks for one native ad for the "media_list" placement; on failure or an empty result the
        // grid stays without ads.
        remoteConfig().fetchList("media_list", 1) { success, ads ->

            if (success && ads.isNotEmpty()) {

                // Clearing first means a repeated callback replaces the ads instead of duplicating
                // them.
                adItems.clear()
                ads.forEach { adItems.add(AdsItem(it)) }

                refreshList()
            }

        }

    }

    @SuppressLint("StringFormatMatches")
    private fun setTemplate(templateInfo: TemplateInfo) {

        lifecycleScope.launch(Dispatchers.Main) {

            val progressDialog = ProgressDialog()

            // Cancelling stops the template's download and closes the dialog.
            progressDialog.listener = object : ProgressDialog.ActionListener {
                override fun onCancel() {
                    templateInfo.template.cancel()
                    progressDialog.dismiss()
                }

                override fun isCancelable(): Boolean {
                    return true
                }

            }

            progressDialog.show(
                parentFragmentManager, "loading"
            )


            val remote = templateInfo.template

            // The download's progress is shown on the bar and formatted into the downloading
            // message.
            val dataUri = remote.getDataUri(requireContext()) { progress ->

                progressDialog.setProgress(progress)

                progressDialog.setMessage(requireContext().getString(
                    R.string.dialog_loading_downloading, progress
                ))

            }

            // With no data URI, the dialog closes and nothing is loaded.
            if (dataUri == null) {
                progressDialog.dismiss()

            } else {


                // Load, render and publish run only after the download has returned a URI, in this
                // order.
                actionViewModel.setByTemplate(requireContext(), dataUri)


                actionViewModel.renderTo(requireActivity()) { progress ->

                    progressDialog.setProgress(progress)
                    progressDialog.setMessage(requireContext().getString(
                        R.string.dialog_loading_loading, progress
                    ))

                }

                actionViewModel.publishProject()

                progressDialog.dismiss()
            }
        }

    }

    private fun refreshList() {

        val newList = ArrayList<TemplateListAdapter.ListItem>()

        newList.addAll(items)

        // Ads go after the first six templates
        if (adItems.isNotEmpty() && items.size > 6) {

            // Index 6 requires more than six templates. For example, with 10 templates and one ad,
            // positions 0 to 5 are templates, 6 is the ad and 7 to 10 are templates. With six or
            // fewer templates, no ad is shown.
            newList.addAll(6, adItems)

        }

        // Scrolling happens in the commit callback, so it runs only after the diff has been
        // applied.
        adapter.submitList(newList) {
            if (newList.isNotEmpty()) {

                binding.recyclerView.smoothScrollToPosition(0)
            }
        }

        // The title view shows only when the merged list is empty.
        binding.titleView.isGone = newList.isNotEmpty()
    }


}
