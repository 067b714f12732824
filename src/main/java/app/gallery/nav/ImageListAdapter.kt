/*
 * Shows a mutable list of ImageItem in a RecyclerView. Each row holds an image sized to its aspect
 * ratio, a delete control and a drag handle, and is bound to its item and three callback wrappers.
 * The delete and drag wrappers pass back the ViewHolder rather than the item. removeItem and
 * moveItem change dataSet in place and notify the RecyclerView, while getItems returns a copy.
 */
package app.gallery.nav

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanbenia.collage.R
import app.gallery.selection.ImageItem
import app.databinding.ThreeImageBinding
import com.bumptech.glide.Glide
import java.util.Collections

class ImageListAdapter(
    private val dataSet: MutableList<ImageItem>,
    private val itemClickListener: ImageClickListener,
    private val deleteClickListener: DeleteClickListener,
    private val dragClickListener: DragClickListener
) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    /**
     * Passes the ViewHolder, not the item, so the receiver can act on the row itself.
     */
    class DragClickListener(val clickListener: (holder: RecyclerView.ViewHolder) -> Unit) {
        fun click(holder: RecyclerView.ViewHolder) {
            clickListener(holder)
        }
    }

    class DeleteClickListener(val clickListener: (holder: RecyclerView.ViewHolder) -> Unit) {
        fun click(holder: RecyclerView.ViewHolder) {
            clickListener(holder)
        }
    }

    class ImageViewHolder(var binding: ThreeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: ImageItem, clickListener: ImageClickListener, dragClickListener: DragClickListener, deleteClickListener: DeleteClickListener) {
            // executePendingBindings at the end applies these layout variables at once rather than
            // on the next frame, so a recycled row does not briefly show its previous item.
            binding.firstItem = clickListener
            binding.secondItem = item
            binding.imageSecond.apply {
                // The cast needs imageSecond's parent to be a ConstraintLayout; otherwise it
                // throws ClassCastException.
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                // The ratio is width:height, as ConstraintLayout reads it: an image 400 wide and
                // 300 high gives "W,400:300".
                params.dimensionRatio = "W,${item.size.width}:${item.size.height}"
                // Assigning layoutParams back requests a new layout, which applying the changed
                // ratio needs.
                this.layoutParams = params

                // Glide shows the placeholder drawable until the image at item.uri has loaded.
                Glide
                    .with(this)
                    .load(item.uri)
                    .placeholder(R.drawable.dropdown_button)
                    .into(this)
            }
            // Touching the handle starts a drag; the touch is not consumed.
            binding.imageThird.setOnTouchListener { _, _ ->
                dragClickListener.click(this)
                false
            }
            binding.imageFirst.setOnClickListener { _ ->
                deleteClickListener.click(this)
            }
            binding.executePendingBindings()
        }
    }

    class ImageClickListener(val clickListener: (item: ImageItem) -> Unit) {
        fun click(item: ImageItem) {
            clickListener(item)
        }
    }

    /**
     * Returns a snapshot, so later removals and moves on dataSet do not change it.
     */
    fun getItems(): List<ImageItem> {
        return ArrayList<ImageItem>().apply {
            this.addAll(dataSet)
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(dataSet[position], itemClickListener, dragClickListener, deleteClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: ThreeImageBinding = ThreeImageBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * position must lie in 0 until size, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        dataSet.removeAt(position)
        notifyItemRemoved(position)
        // Note that this won't refresh the other items on the list
    }

    /**
     * Exchanges the entries at both positions; moving 2 to 3, for example, swaps those two rows,
     * and the notification animates the move.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        Collections.swap(dataSet, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

}
