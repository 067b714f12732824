/*
 * Shows a list of picked images in a RecyclerView that the user can reorder and delete. The
 * adapter changes the list it is given in place: removeItem and moveItem edit dataSet and then
 * send the matching notify call. The list and the RecyclerView stay in step only while every
 * change goes through these methods. ImageViewHolder binds each row: it sizes the image to the
 * item's aspect ratio, loads it with Glide and passes drag and delete gestures to the callback
 * wrappers.
 */
package app.nav.directions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanbenia.collage.R
import app.databinding.ListItemLinkVerticalBinding
import app.gallery.selection.ImageItem
import com.bumptech.glide.Glide
import java.util.Collections

class ImageListAdapter(
    private val dataSet: MutableList<ImageItem>,
    private val itemClickListener: ImageClickListener,
    private val deleteClickListener: DeleteClickListener,
    private val dragClickListener: DragClickListener
) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    // Snapshot copy of the current items
    val items: List<ImageItem>
        get() {
            // Callers get a copy, so they can keep or iterate it while later removeItem or
            // moveItem calls change dataSet.
            val snapshot = arrayListOf<ImageItem>()
            snapshot.addAll(dataSet)
            return snapshot
        }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(dataSet[position], itemClickListener, dragClickListener, deleteClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemLinkVerticalBinding.inflate(layoutInflater, parent, false)
        return ImageViewHolder(binding)
    }


    /**
     * Removes the entry and reports only that position, so the rows after it shift up by one. The
     * position must lie in 0 until dataSet.size, or removeAt throws.
     */
    fun removeItem(position: Int) {
        dataSet.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Swaps the two entries and reports a move from from to to. For neighbouring positions such as
     * 2 and 3, a swap and a move give the same order.
     */
    fun moveItem(from: Int, to: Int) {
        Collections.swap(dataSet, from, to)
        notifyItemMoved(from, to)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }


    class ImageViewHolder(val binding: ListItemLinkVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            item: ImageItem,
            clickListener: ImageClickListener,
            dragClickListener: DragClickListener,
            deleteClickListener: DeleteClickListener
        ) {
            binding.clickListener = clickListener
            binding.item = item

            binding.imageView.apply {
                val param = this.layoutParams as ConstraintLayout.LayoutParams
                // The H prefix makes ConstraintLayout derive the height from the width: an item of
                // 1200 by 800 gives H,1200:800, so a view 300 px wide is 200 px tall.
                param.dimensionRatio = "H,${item.size.width}:${item.size.height}";
                this.layoutParams = param
            }


            // Glide ties the request to the view, so rebinding a recycled holder replaces its
            // earlier load.
            Glide.with(binding.imageView)
                .load(item.uri)
                .placeholder(R.drawable.goose2)
                .into(binding.imageView)


            // Starts the drag without consuming the touch event
            binding.dragHandle.setOnTouchListener { _, _ ->
                dragClickListener.onDrag(this)
                false
            }

            binding.deleteButton.setOnClickListener {
                deleteClickListener.onDelete(this)
            }
            // Applies the binding variables now instead of on the next frame, so the row is
            // complete before RecyclerView lays it out.
            binding.executePendingBindings()
        }

        }


    class ImageClickListener(val clickListener: (image: ImageItem) -> Unit) {
        fun onItemClick(image: ImageItem) = clickListener(image)
    }

    class DeleteClickListener(val clickListener: (holder: RecyclerView.ViewHolder) -> Unit) {
        fun onDelete(holder: RecyclerView.ViewHolder) = clickListener(holder)
    }

    class DragClickListener(val clickListener: (holder: RecyclerView.ViewHolder) -> Unit) {
        fun onDrag(holder: RecyclerView.ViewHolder) = clickListener(holder)
    }


}
