/*
 * Shows the selected images in a RecyclerView list, one thumbnail row per SelectedItem. It is
 * driven by submitted lists that DiffUtil compares by selectionId. Each row binds its item and a
 * DeleteListener into the data-binding layout. Glide loads the image into the row's icon.
 */
package app.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanbenia.collage.R
import app.databinding.TwoImageBinding
import app.gallery.model.SelectedItem
import com.bumptech.glide.Glide

class SelectedListAdapter(private val deleteListener: DeleteListener) : ListAdapter<SelectedListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.diffCallback) {
    /**
     * ImageItem is the only subtype, so every position maps to view type 0, the same value stored
     * in ListItem.type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.ImageItem -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            holder.bind(getItem(position) as ListItem.ImageItem, deleteListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 0 throws, because only image rows exist.
            0 -> ImageViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }


    class ImageViewHolder(private val binding: TwoImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ListItem.ImageItem, clickListener: DeleteListener) {
            binding.setToolOption(item)
            binding.setToolConfig(clickListener)
            // Glide first shows a thumbnail at a third of full size, then the full image, cropped
            // to fill the icon. The placeholder fills the icon until the load finishes.
            Glide.with(binding.icon)
                .load(item.item.uri)
                .thumbnail(0.33F)
                .placeholder(R.drawable.ic_photo_misty_24px)
                .centerCrop().into(binding.icon)
            // Applies the new bindings right away, so a recycled row does not keep showing the
            // previous item's values.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ImageViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = TwoImageBinding.inflate(layoutInflater, parent, false)
                return ImageViewHolder(binding)
            }
        }
    }

    /**
     * Wraps a lambda in a class so it can be passed to the layout as a binding variable.
     */
    class DeleteListener(private val clickListener: (item: ListItem.ImageItem) -> Unit) {
        fun onItemClick(item: ListItem.ImageItem) = clickListener(item)
    }


    sealed class ListItem(val type: Int) {
        class ImageItem(val item: SelectedItem) : ListItem(0)

        companion object {
            val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
                // Row identity comes from selectionId, not from the URI.
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    return oldItem is ImageItem && newItem is ImageItem && oldItem.item.selectionId == newItem.item.selectionId
                }

                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // Rows with the same selectionId are redrawn only when the two SelectedItem
                    // values are not equal.
                    return oldItem is ImageItem && newItem is ImageItem && oldItem.item == newItem.item
                }
            }
        }
    }

}
