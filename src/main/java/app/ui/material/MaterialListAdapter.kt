/*
 * Shows materials mixed with native ad rows in a RecyclerView fed through ListAdapter, which diffs
 * each submitted list using diffCallback. Each row is a ListItem subclass. getItemViewType maps it
 * to one of two view type numbers, onCreateViewHolder picks the holder for that number, and
 * onBindViewHolder casts the item to match the holder. Material rows size their image to the
 * preview's aspect ratio, load the preview, set a type label and send clicks through
 * MaterialClickListener.
 */
package app.ui.material

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanbenia.collage.R
import app.databinding.ListItemMaterialBinding
import app.ui.material.MaterialListAdapter.ListItem.AdsItem
import app.ui.material.MaterialListAdapter.ListItem.MaterialItem
import app.material.model.Material
import app.ui.image.PreviewBindingKt
import sdk.ad.AdViewHolder
import sdk.ad.NativeAd

class MaterialListAdapter(private val itemClickListener: MaterialClickListener) :
    ListAdapter<MaterialListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any number other than the two constants that getItemViewType returns ends in an
        // exception.
        return when (viewType) {
            ListItem.VIEW_TYPE_MATERIAL -> MaterialViewHolder.create(parent)
            ListItem.VIEW_TYPE_AD -> AdViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created for the view type of that same position.
        when (holder) {
            is MaterialViewHolder -> holder.bind(getItem(position) as MaterialItem, itemClickListener)
            is AdViewHolder -> holder.bind((getItem(position) as AdsItem).nativeAd)
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MaterialItem -> ListItem.VIEW_TYPE_MATERIAL
        is AdsItem -> ListItem.VIEW_TYPE_AD
    }

    sealed class ListItem(val type: Int) {
        companion object {
            const val VIEW_TYPE_MATERIAL = 0
            const val VIEW_TYPE_AD = 1

            val diffCallback = object: DiffUtil.ItemCallback<ListItem>() {
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // Two items count as the same only when both are materials with equal serial.
                    // An ad row never matches anything, so on each submitted list DiffUtil treats
                    // the old ad rows as removed and the new ones as inserted.
                    return oldItem is MaterialItem && newItem is MaterialItem && oldItem.material.serial == newItem.material.serial
                }

                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // DiffUtil calls this only for items already judged the same. It compares the
                    // whole Material through its equals to decide whether the row must be rebound.
                    return oldItem is MaterialItem && newItem is MaterialItem && oldItem.material == newItem.material
                }
            }
        }
        class MaterialItem(val material: Material): ListItem(VIEW_TYPE_MATERIAL)
        class AdsItem(val nativeAd: NativeAd): ListItem(VIEW_TYPE_AD)
    }

    class MaterialViewHolder(val binding: ListItemMaterialBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MaterialItem,
            clickListener: MaterialClickListener
        ) {
            binding.setMaterial(item.material)
            binding.setClickListener(clickListener)

            binding.imageView.apply {
                val param = this.layoutParams as ConstraintLayout.LayoutParams
                // H makes the height follow the width: a preview of 600 by 900 gives H,600:900, so
                // a view 200 px wide is 300 px tall.
                param.dimensionRatio = "H,${item.material.remotePreview.width}:${item.material.remotePreview.height}"
                this.layoutParams = param
            }

            PreviewBindingKt.loadPreview(item.material.remotePreview, binding.imageView)

            // Label for the material type; unknown types leave the text as it is
            when (item.material.type) {
                1 -> R.string.text
                2 -> R.string.photo
                3 -> R.string.sticker
                4 -> R.string.background
                else -> null
            }?.let {
                // setText takes the chosen string resource id, not literal text.
                binding.textView.setText(it)
            }

            // Applies the binding variables now instead of on the next frame, so the row is
            // complete before it is laid out.
            binding.executePendingBindings()
        }


        companion object Factory {
            fun create(parent: ViewGroup): MaterialViewHolder {
                // Inflates without attaching to parent, since RecyclerView attaches the row
                // itself.
                val binding = ListItemMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MaterialViewHolder(binding)
            }
        }
    }


    class MaterialClickListener(val clickListener: (material: Material) -> Unit) {
        fun onItemClick(material: Material) = clickListener(material)
    }
}
