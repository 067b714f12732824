/*
 * Shows a list of background color choices in a RecyclerView, where each model is wrapped in a
 * sealed ListItem that carries a stable id. ListAdapter compares each newly submitted list with
 * the shared DiffUtil callback, matching rows by that id. The view type chosen for an item decides
 * which holder onCreateViewHolder inflates. onBindViewHolder passes the item's model and the one
 * shared ColorBackgroundHandler to data binding, so layout expressions can forward a click back to
 * the owner.
 */
package app.color.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.color.model.ColorBackgroundModel
import app.databinding.ColorBackgroundBinding

/**
 * The handler given here is stored once in clickListener and bound to every row, so all rows
 * report clicks to the same callback.
 */
class ColorBackgroundAdapter(itemClickListener: ColorBackgroundHandler) :
    ListAdapter<ColorBackgroundAdapter.ListItem, RecyclerView.ViewHolder>(
        ListItem.getDiffCallback()
    ) {

    companion object {
        private const val COLOR_BACKGROUND_ITEM = 0
    }

    val clickListener = itemClickListener

    /**
     * ColorBackgroundItem is the only subclass, so this exhaustive when maps every position to
     * type 0; adding a ListItem subclass forces a new branch here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ListItem.ColorBackgroundItem -> COLOR_BACKGROUND_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ColorViewHolder -> {
                // The cast holds because a ColorViewHolder is only created for type 0, which only
                // ColorBackgroundItem yields.
                val item = getItem(position) as ListItem.ColorBackgroundItem
                holder.bind(item, clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any other type throws, so a new item kind needs a holder here as well as a branch in
            // getItemViewType.
            COLOR_BACKGROUND_ITEM -> ColorViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    sealed class ListItem(val type: Int) {

        /**
         * Ids decide row identity when diffing and must be unique within a submitted list, or rows
         * are matched to the wrong items.
         */
        abstract fun getItemId(): Long

        class ColorBackgroundItem(
            private val itemId: Long,
            private val colorInfo: ColorBackgroundModel
        ) : ListItem(COLOR_BACKGROUND_ITEM) {

            override fun getItemId(): Long = itemId
            fun getColorInfo(): ColorBackgroundModel = colorInfo

        }

        companion object {

            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                    oldItem.getItemId() == newItem.getItemId()

                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                    oldItem == newItem
            }

            fun getDiffCallback(): DiffUtil.ItemCallback<ListItem> =
                DIFF_CALLBACK

        }

    }

    class ColorViewHolder(private val binding: ColorBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): ColorViewHolder {

                val binding = ColorBackgroundBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ColorViewHolder(binding)
            }
        }

        fun bind(item: ListItem.ColorBackgroundItem, clickListener: ColorBackgroundHandler) {
            binding.colorBackground = item.getColorInfo()
            binding.colorBackgroundHandler = clickListener
            // Applies the new variables at once so the row shows its color before it is measured,
            // instead of waiting for the next frame.
            binding.executePendingBindings()
        }

    }
    
    /**
     * Wrapping the lambda in a class gives the binding variable a concrete type whose onColorClick
     * receives the row's model.
     */
    class ColorBackgroundHandler(val listener:(ColorBackgroundModel) -> Unit) {
        fun onColorClick(item: ColorBackgroundModel) = listener(item)
    }


}
