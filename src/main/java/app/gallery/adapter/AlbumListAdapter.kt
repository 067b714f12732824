/*
 * Shows albums as a RecyclerView list of image-and-text rows, each with a cover picture taken from
 * the album's first image. Submitted lists are diffed by album id through ListItem's callback.
 * onCreateViewHolder, getItemViewType and onBindViewHolder agree on view type 0 as the only kind
 * of row. Taps go to the AlbumClickListener given at construction, which each bound row receives
 * through its binding.
 */
package app.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBaseBinding
import app.gallery.model.MediaStoreAlbum
import com.bumptech.glide.Glide

class AlbumListAdapter(private val albumClickListener: AlbumClickListener) :
    ListAdapter<AlbumListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.getDiffCallback()) {

    class AlbumViewHolder(private val binding: ImageTextBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the item and listener on the binding so the layout's expressions can read them,
         * then has Glide load the cover, showing a one-third-size thumbnail first and
         * centre-cropping it. executePendingBindings applies the binding at once rather than on
         * the next frame, so a recycled row's text is updated before it is drawn.
         */
        fun bind(item: ListItem.AlbumItem, clickListener: AlbumClickListener) {
            binding.setInfo(item)
            binding.setViewModel(clickListener)
            Glide
                .with(binding.imageView)
                .load(item.album.firstImageUri)
                .thumbnail(0.33.toFloat())
                .centerCrop()
                .into(binding.imageView)
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): AlbumViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ImageTextBaseBinding.inflate(inflater, parent, false)
                return AlbumViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 is the only value getItemViewType returns, so the else branch runs only if
            // the two methods disagree.
            0 -> {
                AlbumViewHolder.create(parent)
            }
            else -> {
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AlbumViewHolder -> {
                // The cast holds because an AlbumViewHolder is only created for view type 0, which
                // getItemViewType gives only for an AlbumItem.
                val item = getItem(position) as ListItem.AlbumItem
                holder.bind(item, albumClickListener)
            }
        }
    }

    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ListItem.AlbumItem -> 0
        }

    sealed class ListItem(val type: Int) {

        companion object {
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // Rows match by album id, so an album whose cover changed still keeps its row
                    // position.
                    return oldItem.getItemId() == newItem.getItemId()
                }

                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // AlbumItem keeps the default equals, so this is true only for the very same
                    // instance, and a list rebuilt from new AlbumItem objects rebinds every row.
                    return oldItem == newItem
                }
            }

            fun getDiffCallback(): DiffUtil.ItemCallback<ListItem> {
                return DIFF_CALLBACK
            }
        }

        abstract fun getItemId(): Long

        class AlbumItem(private val albumId: Long, val album: MediaStoreAlbum) : ListItem(0) {
            override fun getItemId() = albumId
        }

    }

    class AlbumClickListener(val clickListener: (ListItem.AlbumItem) -> Unit) {
        fun click(item: ListItem.AlbumItem) = clickListener(item)
    }

}
