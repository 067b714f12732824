/*
 * Shows template thumbnails mixed with native ad rows in one RecyclerView list. Each row is a
 * ListItem subclass: getItemViewType maps it to a type code, onCreateViewHolder turns that code
 * into a TemplateViewHolder or AdViewHolder, and onBindViewHolder casts the item back according to
 * the holder's class. The selected template is kept in the adapter, not in the items, and checked
 * for equality at bind time. Taps on a template reach the caller through ImageSelectListener.
 */
package app.template.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sdk.ad.AdViewHolder
import sdk.ad.NativeAd
import app.databinding.ImagePickerBinding
import app.ui.image.PreviewBindingKt.loadPreview
import app.workspace.template.model.TemplateInfo

class TemplateListAdapter(
    private val itemClickListener: ImageSelectListener,
) : ListAdapter<TemplateListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.diffCallback) {

    /**
     * Kept outside the diffed items, so changing it never shows up as a content change to
     * DiffUtil.
     */
    private var selectedTemplate: TemplateInfo? = null

    fun setSelectedTemplate(template: TemplateInfo?) {
        selectedTemplate = template
        // Since selection is not part of any item, DiffUtil would report nothing; a full rebind
        // makes every row recompute its selected flag.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Codes 0 and 2 must match the cases in onCreateViewHolder and the span lookup in the
        // hosting fragment.
        return when (getItem(position)) {
            is ListItem.ImageItem -> 0
            is ListItem.AdsItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TemplateViewHolder) {
            val imageItem = getItem(position) as ListItem.ImageItem
            // A null selection makes this false for every row.
            holder.bind(imageItem, imageItem.templateInfo == selectedTemplate, itemClickListener)
        } else if (holder is AdViewHolder) {
            val adsItem = getItem(position) as ListItem.AdsItem
            holder.bind(adsItem.nativeAd)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TemplateViewHolder.create(parent)
            2 -> AdViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    sealed class ListItem(val type: Int) {


        companion object {

            val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {

                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // Only two template items with the same serial are the same row; an ad never
                    // matches anything, so ad rows are removed and reinserted on every diff.
                    return (oldItem is ImageItem && newItem is ImageItem) && (oldItem.templateInfo.serial == newItem.templateInfo.serial)
                }

                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // Uses TemplateInfo equality, so changes to any compared field rebind the row.
                    return (oldItem is ImageItem && newItem is ImageItem) && (oldItem.templateInfo == newItem.templateInfo)
                }
            }

        }


        /**
         * Passes the same code that getItemViewType returns for this subclass.
         */
        class ImageItem(val templateInfo: TemplateInfo) : ListItem(0)

        class AdsItem(val nativeAd: NativeAd) : ListItem(2)
    }


    class TemplateViewHolder(private val binding: ImagePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: ListItem.ImageItem, selected: Boolean, clickListener: ImageSelectListener) {

            // The layout gets the item and listener so it can call onClick itself.
            binding.item = item

            val previewInfo = item.templateInfo.previewInfo
            loadPreview(previewInfo, binding.imageView)

            binding.listener = clickListener
            binding.root.isSelected = selected

            // Applies the bindings now, so a recycled row does not briefly show its previous item.
            binding.executePendingBindings()

        }


        companion object {
            fun create(parent: ViewGroup): TemplateViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return TemplateViewHolder(ImagePickerBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    /**
     * Wraps the lambda in a class that the data-binding layout can call.
     */
    class ImageSelectListener(val callback: (TemplateInfo) -> Unit) {

        fun onClick(item: TemplateInfo) = callback(item)
    }
}
