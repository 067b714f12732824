/*
 * Shows a list of aspect ratio choices in a RecyclerView and marks as selected each row whose
 * ratio matches the current width and height scale. Each AspectRatio is wrapped in a ListItem,
 * diffed by serial and equality, and bound to its row through data binding. The click listener is
 * handed to every binding. setAspectScale stores a new scale and forces every row to rebind so the
 * selection highlight follows it.
 */
package ui.aspectratio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AspectRatioBinding
import app.editview.model.AspectRatio

class AspectRatioListAdapter(
    private val itemClickListener: ItemClickListener
) : ListAdapter<AspectRatioListAdapter.ListItem, RecyclerView.ViewHolder>(
    ListItem.diffCallback
) {
    // tracking the current aspect ratio scale
    private var widthScale: Float = 1f
    /**
     * Both scales start at 1f, so until setAspectScale is called the selected state comes from
     * isRatio(1f, 1f).
     */
    private var heightScale: Float = 1f

    /**
     * Set the current aspect ratio scale
     * @param widthScale image submitted width scale
     * @param heightScale image submitted height scale
     */
    fun setAspectScale(widthScale: Float, heightScale: Float) {
        this.widthScale = widthScale
        this.heightScale = heightScale
        // A full refresh is needed because the scale is not part of any list item, so DiffUtil
        // would see no change. Every visible row then recomputes its selected flag in
        // onBindViewHolder.
        notifyDataSetChanged()
    }

    /**
     * The when is exhaustive over the sealed ListItem, so every AspectRatioItem maps to AR (0).
     * That is the only type onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ListItem.AspectRatioItem -> ListItem.AR
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AspectRatioViewHolder -> {
                (getItem(position) as ListItem.AspectRatioItem).run {
                    // The selected flag is worked out at bind time from the adapter's current
                    // scale rather than stored in the item, so one list can be reused for any
                    // scale.
                    holder.bind(this, aspectRatioInfo.isRatio(widthScale, heightScale), itemClickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any viewType other than AR throws, so a new ListItem subtype needs a branch here and
            // in getItemViewType.
            ListItem.AR -> AspectRatioViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    //region List View item
    sealed class ListItem(val type: Int) {
        class AspectRatioItem(val aspectRatioInfo: AspectRatio) : ListItem(AR)

        companion object {
            // view types
            const val AR = 0

            // compares list items by aspect ratio serial and content
            val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
                // Identity is the serial alone, so an item with the same serial but changed fields
                // is rebound in place instead of removed and inserted.
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                    oldItem is AspectRatioItem && newItem is AspectRatioItem &&
                            oldItem.aspectRatioInfo.serial == newItem.aspectRatioInfo.serial

                // Content equality relies on AspectRatio's own equals.
                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                    oldItem is AspectRatioItem && newItem is AspectRatioItem &&
                            oldItem.aspectRatioInfo == newItem.aspectRatioInfo
            }
        }
    }
    //endregion

    //Event handler class with a lambda
    class ItemClickListener(val clickListener: (item: AspectRatio) -> Unit) {
        /**
         * Forwards the AspectRatio it is given to the lambda supplied at construction.
         */
        fun onItemClick(item: AspectRatio) = clickListener(item)
    }

    /**
     * Aspect ratio view holder widget
     */
    class AspectRatioViewHolder(
        private val binding: AspectRatioBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind the data item to view layout
         */
        fun bind(item: ListItem.AspectRatioItem, selected: Boolean, clickListener: ItemClickListener) {
            binding.aspectRatio = item.aspectRatioInfo
            binding.aspectRatioView.isSelected = selected
            binding.aspectRatioListener = clickListener
            // Applies the new variables at once, so a recycled holder does not draw a frame with
            // the previous row's data.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Factory to create ViewHolder instances
             * @param parent View container holding the instance
             */
            fun create(parent: ViewGroup): AspectRatioViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = AspectRatioBinding.inflate(layoutInflater, parent, false)
                return AspectRatioViewHolder(binding)
            }
        }
    }

}
