/*
 * Shows saved images as a RecyclerView list of thumbnails, each row loaded through Glide. Rows are
 * ListItem values that ListAdapter diffs with the shared itemCallback. That callback matches rows
 * by id and compares their contents. Only one row kind exists: StickerItem maps to view type 0,
 * and onCreateViewHolder turns that type into a StickerViewHolder. The holder hands the item and a
 * click wrapper to the data-bound layout.
 */
package app.savedimage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPairBinding
import app.model.file.FileHolder
import com.bumptech.glide.Glide

class SavedImageListAdapter(private val itemClickListener: ItemClickListener) :
    ListAdapter<SavedImageListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.itemCallback) {

    /**
     * The when covers every subclass of the sealed ListItem, so no else branch is needed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.StickerItem -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StickerViewHolder -> holder.bind(getItem(position) as ListItem.StickerItem, itemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any view type other than 0 throws, since getItemViewType never returns another
            // value.
            0 -> StickerViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    class StickerViewHolder(
        private var binding: ItemPairBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem.StickerItem, clickListener: ItemClickListener) {
            // The layout receives the item and the listener through its generated binding setters.
            binding.setFirstItem(item)
            binding.setSecondItem(clickListener)
            // The thumbnail call first loads a copy at 0.33 of full size, then replaces it with
            // the centre-cropped full image.
            Glide.with(binding.icon)
                .load(item.image.file)
                .thumbnail(0.33f)
                .centerCrop()
                .into(binding.icon)
            // Applies the new binding values at once, so a recycled row does not show the previous
            // item's data for a frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): StickerViewHolder {
                val view = ItemPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return StickerViewHolder(view)
            }
        }
    }

    /**
     * type holds the same value that getItemViewType returns for the subclass.
     */
    sealed class ListItem(
        val type: Int
    ) {
        class StickerItem(
            val id: Long,
            val image: FileHolder
        ) : ListItem(0) {
            override fun getItemId(): Long = id
        }

        abstract fun getItemId(): Long

        companion object {
            val itemCallback: DiffUtil.ItemCallback<ListItem> = object : DiffUtil.ItemCallback<ListItem>() {
                // Two rows are the same entry when their ids match, for example id 5 in both
                // lists.
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                    oldItem.getItemId() == newItem.getItemId()

                // StickerItem is not a data class, so == compares references; a new instance with
                // an unchanged id still counts as changed and is rebound.
                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                    oldItem == newItem
            }
        }
    }

    /**
     * Wraps the lambda in a class so the layout can call onItemClick on it.
     */
    class ItemClickListener(val clickListener: (stickerItem: ListItem.StickerItem) -> Unit) {
        fun onItemClick(stickerItem: ListItem.StickerItem) = clickListener(stickerItem)
    }
}
