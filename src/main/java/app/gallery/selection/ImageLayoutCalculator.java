/*
 * Computes a CUSTOM AspectRatio for the combined image formed by a list of ImageItems, using only
 * each item's pixel size. An empty list gives a total of 0 on the summed side.
 */
package app.gallery.selection;

import app.editview.model.AspectRatio;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ImageLayoutCalculator {

    public static final Companion Companion = new Companion(null);

    public List<ImageItem> items;

    public int mode;

    public ImageLayoutCalculator(List<ImageItem> linkList, int mode) {
        super();
        this.items = linkList;
        this.mode = mode;
    }

    // Mode 1 puts the images side by side at a common height; otherwise they are stacked at a common width.
    public final AspectRatio computeAspectRatio() {
        AspectRatio aspectRatio;
        float total = 0.0F;

        if (this.mode == 1) {
            for (ImageItem item : this.items) {
                // Each image scaled to height 1 has a width of width/height; for example 400x200
                // and 300x300 give 2 + 1 = 3, so the ratio is 3:1.
                total += item.getSize().getWidth() / ((float) item.getSize().getHeight() / 1f);
            }
            float width = total;
            float height = 1f;
            AspectRatio.Type type = AspectRatio.Type.CUSTOM;

            aspectRatio = new AspectRatio(width, height, type);
        } else {
            for (ImageItem item : this.items) {
                // Each image scaled to width 1 has a height of height/width; for example 200x400
                // and 300x300 give 2 + 1 = 3, so the ratio is 1:3.
                total += item.getSize().getHeight() / ((float) item.getSize().getWidth() / 1f);
            }

            float width = 1f;
            float height = total;
            AspectRatio.Type type = AspectRatio.Type.CUSTOM;

            aspectRatio = new AspectRatio(width, height, type);
        }

        return aspectRatio;
    }

    public final List<ImageItem> getItems() {
        return this.items;
    }

    public final int getMode() {
        return this.mode;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
