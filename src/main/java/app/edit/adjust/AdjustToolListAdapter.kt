/*
 * A RecyclerView list adapter that shows adjust tools as data-bound cells. getItemViewType maps
 * each ListItem to a view type, onCreateViewHolder inflates a holder for that type, and
 * onBindViewHolder passes the item and the one shared ItemClickListener to the holder's binding.
 * Lists arrive through submitList and are diffed with ListItem.itemCallback.
 */
package app.edit.adjust

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemEditAdjustToolBinding

class AdjustToolListAdapter(val itemClickListener: ItemClickListener) :
    ListAdapter<AdjustToolListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.itemCallback) {

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because ListItem is sealed and AdjustToolItem is its only
        // subclass. A new subclass would also need a branch in onCreateViewHolder.
        return when (getItem(position)) {
            is ListItem.AdjustToolItem -> ListItem.TYPE_ADJUST_TOOL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ListItem.TYPE_ADJUST_TOOL -> AdjustToolViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdjustToolViewHolder -> {
                // The cast holds because only AdjustToolItem yields the view type that creates an
                // AdjustToolViewHolder.
                val tool = getItem(position) as ListItem.AdjustToolItem
                holder.bind(tool, itemClickListener)
            }
        }
    }

    sealed class ListItem(val type: Int) {
        companion object {
            val itemCallback = object : DiffUtil.ItemCallback<ListItem>() {
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // Entries match only when both are AdjustToolItem and their tools have the
                    // same type.
                    return (oldItem is AdjustToolItem && newItem is AdjustToolItem) &&
                            oldItem.adjustTool.type == newItem.adjustTool.type
                }

                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                    // A matched entry whose icon or description changed is rebound.
                    return (oldItem is AdjustToolItem && newItem is AdjustToolItem) &&
                            oldItem.adjustTool.iconRes == newItem.adjustTool.iconRes &&
                            oldItem.adjustTool.descRes == newItem.adjustTool.descRes
                }
            }

            const val TYPE_ADJUST_TOOL = 0
        }

        class AdjustToolItem(val adjustTool: AdjustTool) : ListItem(TYPE_ADJUST_TOOL)
    }

    class ItemClickListener(private val clickListener: (adjustToolItem: ListItem.AdjustToolItem) -> Unit) {
        fun onItemClick(adjustToolItem: ListItem.AdjustToolItem) {
            clickListener(adjustToolItem)
        }
    }

    class AdjustToolViewHolder(private val binding: ListItemEditAdjustToolBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem.AdjustToolItem, clickListener: ItemClickListener) {
            binding.setItem(item)
            binding.setClickListener(clickListener)
            // Applies the new item and listener at once, so a recycled cell does not briefly show
            // its previous item.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): AdjustToolViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches item views itself.
                val binding = ListItemEditAdjustToolBinding.inflate(layoutInflater, parent, false)
                return AdjustToolViewHolder(binding)
            }
        }
    }
}
