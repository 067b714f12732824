/*
 * Gives frame-only elements a rectangular outline, toggling selection on tap and claiming every
 * touch-down. Every other gesture callback only null-checks its arguments, so scale, rotate and
 * scroll never change the element.
 */
package app.edit;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.qixinginc.module.editview.EditView;

import app.image.decode.LoadState;
import app.editview.model.StickerGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for elements drawn as a plain rectangle frame that ignore scale, rotate and scroll gestures.
 */
public abstract class RectFrameTool extends EditElement {
    /**
     * The StickerGroup bounds are mapped through its matrix. Because mapRect yields the
     * axis-aligned box around the result, a rotated element gets an upright frame.
     */
    @Override
    public void drawFrame(Canvas canvas, StickerGroup editInfo, EditResources targetContext, LoadState actionResult) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(editInfo, "editInfo");
        Intrinsics.checkNotNullParameter(targetContext, "targetContext");
        Intrinsics.checkNotNullParameter(actionResult, "actionResult");

        RectF bounds = editInfo.getBounds();
        Matrix matrix = editInfo.getMatrix(targetContext);
        RectF rectF = new RectF();
        matrix.mapRect(rectF, bounds);
        Path path = new Path();
        path.addRect(rectF, Path.Direction.CW);
        int flags = targetContext.getFlags();
        // The frame is drawn only when bit 4 of the resource flags is set. Clipping to the
        // rectangle cuts off the half of the stroke lying outside it, and the save and restore
        // keep that clip from affecting later drawing.
        if ((flags & 4) != 0) {
            canvas.save();
            canvas.clipRect(rectF);
            canvas.drawPath(path, targetContext.getStrokePaint());
            canvas.restore();
        }
    }

    /**
     * A tap toggles selection through the listener. A selected element passes null to both calls,
     * which deselects it; an unselected one passes itself. Its own selected flag is not changed
     * here, and a null listener makes the tap do nothing.
     */
    @Override
    public void onSingleTap(EditView.Listener listener) {
        if (listener != null) {
            boolean select = !isSelected();
            EditElement editElement = null;
            if (select) {
                editElement = this;
            }
            listener.onElementSelected(editElement);
            listener.onElementChanged(editElement);
        }
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public void onRotate(float focusX, float focusY, float angle, StickerGroup editInfo, EditResources targetContext) {
        Intrinsics.checkNotNullParameter(editInfo, "editInfo");
        Intrinsics.checkNotNullParameter(targetContext, "targetContext");
    }

    @Override
    public void onActionStart() {
    }

    @Override
    public void onActionEnd() {
    }

    @Override
    public void onTouchUp() {
    }

    @Override
    public void onScale(float focusX, float focusY, float scaleFactor, StickerGroup editInfo, EditResources targetContext) {
        Intrinsics.checkNotNullParameter(editInfo, "editInfo");
        Intrinsics.checkNotNullParameter(targetContext, "targetContext");
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public boolean onTouchDown(float x, float y, boolean selected, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener) {
        Intrinsics.checkNotNullParameter(editInfo, "editInfo");
        Intrinsics.checkNotNullParameter(targetContext, "targetContext");
        // Claims every touch-down, wherever x and y fall.
        return true;
    }

    @Override
    public boolean onControlTouchDown(float x, float y, boolean selected, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener) {
        Intrinsics.checkNotNullParameter(editInfo, "editInfo");
        Intrinsics.checkNotNullParameter(targetContext, "targetContext");
        // Has no controls, so never claims the touch.
        return false;
    }

    @Override
    public void onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener) {
        Intrinsics.checkNotNullParameter(event1, "event1");
        Intrinsics.checkNotNullParameter(event2, "event2");
        Intrinsics.checkNotNullParameter(editInfo, "editInfo");
        Intrinsics.checkNotNullParameter(targetContext, "targetContext");
    }
}
