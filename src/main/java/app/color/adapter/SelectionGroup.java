/*
 * Adapts a list of color items for a RecyclerView, one item_color row per entry. Every row shares
 * one Selection, which wraps a Kotlin callback. Binding hands both the item and that Selection to
 * the row's data binding, and tints the row's divider with the item's color.
 */
package app.color.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemStateBinding;

import app.color.model.ItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SelectionGroup extends RecyclerView.Adapter<SelectionGroup.ColorViewHolder> {
    /**
     * The one listener handed to every row in bind; click handling in the layout presumably calls
     * its onClick with the row's item.
     */
    public final Selection clickListener;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so changes to the
     * list need RecyclerView notify calls to appear.
     */
    public ArrayList<ItemModel> colors;

    public SelectionGroup(ArrayList<ItemModel> colorList, Selection itemClickListener) {
        Intrinsics.checkNotNullParameter(colorList, "colorList");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.colors = colorList;
        this.clickListener = itemClickListener;
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ItemStateBinding binding;

        public ColorViewHolder(ItemStateBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * SRC_ATOP keeps the divider drawable's own alpha and shape but paints it in the item's
         * color. executePendingBindings applies the variables now, so a recycled row does not show
         * the previous item.
         */
        public final void bind(ItemModel colorInfo, Selection itemClickListener) {
            Intrinsics.checkNotNullParameter(colorInfo, "colorInfo");
            Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
            this.binding.setModel(colorInfo);
            this.binding.setState(itemClickListener);
            this.binding.divider.getBackground().setColorFilter(colorInfo.getColor(), PorterDuff.Mode.SRC_ATOP);
            this.binding.executePendingBindings();
        }
    }

    /**
     * Wraps a Kotlin function so layout binding expressions can call a plain onClick(item) method.
     */
    public static final class Selection {
        public final Function1<ItemModel, Unit> callback;

        public Selection(Function1<? super ItemModel, Unit> clickListener) {
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            this.callback = (Function1<ItemModel, Unit>) clickListener;
        }

        public final void onClick(ItemModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.callback.invoke(item);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView only passes positions from 0 to getItemCount() - 1, so the get stays in
        // range while the list is unchanged.
        ItemModel model = this.colors.get(position);
        Intrinsics.checkNotNullExpressionValue(model, "colorList[position]");
        holder.bind(model, this.clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot must be false because RecyclerView attaches row views itself.
        ItemStateBinding inflate = ItemStateBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new ColorViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.colors.size();
    }
}
