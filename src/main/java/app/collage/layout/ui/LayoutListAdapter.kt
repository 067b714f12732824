/*
 * Shows layout entries and an add entry in a RecyclerView. Each ListItem subclass carries an
 * integer view type. getItemViewType reads it, onCreateViewHolder picks the holder class from it,
 * and onBindViewHolder binds by holder class. Clicks reach callers through the small listener
 * wrappers handed to each data binding. The adapter keeps the selected layout itself and compares
 * it with each row's Layer at bind time.
 */
package app.collage.layout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutViewBinding
import app.databinding.TextBinding
import app.shape.Layer

class LayoutListAdapter(
    private val itemClickListener: ItemClickListener,
    private val addClickListener: AddClickListener
) : ListAdapter<LayoutListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.itemCallback) {

    /**
     * The type values must match onCreateViewHolder: 0 is a layout row and 1 is the add row.
     */
    sealed class ListItem(
            val type: Int
    ) {
        class LayoutItem (
                val collageLayout: Layer
        ) : ListItem(0)

        class AddItem () : ListItem(1)

        companion object {
            val itemCallback = object : DiffUtil.ItemCallback<ListItem>() {
                // Layout rows match by Layer id and add rows always match each other, while a
                // layout row never matches an add row, so the single add row stays in place across
                // submitted lists.
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                        if (oldItem is LayoutItem && newItem is LayoutItem) {
                            oldItem.collageLayout.id == newItem.collageLayout.id
                        } else {
                            oldItem is AddItem && newItem is AddItem
                        }

                // Because this is always true, a matched row is not rebound by the diff, even when
                // its Layer changed under the same id.
                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                        true
            }
        }
    }

    /**
     * Rebinds every row, because both the old and the new selected row must redraw.
     */
    var selectedLayout : Layer? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from the item's view type, so the LayoutItem casts hold;
        // selection is decided with ==, which is reference identity unless Layer overrides equals.
        when (holder) {
            is LayoutListAdapter.LayoutViewHolder -> holder.bind(getItem(position) as ListItem.LayoutItem, getItem(position).let { it as ListItem.LayoutItem }.collageLayout == selectedLayout, itemClickListener)
            is LayoutListAdapter.AddViewHolder -> holder.bind(addClickListener)
        }
    }

    /**
     * Any view type other than 0 or 1 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> LayoutListAdapter.LayoutViewHolder.create(parent)
        1 -> LayoutListAdapter.AddViewHolder.create(parent)
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    /**
     * Wraps a lambda in a class so it can be given to the binding as a click handler variable.
     */
    class ItemClickListener(val clickListener: (layout: Layer) -> Unit)  {
        fun onItemClick(item: Layer) = clickListener(item)
    }

    class AddClickListener(val clickListener: () -> Unit)  {
        fun onAddClick() = clickListener()
    }

    class AddViewHolder(private val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: AddClickListener) {
            // Applies the binding now rather than on the next frame, so a recycled view never
            // shows the values of its previous row.
            binding.setItem(clickListener)
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): AddViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = TextBinding.inflate(inflater, parent, false)
                return AddViewHolder(binding)
            }
        }
    }

    class LayoutViewHolder(private val binding: LayoutViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ListItem.LayoutItem, selected: Boolean, clickListener: ItemClickListener) {
            binding.setHandler(clickListener)
            binding.setLayout(item.collageLayout)
            // Drives the selected-state look of the layout view from whether this row's Layer is
            // the adapter's selection.
            binding.layoutView.isSelected = selected
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): LayoutViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LayoutViewBinding.inflate(inflater, parent, false)
                return LayoutViewHolder(binding)
            }
        }
    }
}
