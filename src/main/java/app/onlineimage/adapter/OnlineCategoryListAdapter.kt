/*
 * Shows a list of online categories as tabs and highlights the one last passed to
 * setSelectedCategory. Rows are ListItem.CategoryItem values submitted through ListAdapter and
 * diffed by category id. onCreateViewHolder inflates a CategoryViewHolder for the only view type.
 * onBindViewHolder then compares each row's id with the stored selection and passes the result and
 * the shared CategoryClickListener to the holder's bind.
 */
package app.onlineimage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemEditOnlineCategoryForTabBinding
import app.background.viewmodel.ItemGroup

class OnlineCategoryListAdapter(private val itemClickListener: CategoryClickListener) :
    ListAdapter<OnlineCategoryListAdapter.ListItem, RecyclerView.ViewHolder>(ListItem.getDiffCallback()) {

    /**
     * Null until setSelectedCategory is first called, and while null no row is marked selected.
     */
    private var selectedCategory: ItemGroup? = null

    /**
     * The diff callback reports contents as always unchanged, so a new selection would not reach
     * bound rows through submitList; notifyDataSetChanged rebinds every row so the old highlight
     * clears and the new one shows.
     */
    fun setSelectedCategory(item: ItemGroup) {
        selectedCategory = item
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.CategoryItem -> CATEGORY_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> (getItem(position) as ListItem.CategoryItem).let {
                // Rows match by id, not by instance, so an equal-id ItemGroup from a new list
                // still counts as selected; with no selection, null never equals a row's id and
                // the result is false.
                val selected = selectedCategory?.id == it.onlineCategory.id
                holder.bind(it, itemClickListener, selected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // CATEGORY_TYPE is the only value getItemViewType returns, so the else branch is
            // reached only if the two go out of step.
            CATEGORY_TYPE -> CategoryViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    sealed class ListItem(val type: Int) {
        class CategoryItem(val onlineCategory: ItemGroup) : ListItem(CATEGORY_TYPE)

        companion object {
            private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItem> =
                object : DiffUtil.ItemCallback<ListItem>() {
                    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = when {
                        // Any pairing other than two CategoryItem values counts as different, and
                        // with one subclass that never happens in practice.
                        oldItem is CategoryItem && newItem is CategoryItem -> oldItem.onlineCategory.id == newItem.onlineCategory.id
                        else -> false
                    }

                    // Always true, so a category whose id stays the same but whose other fields
                    // change is not rebound after submitList.
                    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = true
                }

            fun getDiffCallback(): DiffUtil.ItemCallback<ListItem> {
                return DIFF_CALLBACK
            }
        }
    }

    class CategoryViewHolder private constructor(private val binding: ListItemEditOnlineCategoryForTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ListItem.CategoryItem,
            itemClickListener: CategoryClickListener,
            selected: Boolean
        ) {
            binding.item = item
            binding.clickListener = itemClickListener
            // The selected state on the title view is what the tab layout can style, and it is set
            // on every bind so a recycled holder does not keep an old highlight.
            binding.title.isSelected = selected
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): CategoryViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemEditOnlineCategoryForTabBinding.inflate(layoutInflater, parent, false)
                return CategoryViewHolder(binding)
            }
        }
    }

    /**
     * Wraps a Kotlin lambda in a class so the data-binding layout can call onClick with the row's
     * category.
     */
    class CategoryClickListener(val clickListener: (category: ItemGroup) -> Unit) {
        fun onClick(item: ItemGroup) = clickListener(item)
    }

    companion object {
        private const val CATEGORY_TYPE = 0
    }
}
