/*
 * Shows one piece of content (an image or text EditLayer) clipped to a shape and placed on the
 * edit canvas by the layer's own matrix. The edit view's matrix then maps that placement onto the
 * screen. Drawing, hit-testing and gestures all build the shape's bounds first and map them
 * through this matrix and then the edit matrix, so they share one coordinate chain. A touch-down
 * handler records which part was hit in hitPart. The scroll, rotate, scale and single-tap handlers
 * then read hitPart to move, scale, rotate, delete, clone or run the content's custom action. A
 * layer can be built from content, copied from another layer, or read from JSON.
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import com.qixinginc.module.editview.EditView;

import app.geometry.MediaFilesKt;
import app.edit.EditElement;
import app.edit.EditLayer;
import app.edit.EditResources;
import app.edit.ShapeFactory;
import app.edit.ToolAction;
import sticker.load.StickerLoader;
import sticker.image.ImageSticker;
import sticker.text.TextSticker;
import app.editview.model.StickerGroup;
import app.editview.model.TemplateReader;
import app.image.decode.BitmapRequest;
import app.image.decode.LoadState;
import app.edit.module.core.sticker.shape.RectShape;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods read content and shape without a null check, so both must be set by the constructor
 * or by setRenderer before any drawing or touch handling.
 */
public class StickerLayer extends EditElement {

    public static final Companion Companion = new Companion();

    /**
     * Maps shape coordinates into edit space, and the edit matrix takes them on to the screen.
     * move, scaleAndRotate, onScroll, onRotate and onScale all change it in place.
     */
    public Matrix matrix = new Matrix();
    /**
     * Set by onTouchDown and onControlTouchDown and read by every later gesture handler. A new
     * layer starts with NONE, so gestures do nothing until a touch hits it.
     */
    public HitPart hitPart = HitPart.NONE;
    public ShapeFactory shape;
    /**
     * Holds the last gesture angle already applied, in degrees, so onRotate can apply only the
     * change since then. onActionStart sets it back to zero.
     */
    public float rotation;
    public EditLayer content;

    /**
     * When bit 0 of mask is set the offset becomes 0.3, the same size as the longer side of the
     * default shape; otherwise the given offset is used. A non-null marker throws instead of
     * moving.
     */
    public static /* synthetic */ void move$default(StickerLayer stickerLayer, float offset, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: move");
        } else if ((mask & 1) != 0) {
            offset = 0.3f;
        }
        stickerLayer.move(offset);
    }

    public final Matrix getMatrix() {
        return this.matrix;
    }

    public final EditLayer getContent() {
        return this.content;
    }

    public final ShapeFactory getShape() {
        return this.shape;
    }

    /**
     * Fits the content's aspect into a box whose longer side is 0.3. For example, width 200 and
     * height 100 give min = min(0.0015, 0.003) = 0.0015, so the shape is 0.3 by 0.15. A zero
     * width or height divides by zero and yields an infinite factor.
     */
    public final RectShape defaultShape() {
        int width = this.content.getWidth();
        int height = this.content.getHeight();
        float min = Math.min(0.3f / ((float) width), 0.3f / ((float) height));
        return new RectShape(((float) width) * min, min * ((float) height));
    }

    /**
     * The new layer gets its own copy of the content and the matrix values but shares the same
     * shape object. It is then shifted 0.1 on both axes so it does not sit exactly on top of the
     * original.
     */
    public final StickerLayer copy() {
        StickerLayer stickerLayer = new StickerLayer(this.content, this.shape, this.matrix);
        stickerLayer.move(0.1f);
        return stickerLayer;
    }

    /**
     * The offset is in edit-space units and is post-applied, so it shifts the layer after its
     * current scale and rotation.
     */
    public final void move(float offset) {
        this.matrix.postTranslate(offset, offset);
    }

    /**
     * Uses the bottom-right corner of the shape bounds, where the scale handle sits, as the
     * reference point. The ratio of the touch's distance to the corner's distance from the center
     * gives the scale, and the difference of their angles gives the rotation. For example, a
     * corner 10 from the center at 0 degrees and a touch 20 away at 90 degrees give scale 2 and a
     * 90 degree turn. touchPoint must already be in edit space. A corner that lands on the center
     * divides by zero.
     */
    public final void scaleAndRotate(PointF touchPoint, StickerGroup editInfo, EditResources targetContext) {
        // mask 63: every argument takes its default value
        Path shapePath = ShapeFactory.createFeatures$default(this.shape, 0.0f, 0.0f, 0.0f, 0.0f, false, false, 63, null).getPath();
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);
        Matrix layerMatrix = new Matrix();
        layerMatrix.postConcat(this.matrix);
        PointF corner = MediaFilesKt.mapPoint(layerMatrix, new PointF(bounds.right, bounds.bottom));
        PointF center = MediaFilesKt.mapPoint(layerMatrix, new PointF(bounds.centerX(), bounds.centerY()));
        float scale = (float) (distance(touchPoint, center) / distance(corner, center));
        float angle = (float) (angle(touchPoint, center) - angle(corner, center));
        // Both steps pivot on the same center, which neither one moves, so the layer grows and
        // turns in place.
        this.matrix.postScale(scale, scale, center.x, center.y);
        this.matrix.postRotate(angle, center.x, center.y);
    }

    /**
     * Gives the direction from point2 to point1 in degrees, between -180 and 180, using screen
     * axes where y grows downward.
     */
    public double angle(PointF point1, PointF point2) {
        return Math.toDegrees(Math.atan2((double) (point1.y - point2.y), (double) (point1.x - point2.x)));
    }

    @Override
    public void drawContent(Canvas canvas, StickerGroup editInfo, EditResources targetContext, LoadState actionResult) {
        Path shapePath = ShapeFactory.createFeatures$default(this.shape, 0.0f, 0.0f, 0.0f, 0.0f, false, false, 63, null).getPath();
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);
        // Maps edit space to the screen, and it is applied to the canvas first so that this.matrix
        // acts inside it.
        Matrix editMatrix = editInfo.getMatrix(targetContext);
        Matrix contentMatrix = new Matrix();
        // Maps the content's width-by-height box into the shape bounds with CENTER fit. This
        // keeps the aspect ratio and letterboxes inside the shape.
        contentMatrix.setRectToRect(new RectF(0.0f, 0.0f, (float) this.content.getWidth(), (float) this.content.getHeight()), bounds, Matrix.ScaleToFit.CENTER);
        // The order matters: the clip is set while the canvas is in shape coordinates, and only
        // afterwards does contentMatrix switch to the content's own pixel coordinates. restore
        // drops both the transforms and the clip, so later layers are unaffected.
        canvas.save();
        canvas.concat(editMatrix);
        canvas.concat(this.matrix);
        canvas.clipPath(shapePath);
        canvas.concat(contentMatrix);
        // Mask 8 lets the fourth drawing argument take its default.
        EditLayer.draw$default(this.content, canvas, targetContext, actionResult, null, 8, null);
        canvas.restore();
    }

    @Override
    public void drawFrame(Canvas canvas, StickerGroup editInfo, EditResources targetContext, LoadState actionResult) {
        Path shapePath = ShapeFactory.createFeatures$default(this.shape, 0.0f, 0.0f, 0.0f, 0.0f, false, false, 63, null).getPath();
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);
        Matrix editMatrix = editInfo.getMatrix(targetContext);
        // postConcat order applies this.matrix first and the edit matrix second, the same chain
        // drawContent builds on the canvas.
        Matrix screenMatrix = new Matrix();
        screenMatrix.postConcat(this.matrix);
        screenMatrix.postConcat(editMatrix);
        // flag 4 draws the border, flag 2 draws the control icons
        boolean showBorder = (targetContext.getFlags() & 4) != 0;
        boolean showIcons = (targetContext.getFlags() & 2) != 0;
        // Each corner is mapped on its own, so the border drawn from four lines follows any
        // rotation, where an axis-aligned rect would not.
        PointF topLeft = MediaFilesKt.mapPoint(screenMatrix, new PointF(bounds.left, bounds.top));
        PointF topRight = MediaFilesKt.mapPoint(screenMatrix, new PointF(bounds.right, bounds.top));
        PointF bottomRight = MediaFilesKt.mapPoint(screenMatrix, new PointF(bounds.right, bounds.bottom));
        PointF bottomLeft = MediaFilesKt.mapPoint(screenMatrix, new PointF(bounds.left, bounds.bottom));
        if (showBorder) {
            canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, targetContext.getStrokePaint());
            canvas.drawLine(topRight.x, topRight.y, bottomRight.x, bottomRight.y, targetContext.getStrokePaint());
            canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, targetContext.getStrokePaint());
            canvas.drawLine(bottomLeft.x, bottomLeft.y, topLeft.x, topLeft.y, targetContext.getStrokePaint());
        }
        if (showIcons) {
            if (hasDeleteIcon()) {
                Bitmap deleteIcon = targetContext.getDeleteIcon();
                // Each icon is centered on its corner: delete at top-left, clone at top-right,
                // custom icon at bottom-left, and scale always at bottom-right.
                canvas.drawBitmap(deleteIcon, topLeft.x - (targetContext.getDeleteIcon().getWidth() / 2), topLeft.y - (targetContext.getDeleteIcon().getHeight() / 2), targetContext.getFillPaint());
            }
            if (hasCloneIcon()) {
                Bitmap cloneIcon = targetContext.getCloneIcon();
                canvas.drawBitmap(cloneIcon, topRight.x - (targetContext.getCloneIcon().getWidth() / 2), topRight.y - (targetContext.getCloneIcon().getHeight() / 2), targetContext.getFillPaint());
            }
            if (hasCustomIcon()) {
                Bitmap customIcon = this.content.getCustomIcon(targetContext);
                canvas.drawBitmap(customIcon, bottomLeft.x - (customIcon.getWidth() / 2), bottomLeft.y - (customIcon.getHeight() / 2), targetContext.getFillPaint());
            }
            canvas.drawBitmap(targetContext.getScaleIcon(), bottomRight.x - (targetContext.getScaleIcon().getWidth() / 2), bottomRight.y - (targetContext.getScaleIcon().getHeight() / 2), targetContext.getFillPaint());
        }
    }

    @Override
    public BitmapRequest getControlInfo() {
        // Only image content has a bitmap request to give; text content gets null.
        if (!(this.content instanceof ImageSticker)) {
            return null;
        }
        return ((ImageSticker) this.content).getImage();
    }

    @Override
    public int getOpacity() {
        return this.content.getOpacity();
    }

    @Override
    public List<ToolAction> getActions() {
        // Image content gets one StickerLoader action for its image; any other content gets an
        // empty list.
        ArrayList<ToolAction> actions = new ArrayList<>();
        ImageSticker imageSticker = (ImageSticker) (!(this.content instanceof ImageSticker) ? null : this.content);
        if (imageSticker != null) {
            actions.add(new StickerLoader(imageSticker.getImage()));
        }
        return actions;
    }

    @Override
    public boolean isEditable() {
        return this.content instanceof ImageSticker;
    }

    @Override
    public boolean onTouchDown(float x, float y, boolean selected, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener) {
        // The shape path is mapped to screen space and turned into a Region, clipped by its
        // rounded-out bounds so the whole path fits. This gives an exact test of the shape rather
        // than its bounding box.
        Path shapePath = ShapeFactory.createFeatures$default(this.shape, 0.0f, 0.0f, 0.0f, 0.0f, false, false, 63, null).getPath();
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);
        Matrix editMatrix = editInfo.getMatrix(targetContext);
        Matrix screenMatrix = new Matrix();
        screenMatrix.postConcat(this.matrix);
        screenMatrix.postConcat(editMatrix);
        Path screenPath = new Path();
        shapePath.transform(screenMatrix, screenPath);
        RectF screenBounds = new RectF();
        screenPath.computeBounds(screenBounds, true);
        Region region = new Region();
        Rect rect = new Rect();
        screenBounds.roundOut(rect);
        region.setPath(screenPath, new Region(rect));
        // The touch coordinates are truncated to whole pixels before the region test.
        if (!region.contains((int) x, (int) y)) {
            this.hitPart = HitPart.NONE;
            return false;
        }
        this.hitPart = HitPart.LAYER;
        return true;
    }

    @Override
    public void onLongPress() {
    }

    /**
     * Runs only while the layer is selected and flag 2 is set. Each hit area is twice the icon's
     * size, centered on its corner. For example, a 40 by 40 icon at corner (100, 100) reacts from
     * 60 to 140 on both axes. The areas are checked in the order delete, clone, custom, scale, so
     * the first match wins where they overlap. A miss returns false without changing hitPart.
     */
    @Override
    public boolean onControlTouchDown(float x, float y, boolean selected, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener) {
        Path shapePath = ShapeFactory.createFeatures$default(this.shape, 0.0f, 0.0f, 0.0f, 0.0f, false, false, 63, null).getPath();
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);
        Matrix editMatrix = editInfo.getMatrix(targetContext);
        Matrix screenMatrix = new Matrix();
        screenMatrix.postConcat(this.matrix);
        screenMatrix.postConcat(editMatrix);
        boolean showIcons = (targetContext.getFlags() & 2) != 0;
        if (selected && showIcons) {
            if (hasDeleteIcon()) {
                PointF topLeft = MediaFilesKt.mapPoint(screenMatrix, new PointF(bounds.left, bounds.top));
                RectF deleteArea = new RectF(topLeft.x - ((float) targetContext.getDeleteIcon().getWidth()), topLeft.y - ((float) targetContext.getDeleteIcon().getHeight()), topLeft.x + ((float) targetContext.getDeleteIcon().getWidth()), topLeft.y + ((float) targetContext.getDeleteIcon().getHeight()));
                if (deleteArea.contains(x, y)) {
                    this.hitPart = HitPart.DELETE_ICON;
                    return true;
                }
            }
            if (hasCloneIcon()) {
                PointF topRight = MediaFilesKt.mapPoint(screenMatrix, new PointF(bounds.right, bounds.top));
                RectF cloneArea = new RectF(topRight.x - ((float) targetContext.getCloneIcon().getWidth()), topRight.y - ((float) targetContext.getCloneIcon().getHeight()), topRight.x + ((float) targetContext.getCloneIcon().getWidth()), topRight.y + ((float) targetContext.getCloneIcon().getHeight()));
                if (cloneArea.contains(x, y)) {
                    this.hitPart = HitPart.CLONE_ICON;
                    return true;
                }
            }
            if (hasCustomIcon()) {
                PointF bottomLeft = MediaFilesKt.mapPoint(screenMatrix, new PointF(bounds.left, bounds.bottom));
                Bitmap customIcon = this.content.getCustomIcon(targetContext);
                RectF customArea = new RectF(bottomLeft.x - ((float) customIcon.getWidth()), bottomLeft.y - ((float) customIcon.getHeight()), bottomLeft.x + ((float) customIcon.getWidth()), bottomLeft.y + ((float) customIcon.getHeight()));
                if (customArea.contains(x, y)) {
                    this.hitPart = HitPart.CUSTOM_ICON;
                    return true;
                }
            }
            PointF bottomRight = MediaFilesKt.mapPoint(screenMatrix, new PointF(bounds.right, bounds.bottom));
            RectF scaleArea = new RectF(bottomRight.x - ((float) targetContext.getScaleIcon().getWidth()), bottomRight.y - ((float) targetContext.getScaleIcon().getHeight()), bottomRight.x + ((float) targetContext.getScaleIcon().getWidth()), bottomRight.y + ((float) targetContext.getScaleIcon().getHeight()));
            if (scaleArea.contains(x, y)) {
                this.hitPart = HitPart.SCALE_ICON;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener) {
        // An unselected layer reports itself to the listener as soon as it is scrolled.
        if (!isSelected() && listener != null) {
            listener.onElementChanged(this);
        }
        Matrix editMatrix = editInfo.getMatrix(targetContext);
        // Dividing by the edit matrix's scale converts screen pixels to edit units. For example,
        // with a scale of 500, 50 pixels become 0.1.
        float dx = distanceX / MediaFilesKt.scaleX(editMatrix);
        float dy = distanceY / MediaFilesKt.scaleY(editMatrix);
        switch (this.hitPart) {
            case LAYER:
                this.matrix.postTranslate(dx, dy);
                break;
            case SCALE_ICON:
                // The finger's current screen position is mapped back into edit space, the space
                // that scaleAndRotate's corner and center are in.
                scaleAndRotate(MediaFilesKt.mapPointInverse(editMatrix, new PointF(event2.getX(), event2.getY())), editInfo, targetContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onActionStart() {
        // Starting from zero means the first onRotate of a gesture treats its full angle as the
        // change.
        this.rotation = 0.0f;
    }

    /**
     * degrees is the gesture's total angle, so only its change since the last applied value is
     * used. For example, a previous value of 10 and a new one of 15 give a postRotate of -5 about
     * the focus. Changes of 0.01 degrees or less are skipped without updating rotation, so they
     * add up until they pass the threshold.
     */
    @Override
    public void onRotate(float focusX, float focusY, float degrees, StickerGroup editInfo, EditResources targetContext) {
        PointF focus = MediaFilesKt.mapPointInverse(editInfo.getMatrix(targetContext), new PointF(focusX, focusY));
        float delta = degrees - this.rotation;
        if (((double) Math.abs(delta)) > 0.01d) {
            switch (this.hitPart) {
                case LAYER:
                    this.matrix.postRotate(-delta, focus.x, focus.y);
                    break;
                default:
                    break;
            }
            this.rotation = degrees;
        }
    }

    @Override
    public void onActionEnd() {
    }

    @Override
    public void onScale(float focusX, float focusY, float scaleFactor, StickerGroup editInfo, EditResources targetContext) {
        // The focus is mapped into edit space so the layer scales about the point between the
        // fingers. Only a body hit responds.
        PointF focus = MediaFilesKt.mapPointInverse(editInfo.getMatrix(targetContext), new PointF(focusX, focusY));
        switch (this.hitPart) {
            case LAYER:
                this.matrix.postScale(scaleFactor, scaleFactor, focus.x, focus.y);
                break;
            default:
                break;
        }
    }

    /**
     * Straight-line distance between the points; scaleAndRotate divides two of these to get its
     * scale.
     */
    public final double distance(PointF from, PointF to) {
        double dx = (double) (from.x - to.x);
        double dy = (double) (from.y - to.y);
        return Math.sqrt((dx * dx) + (dy * dy));
    }

    @Override
    public void onSingleTap(EditView.Listener listener) {
        switch (this.hitPart) {
            case LAYER: {
                if (listener == null) {
                    break;
                }
                // Tapping a selected layer passes null, which deselects it; tapping an unselected
                // one passes the layer itself.
                StickerLayer target = isSelected() ? null : this;
                listener.onElementChanged(target);
                listener.onElementSelected(target);
                break;
            }
            case DELETE_ICON:
                if (listener != null) {
                    listener.onStickerRemoved(this);
                }
                break;
            case CLONE_ICON:
                if (listener != null) {
                    listener.onStickerDuplicated(this);
                }
                break;
            case CUSTOM_ICON:
                // The content handles the custom icon itself and receives the listener even when
                // it is null.
                this.content.onCustomIconClick(this, listener);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTouchUp() {
    }

    /**
     * This and the next two checks return true, so the delete, clone and custom icons are always
     * drawn and hit-tested here.
     */
    public boolean hasDeleteIcon() {
        return true;
    }

    public boolean hasCloneIcon() {
        return true;
    }

    public boolean hasCustomIcon() {
        return true;
    }

    /**
     * The new content gets a fresh default shape fitted to its aspect ratio, while the current
     * matrix is kept.
     */
    @Override
    public void setRenderer(EditLayer content) {
        this.content = content;
        this.shape = defaultShape();
    }

    @Override
    public void setOpacity(int opacity) {
        this.content.setOpacity(opacity);
    }

    /**
     * The matrix starts as identity, so the default shape sits at the edit-space origin.
     */
    public StickerLayer(EditLayer content) {
        this.content = content;
        this.shape = defaultShape();
    }

    /**
     * Matrix values are concatenated onto a fresh identity, so the new layer has its own matrix.
     */
    public StickerLayer(EditLayer content, ShapeFactory shape, Matrix matrix) {
        this.content = content.copy();
        this.shape = shape;
        this.matrix.postConcat(matrix);
    }

    /**
     * The content is read first because the fallback shape for anything other than "rectangle" is
     * sized from the content. Any type other than "image" is read as text.
     */
    public StickerLayer(JSONObject jsonObject, TemplateReader templateReader) throws JSONException {
        JSONObject contentObject = jsonObject.getJSONObject("content");
        if (contentObject.getString("type").equals("image")) {
            this.content = new ImageSticker(contentObject, templateReader);
        } else {
            this.content = new TextSticker(contentObject);
        }
        JSONObject shapeObject = jsonObject.getJSONObject("shape");
        if (shapeObject.getString("type").equals("rectangle")) {
            this.shape = new RectShape(shapeObject);
        } else {
            this.shape = defaultShape();
        }
        JSONArray matrixArray = jsonObject.getJSONArray("matrix");
        ArrayList<Float> values = new ArrayList<>();
        int index = 0;
        int length = matrixArray.length();
        // Reads each entry as a float, in order. The do-while runs only when the array is not
        // empty.
        if (length > 0) {
            do {
                int next = index + 1;
                values.add(Float.valueOf((float) matrixArray.getDouble(index)));
                index = next;
            } while (index < length);
        }
        this.matrix.reset();
        // Android's setValues needs at least nine values, so a shorter "matrix" array throws here.
        this.matrix.setValues(CollectionsKt.toFloatArray(values));
        // The "touchable" flag is passed to setVisible.
        setVisible(jsonObject.getBoolean("touchable"));
    }

    /**
     * NONE means the last touch missed the layer and LAYER means it hit the body. The other values
     * name the corner icon that was hit.
     */
    public enum HitPart {
        NONE,
        DELETE_ICON,
        SCALE_ICON,
        CLONE_ICON,
        CUSTOM_ICON,
        LAYER
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
