/*
 * Holds a template's root stickers (an ordered list of EditElement children) together with a
 * logical width and height. drawAll paints every child's content in list order and then, on top,
 * the frame of the selected child. measure runs one full drawAll pass on a throwaway 1x1 bitmap
 * and returns this so the call can be chained. getMatrix maps the logical bounds into the area
 * given by EditResources. One static id counter is shared by all instances and is reachable both
 * statically and through Companion.
 */
package app.editview.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.edit.EditElement;
import app.edit.EditResources;
import app.edit.ToolAction;
import app.image.decode.LoadState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 模板的根级数据：子元素列表与宽高
 **/
public final class StickerGroup {
    /**
     * Offers instance access to the same static counter that getIdCounter returns.
     */
    public static final class Companion {
        public Companion() {
        }

        public final AtomicInteger getIdCounter() {
            return StickerGroup.getIdCounter();
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * One counter for the whole process, starting at 0; nothing in this class increments it.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static AtomicInteger getIdCounter() {
        return idCounter;
    }

    public void drawAll(@NonNull Canvas canvas, @NonNull EditResources targetContext,
                        @NonNull LoadState actionResult) {
        //region Other Sticker Draw
        for (final EditElement child : children) {
            // Children paint in list order, so a later child covers an earlier one where they
            // overlap.
            child.drawContent(canvas, this, targetContext, actionResult);
        }
        //endregion

        //region Current Selected Draw
        final EditElement selectedElement = findSelected();
        // The frame is drawn after all contents so it stays visible; with nothing selected no
        // frame is drawn.
        if (null != selectedElement) {
            selectedElement.drawFrame(canvas, this, targetContext, actionResult);
        }
        //endregion
    }

    /**
     * Starting at 1 rather than 0 keeps getBounds non-empty, so setRectToRect in getMatrix has a
     * real source size to scale from.
     */
    public float width = 1;
    public float height = 1;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public StickerGroup measure(@NonNull EditResources targetContext) {
        // 在1x1的临时画布上完整绘制一次
        Bitmap tmpDraft = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas tmpCanvas = new Canvas(tmpDraft);
        // Each pass gets a new LoadState, so no load state carries over between measure calls.
        drawAll(tmpCanvas, targetContext, new LoadState());

        return this;
    }

    @Nullable
    public EditElement findSelected() {
        for (final EditElement child : children) {
            // The first selected child wins; any later child that is also selected gets no frame.
            if (child.isSelected())
                return child;
        }
        return null;
    }

    /**
     * getChildren returns this list itself, so callers' edits change what drawAll and
     * getAllActions see.
     */
    public ArrayList<EditElement> children = new ArrayList<>();

    public ArrayList<EditElement> getChildren() {
        return children;
    }

    public List<ToolAction> getAllActions() {
        final ArrayList<ToolAction> actions = new ArrayList<>();
        for (final EditElement child : children) {
            // Actions are concatenated in child order.
            actions.addAll(child.getActions());
        }
        return actions;
    }

    @NonNull
    public RectF getBounds() {
        return new RectF(0, 0, width, height);
    }

    /**
     * 把自身范围居中缩放到targetContext给出的区域
     **/
    @NonNull
    public Matrix getMatrix(@NonNull EditResources targetContext) {
        final Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio and centers the result; bounds 200x100 into a 400x400 area
        // scale by 2 to 400x200 and shift down by 100.
        matrix.setRectToRect(getBounds(), new RectF(0, 0, targetContext.getMaxWidth(), targetContext.getMaxHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }
}
