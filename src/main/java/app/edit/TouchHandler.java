/*
 * Abstract behaviour of a control handle: it draws the handle at a point, decides whether a touch
 * at targetX and targetY hits it, and applies drag deltas using the shape's StickerGroup.
 */
package app.edit;

import android.graphics.Canvas;
import android.graphics.PointF;

import app.editview.model.StickerGroup;

public abstract class TouchHandler {
    public abstract void drawHandle(Canvas canvas, PointF point, EditResources targetContext);

    public abstract boolean hitTest(PointF point, float targetX, float targetY, EditResources targetContext);

    public abstract void onDrag(PointF firstPoint, PointF secondPoint, float dx, float dy, StickerGroup editInfo, EditResources targetContext);
}
