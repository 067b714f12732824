/*
 * Shows a mixed list of online images, category headers and native ads in one RecyclerView. Each
 * row is a ListItem subclass, and getItemViewType maps it to one of three view type constants.
 * onCreateViewHolder picks the matching holder from that constant, and onBindViewHolder casts the
 * item back to the subclass that holder expects. Diffing is by id for images and categories, and
 * only image rows receive the shared ImageClickListener.
 */
package app.onlineimage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sdk.ad.AdViewHolder
import sdk.ad.NativeAd
import app.databinding.ListItemEditOnlineCategoryBinding
import app.databinding.ListItemEditOnlineImageBinding
import app.background.viewmodel.ItemGroup
import app.background.viewmodel.MediaItem
import app.ui.image.PreviewBindingKt.loadPreview

class OnlineImageListAdapter(private val itemClickListener: ImageClickListener) :
    ListAdapter<OnlineImageListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.getDiffCallback()) {

    /**
     * The when is exhaustive over the sealed ListItem, so adding a subclass forces a new branch
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.ImageItem -> IMAGE_TYPE
            is ListItem.CategoryItem -> CATEGORY_TYPE
            is ListItem.AdsItem -> ADS_TYPE
        }
    }

    /**
     * Each cast holds only because getItemViewType and onCreateViewHolder pair the same subclass
     * with the same holder; a mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> (getItem(position) as ListItem.ImageItem).let { holder.bind(it, itemClickListener) }
            is CategoryViewHolder -> (getItem(position) as ListItem.CategoryItem).let { holder.bind(it) }
            is AdViewHolder -> (getItem(position) as ListItem.AdsItem).let { holder.bind(it.nativeAd) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            IMAGE_TYPE -> ImageViewHolder.create(parent)
            CATEGORY_TYPE -> CategoryViewHolder.create(parent)
            ADS_TYPE -> AdViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    sealed class ListItem(val type: Int) {
        class ImageItem(val onlineImage: MediaItem) : ListItem(IMAGE_TYPE)
        class CategoryItem(val onlineCategory: ItemGroup) : ListItem(CATEGORY_TYPE)
        class AdsItem(val nativeAd: NativeAd) : ListItem(ADS_TYPE)

        companion object {
            private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItem> =
                object : DiffUtil.ItemCallback<ListItem>() {
                    // Ad rows, and pairs of different subclasses, fall to the else branch and are
                    // never the same item, so DiffUtil treats every ad as removed and reinserted
                    // on each submitted list.
                    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = when {
                        oldItem is ImageItem && newItem is ImageItem -> oldItem.onlineImage.id == newItem.onlineImage.id
                        oldItem is CategoryItem && newItem is CategoryItem -> oldItem.onlineCategory.id == newItem.onlineCategory.id
                        else -> false
                    }

                    // Always true, so an image or category with an unchanged id but changed fields
                    // is not rebound after submitList.
                    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = true
                }

            fun getDiffCallback(): DiffUtil.ItemCallback<ListItem> {
                return DIFF_CALLBACK
            }
        }
    }

    class ImageViewHolder private constructor(private val binding: ListItemEditOnlineImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem.ImageItem, clickListener: ImageClickListener) {
            binding.item = item
            binding.clickListener = clickListener
            // The image view is loaded directly from the item's source rather than through the
            // layout binding.
            loadPreview(item.onlineImage.source, binding.image)
            // Storing the MediaItem as the root view's tag lets code holding only the view get
            // back the image it shows.
            binding.root.tag = item.onlineImage
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ImageViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemEditOnlineImageBinding.inflate(layoutInflater, parent, false)
                return ImageViewHolder(binding)
            }
        }
    }

    class CategoryViewHolder private constructor(private val binding: ListItemEditOnlineCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem.CategoryItem) {
            binding.item = item
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): CategoryViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemEditOnlineCategoryBinding.inflate(layoutInflater, parent, false)
                return CategoryViewHolder(binding)
            }
        }
    }

    /**
     * Wraps the lambda so the image layout binding can call onClick with the row's MediaItem.
     */
    class ImageClickListener(val clickListener: (onlineImage: MediaItem) -> Unit) {
        fun onClick(item: MediaItem) = clickListener(item)
    }

    companion object {
        /**
         * These values are the view type keys shared by getItemViewType and onCreateViewHolder;
         * they must stay distinct, or two holder kinds would share one type.
         */
        private const val IMAGE_TYPE = 0
        private const val CATEGORY_TYPE = 1
        private const val ADS_TYPE = 2
    }
}
