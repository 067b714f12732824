/*
 * Holds one int value with a getter; nothing limits its range.
 */
package app.color.model;

public final class ColorBackgroundModel {
    public int value;

    public ColorBackgroundModel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
