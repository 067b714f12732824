/*
 * Supplies the collage layout, with getShape(index) giving the cell shape for image index. Each
 * instance takes the next value of a counter shared by all instances as its id, so ids start at 1
 * and differ between instances.
 */
package app.shape;

import android.graphics.Path;

import app.edit.ShapeFactory;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Layer {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public final int id;

    public float scaleX = 1f;
    public float scaleY = 1f;

    public Layer() {
        id = idCounter.incrementAndGet();
    }

    public final int getId() {
        return id;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleX(float v) {
        scaleX = v;
    }

    public final void setScaleY(float v) {
        scaleY = v;
    }

    public abstract Path getPath();

    public abstract ShapeFactory getShape(int index);

    public abstract void refresh();

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();
}
