/*
 * Shows a media grid that mixes image cells, a camera cell, date header rows and native ad cells
 * in one RecyclerView list. Each ListItem subtype maps to a view type from 0 to 3 in
 * getItemViewType. onCreateViewHolder builds the matching holder, and onBindViewHolder casts the
 * item back to that subtype. Image cells also show a selection count, looked up by content Uri in
 * a map the adapter holds, and replacing that map redraws every row. Image taps and camera taps go
 * to separate listener objects given at construction.
 */
package app.gallery.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanbenia.collage.R
import sdk.ad.AdViewHolder
import sdk.ad.NativeAd
import app.databinding.ItemTextBinding
import app.databinding.SelectableImageBinding
import app.databinding.SimpleDataBinding
import app.gallery.model.MediaStoreImage
import com.bumptech.glide.Glide

class MediaListAdapter(
    private val imageClickListener: ImageClickListener,
    private val cameraClickListener: CameraClickListener
) :
    ListAdapter<MediaListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.getDiffCallback()) {

    class DateViewHolder(private val binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ListItem.DateItem) {
            binding.setItem(item)
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): DateViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemTextBinding.inflate(inflater, parent, false)
                return DateViewHolder(binding)
            }
        }
    }

    class ImageViewHolder(private val binding: SelectableImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * selectCount is passed to the selection overlay. The placeholder drawable shows until
         * Glide's one-third-size thumbnail and then the full, centre-cropped image arrive.
         */
        fun bind(item: ListItem.ImageItem, clickListener: ImageClickListener, selectCount: Int) {
            binding.setItem(item)
            binding.setItemHandler(clickListener)
            binding.selectedStateView.setSelectedCount(selectCount)
            Glide
                .with(binding.imageView)
                .load(item.image.contentUri)
                .placeholder(R.drawable.empty_image)
                .thumbnail(0.33.toFloat())
                .centerCrop()
                .into(binding.imageView)
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ImageViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SelectableImageBinding.inflate(inflater, parent, false)
                return ImageViewHolder(binding)
            }
        }
    }

    class CameraViewHolder(private val binding: SimpleDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ListItem.CameraItem, clickListener: CameraClickListener) {
            binding.setViewModel(clickListener)
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): CameraViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SimpleDataBinding.inflate(inflater, parent, false)
                return CameraViewHolder(binding)
            }
        }
    }

    /**
     * Maps an image's content Uri to its selection count. Images that are not in the map count as
     * 0.
     */
    private var selectedCounts: HashMap<Uri, Int> = hashMapOf()
    /**
     * A null Uri, or one absent from the map, gives 0, so an unselected image needs no entry.
     */
    fun getSelectedCount(uri: Uri?): Int {
        return selectedCounts[uri] ?: 0
    }

    /**
     * The map passed in replaces the old one rather than being merged into it. A full redraw is
     * used because areContentsTheSame reports every kept row as unchanged, so a diff would not
     * rebind a cell whose count changed.
     */
    fun setSelectedCounts(map: HashMap<Uri, Int>) {
        this.selectedCounts = map
        notifyDataSetChanged()
    }

    /**
     * These numbers must match getItemViewType: 0 for an image, 1 for the camera, 2 for a date
     * header and 3 for an ad.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ImageViewHolder.create(parent)
            }
            1 -> {
                CameraViewHolder.create(parent)
            }
            2 -> {
                DateViewHolder.create(parent)
            }
            3 -> {
                AdViewHolder.from(parent)
            }
            else -> {
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    /**
     * Each cast matches because every holder was created from the view type of the item at the
     * same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> {
                val item = getItem(position) as ListItem.ImageItem
                // The count is read at bind time, so it reflects the map that was set most
                // recently.
                holder.bind(item, imageClickListener, getSelectedCount(item.image.contentUri))
            }
            is CameraViewHolder -> {
                val item = getItem(position) as ListItem.CameraItem
                holder.bind(item, cameraClickListener)
            }
            is DateViewHolder -> {
                val item = getItem(position) as ListItem.DateItem
                holder.bind(item)
            }
            is AdViewHolder -> {
                val item = getItem(position) as ListItem.AdsItem
                holder.bind(item.nativeAd)
            }
        }
    }

    /**
     * A when over the sealed ListItem must cover every subtype, so adding a subtype will not
     * compile until it is given a number here.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ListItem.ImageItem -> 0
            is ListItem.CameraItem -> 1
            is ListItem.DateItem -> 2
            is ListItem.AdsItem -> 3
        }

    sealed class ListItem(val type: Int) {

        companion object {
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // Images match by MediaStore id and date headers by their formatted text, and
                    // any two CameraItems match each other. An ad pair, or a pair of different
                    // subtypes, never matches, so an ad is removed and reinserted whenever a new
                    // list is submitted.
                    return if (oldItem is ImageItem && newItem is ImageItem) {
                        oldItem.image.id == newItem.image.id
                    } else if (oldItem is DateItem && newItem is DateItem) {
                        oldItem.formatDate == newItem.formatDate
                    } else if (oldItem is CameraItem && newItem is CameraItem) {
                        true
                    } else {
                        false
                    }
                }

                // Returning true means the diff never rebinds a kept row, so selection changes
                // reach cells only through setSelectedCounts.
                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    return true
                }
            }

            fun getDiffCallback(): DiffUtil.ItemCallback<ListItem> {
                return DIFF_CALLBACK
            }
        }

        class ImageItem(val image: MediaStoreImage) : ListItem(0)
        class CameraItem() : ListItem(1)
        /**
         * formatDate is also the header's identity in diffing, so two headers with the same text
         * are treated as one row.
         */
        class DateItem(var formatDate: String) : ListItem(2)
        class AdsItem(val nativeAd: NativeAd) : ListItem(3)

    }

    /**
     * Wraps the tap callback so the layout's binding can call click with the tapped ImageItem.
     */
    class ImageClickListener(val clickListener: (ListItem.ImageItem) -> Unit) {
        fun click(item: ListItem.ImageItem) = clickListener(item)
    }

    /**
     * Wraps a no-argument callback for the camera cell, which CameraViewHolder hands to its layout
     * binding.
     */
    class CameraClickListener(val clickListener: () -> Unit) {
        fun click() = clickListener()
    }

}
