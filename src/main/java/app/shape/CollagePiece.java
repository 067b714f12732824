/*
 * Represents one collage cell: a shape from the layout, clipping an image layer whose pan, zoom
 * and rotation are kept in transform. The group routes gestures here. onTouchDown or
 * onControlTouchDown sets mode, which decides whether later scroll, scale, rotate and tap calls
 * move the image, drive a shape handle, or do nothing. Every draw and hit test rebuilds the cell
 * outline from the shape and the group's border settings, then maps it to device pixels with the
 * edit matrix. The image is fitted to the outline's bounds, then moved by transform, then mapped
 * by the edit matrix.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import com.qixinginc.module.editview.EditView;

import app.edit.EditElement;
import app.edit.EditLayer;
import app.edit.EditResources;
import app.edit.ShapeFactory;
import app.edit.ToolAction;
import app.edit.TouchHandler;
import sticker.load.StickerLoader;
import sticker.image.ImageSticker;
import app.image.decode.BitmapRequest;
import app.image.decode.LoadState;
import app.editview.model.StickerGroup;
import app.geometry.MediaFilesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class CollagePiece extends EditElement {
    public static final Companion Companion = new Companion();

    @NotNull
    public CollageGroupLayer group;
    @NotNull
    public ShapeFactory shape;
    /**
     * Holds pan, zoom and rotation in shape coordinates, applied after the content is fitted to
     * the cell and before the map to device pixels. It is reset by a PIECE-mode double tap, by
     * setRenderer and by a swap.
     */
    @NotNull
    public Matrix transform;
    /**
     * 0 fits the whole image inside the cell, 1 covers the cell and crops the overflow, and any
     * other value draws the image at 1:1.
     */
    public int fitMode;
    /**
     * Set by the touch-down methods: PIECE when the touch fell inside the cell outline, CONTROLLER
     * when a handle was hit, and NONE when onTouchDown missed.
     */
    @NotNull
    public Mode mode;
    @Nullable
    public TouchHandler controller;

    /**
     * Set once the current gesture scales or rotates, and cleared by commitMatrix at the next
     * touch down; while either is set, isDragging is false.
     */
    public boolean scaling;
    public boolean rotating;

    public static final class Companion {
    }

    public enum Mode {
        NONE,
        CONTROLLER,
        PIECE
    }

    /**
     * Snapshot of transform taken by commitMatrix, which restoreMatrix copies back.
     */
    @NotNull
    public Matrix baseMatrix;

    /**
     * Part of the current rotate gesture's angle already applied; onActionStart resets it to 0.
     */
    public float lastAngle;

    @NotNull
    public EditLayer content;

    public CollagePiece(@NotNull CollageGroupLayer collageGroupLayer, @NotNull ShapeFactory collageShape, @NotNull EditLayer collageContent) {
        group = collageGroupLayer;
        shape = collageShape;
        content = collageContent;
        transform = new Matrix();
        fitMode = 1;
        mode = Mode.NONE;
        baseMatrix = new Matrix();
    }

    @NotNull
    public final CollageGroupLayer getGroup() {
        return group;
    }

    @NotNull
    public final ShapeFactory getShape() {
        return shape;
    }

    @NotNull
    public final Matrix getMatrix() {
        return transform;
    }

    public final boolean isDragging() {
        return !scaling && !rotating && mode == Mode.PIECE;
    }

    public final void restoreMatrix() {
        transform.reset();
        transform.postConcat(baseMatrix);
    }

    public final void commitMatrix() {
        scaling = false;
        rotating = false;
        baseMatrix.reset();
        baseMatrix.postConcat(transform);
    }

    @NotNull
    public final EditLayer getContent() {
        return content;
    }

    public final void setContent(@NotNull EditLayer content) {
        this.content = content;
    }

    public final void setController(TouchHandler touchHandler) {
        this.controller = touchHandler;
    }

    public final void setMode(@NotNull Mode mode) {
        this.mode = mode;
    }

    @Override
    public void drawContent(@NotNull Canvas canvas, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @NotNull LoadState actionResult) {
        ShapeFactory.ShapeFeatures features = shape.createFeatures(editInfo.getWidth(), editInfo.getHeight(), group.getBorderOffset(), group.getBorderRadius(), true, true);
        Path shapePath = features.getPath();

        RectF shapeBounds = new RectF();
        shapePath.computeBounds(shapeBounds, true);

        float scale;

        // A zero content width or height gives an infinite ratio.
        float ratioW = shapeBounds.width() / content.getWidth();
        float ratioH = shapeBounds.height() / content.getHeight();
        // Example: cell bounds of 200 by 100 and content of 400 by 400 give ratios 0.5 and 0.25.
        // Fit mode 1 takes 0.5, so the image is 200 by 200, offset by (0, -50) to center it, and
        // the outline clip hides the overflow. Mode 0 takes 0.25, giving 100 by 100 offset by (50,
        // 0).
        switch (fitMode) {
            case 0:
                scale = Math.min(ratioW, ratioH);
                break;
            case 1:
                scale = Math.max(ratioW, ratioH);
                break;
            default:
                scale = 1.0f;
        }

        Matrix modelToShape = new Matrix();
        modelToShape.postScale(scale, scale);

        modelToShape.postTranslate(
                (shapeBounds.width() - content.getWidth() * scale) / 2f, (shapeBounds.height() - content.getHeight() * scale) / 2f);
        // The centering offsets are relative to the bounds, so this shift moves the image to where
        // the outline sits in shape space.
        modelToShape.postTranslate(shapeBounds.left, shapeBounds.top);

        Matrix shapeToDevice = editInfo.getMatrix(targetContext);

        Path devicePath = new Path();
        shapePath.transform(shapeToDevice, devicePath);

        // Post-concatenation applies the fit first, then the user transform in shape space, then
        // the map to device pixels.
        Matrix modelToDevice = new Matrix();
        modelToDevice.postConcat(modelToShape);
        modelToDevice.postConcat(transform);
        modelToDevice.postConcat(shapeToDevice);

        // The clip uses the device-space outline and is set before concat, so it follows the cell
        // shape while the image moves, zooms or rotates inside it. Save and restore keep both the
        // clip and the matrix out of later drawing.
        canvas.save();
        canvas.clipPath(devicePath);
        canvas.concat(modelToDevice);

        content.draw(canvas, targetContext, actionResult, null);

        canvas.restore();
    }

    @Override
    public void drawFrame(@NotNull Canvas canvas, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @NotNull LoadState actionResult) {
        ShapeFactory.ShapeFeatures features = shape.createFeatures(editInfo.getWidth(), editInfo.getHeight(), group.getBorderOffset(), group.getBorderRadius(), true, true);
        Path shapePath = features.getPath();
        Matrix shapeToDevice = editInfo.getMatrix(targetContext);
        Path devicePath = new Path();
        shapePath.transform(shapeToDevice, devicePath);
        // Flag bit 4 enables the outline stroke and bit 2 the handles. Each control point is
        // mapped from shape space to device pixels before its controller draws it.
        if ((targetContext.getFlags() & 4) != 0) {
            canvas.drawPath(devicePath, targetContext.getStrokePaint());
        }
        if ((targetContext.getFlags() & 2) != 0) {
            for (ShapeFactory.ControlPoint c : features.getControlPoints()) {
                PointF point = c.getPoint();
                PointF mappedPoint = MediaFilesKt.mapPoint(shapeToDevice, point);
                c.getController().drawHandle(canvas, mappedPoint, targetContext);
            }
        }
    }

    public final boolean containsPoint(float pivotX, float pivotY, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext) {
        Matrix shapeToDevice = editInfo.getMatrix(targetContext);
        ShapeFactory.ShapeFeatures features = shape.createFeatures(editInfo.getWidth(), editInfo.getHeight(), group.getBorderOffset(), group.getBorderRadius(), true, true);
        Path shapePath = features.getPath();
        Path devicePath = new Path();
        shapePath.transform(shapeToDevice, devicePath);
        RectF bounds = new RectF();
        devicePath.computeBounds(bounds, true);

        Region region = new Region();
        Rect roundBounds = new Rect();
        // Region.setPath needs a clip region, and the rounded-out bounds contain the whole path.
        // The point is truncated toward zero before the test.
        bounds.roundOut(roundBounds);

        region.setPath(devicePath, new Region(roundBounds));
        if (region.contains((int) pivotX, (int) pivotY)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @Nullable
    public BitmapRequest getControlInfo() {
        // Only image content has a BitmapRequest; other content gives null here, no actions, and
        // isEditable false.
        if (content instanceof ImageSticker) {
            return ((ImageSticker) content).getImage();
        }
        return null;
    }

    @Override
    public int getOpacity() {
        return content.getOpacity();
    }

    @Override
    @NotNull
    public List<ToolAction> getActions() {
        ArrayList<ToolAction> options = new ArrayList<>();
        EditLayer editLayer = content;
        if (editLayer instanceof ImageSticker) {
            options.add(new StickerLoader(((ImageSticker) editLayer).getImage()));
        }
        return options;
    }

    @Override
    public boolean isEditable() {
        return content instanceof ImageSticker;
    }

    @Override
    public void onDoubleTap() {
        switch (mode) {
            case NONE:
                break;
            case CONTROLLER:
                break;
            case PIECE:
                // Toggles between cover (1) and fit (0); any other value becomes 0. Pan and zoom
                // are cleared so the image is re-fitted, while baseMatrix is left as it was.
                fitMode = fitMode != 0 ? 0 : 1;
                transform.reset();
                break;
        }
    }

    @Override
    public boolean onTouchDown(float x, float y, boolean selected, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @Nullable EditView.Listener listener) {
        // Cleared so that a touch inside the cell outline keeps no handle from an earlier gesture.
        controller = null;
        Matrix shapeToDevice = editInfo.getMatrix(targetContext);
        // Runs the same outline-to-region test as containsPoint, but this copy also sets mode.
        Path shapePath = shape.createFeatures(editInfo.getWidth(), editInfo.getHeight(), group.getBorderOffset(), group.getBorderRadius(), true, true).getPath();
        Path devicePath = new Path();
        shapePath.transform(shapeToDevice, devicePath);
        RectF bounds = new RectF();
        devicePath.computeBounds(bounds, true);
        Region region = new Region();
        Rect roundBounds = new Rect();
        bounds.roundOut(roundBounds);
        region.setPath(devicePath, new Region(roundBounds));
        if (region.contains((int) x, (int) y)) {
            // Any touch inside the cell outline claims it as a piece drag, even one on a handle;
            // handles are taken only by onControlTouchDown.
            mode = Mode.PIECE;
            return true;
        } else {
            mode = Mode.NONE;
            return false;
        }
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public boolean onControlTouchDown(float x, float y, boolean selected, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @Nullable EditView.Listener listener) {
        controller = null;
        Matrix shapeToDevice = editInfo.getMatrix(targetContext);
        ShapeFactory.ShapeFeatures features = shape.createFeatures(editInfo.getWidth(), editInfo.getHeight(), group.getBorderOffset(), group.getBorderRadius(), true, true);
        // Control points are tried in the order the shape returns them, and the first handle hit
        // wins. On a miss, controller stays null and mode keeps its earlier value.
        for (ShapeFactory.ControlPoint c : features.getControlPoints()) {
            PointF mappedPoint = MediaFilesKt.mapPoint(shapeToDevice, c.getPoint());
            if (c.getController().hitTest(mappedPoint, x, y, targetContext)) {
                setController(c.getController());
                setMode(Mode.CONTROLLER);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScroll(@NotNull MotionEvent event1, @NotNull MotionEvent event2, float distanceX, float distanceY, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @Nullable EditView.Listener listener) {
        // An unselected piece reports itself to the listener as changed before it moves.
        if (!isSelected() && listener != null) {
            listener.onElementChanged(this);
        }

        Matrix shapeToDevice = editInfo.getMatrix(targetContext);

        // Distances arrive in device pixels and are divided by the edit matrix's scale to get
        // shape units; at a scale of 2, a 10-pixel scroll moves 5 units. In NONE mode nothing
        // moves.
        final float modelDx = distanceX / MediaFilesKt.scaleX(shapeToDevice);
        final float modelDy = distanceY / MediaFilesKt.scaleY(shapeToDevice);
        switch (this.mode) {
            case PIECE:
                this.transform.postTranslate(modelDx, modelDy);
                break;
            case CONTROLLER:
                TouchHandler handler = this.controller;
                if (handler != null) {
                    // The handle receives empty points and only the shape-unit deltas.
                    handler.onDrag(new PointF(), new PointF(), modelDx, modelDy, editInfo, targetContext);
                }
                break;
        }
    }

    @Override
    public void onActionStart() {
        lastAngle = 0.0f;
    }

    @Override
    public void onActionEnd() {
    }

    @Override
    public void onRotate(float focusX, float focusY, float angle, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext) {
        Matrix mapMatrix = editInfo.getMatrix(targetContext);
        // The focus is mapped back into shape space, where transform works, so the rotation pivots
        // under the fingers.
        PointF f = MediaFilesKt.mapPointInverse(mapMatrix, new PointF(focusX, focusY));
        // angle is an absolute angle; only the change since the last call is applied, and
        // changes of 0.01 or less are ignored and not folded into lastAngle.
        float dAngle = angle - lastAngle;
        // Example: with lastAngle 0, an angle of 5 rotates by -5 about the focus and stores 5. A
        // next angle of 5.005 is skipped and lastAngle stays 5. Then 5.02 rotates by -0.02.
        // lastAngle updates in every mode, even when nothing rotates.
        if (Math.abs(dAngle) > 0.01) {
            switch (mode) {
                case PIECE:
                    // Marking the rotation keeps a turning gesture from counting as a swap drag in
                    // isDragging.
                    rotating = true;

                    transform.postRotate(-dAngle, f.x, f.y);
                    break;
            }
            lastAngle = angle;
        }
    }

    @Override
    public void onScale(float focusX, float focusY, float scaleFactor, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext) {
        Matrix mapMatrix = editInfo.getMatrix(targetContext);
        // Outside PIECE mode the scale factor is ignored and scaling stays unset.
        PointF f = MediaFilesKt.mapPointInverse(mapMatrix, new PointF(focusX, focusY));
        switch (mode) {
            case PIECE:
                scaling = true;

                // scaleFactor is applied on each call, pivoting on the focus in shape
                // space.
                transform.postScale(scaleFactor, scaleFactor, f.x, f.y);
                break;
        }
    }

    @Override
    public void onSingleTap(@Nullable EditView.Listener listener) {
        switch (mode) {
            case PIECE:
                if (listener != null) {
                    EditElement target;
                    // A tap on the selected piece reports null, deselecting it, and a tap on any
                    // other piece reports this one; both listener calls receive the same target.
                    if (isSelected()) {
                        target = null;
                    } else {
                        target = this;
                    }
                    listener.onElementChanged(target);
                    listener.onElementSelected(target);
                }
                break;
        }
    }

    @Override
    public void setOpacity(int opacity) {
        content.setOpacity(opacity);
    }

    @Override
    public void setRenderer(@NotNull EditLayer newContent) {
        // Non-image content is ignored entirely, leaving content and transform as they were.
        if (!(newContent instanceof ImageSticker)) return;

        EditLayer oldContent = content;
        content = newContent;

        // The new image starts freshly fitted, without the old image's pan, zoom or rotation.
        transform.reset();

        BitmapRequest oldImage = oldContent instanceof ImageSticker ? ((ImageSticker) oldContent).getImage() : null;
        BitmapRequest newImage = newContent instanceof ImageSticker ? ((ImageSticker) newContent).getImage() : null;
        if (newImage == null || oldImage == null) {
            return;
        }

        // The group's list then holds the new image in the old one's place.
        group.replaceImage(oldImage, newImage);
    }

    @Override
    public void onTouchUp() {
    }
}
