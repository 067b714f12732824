/*
 * Holds one color int, read by SelectionGroup rows.
 */
package app.color.model;

public final class ItemModel {
    public int color;

    public ItemModel(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }
}
