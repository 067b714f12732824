/*
 * Draws a floating copy of a collage piece while it is dragged between cells. The group creates it
 * when a pan leaves the piece's cell, moves it with translate on each scroll and drops it on touch
 * up. matrix holds only that drag offset, in shape units.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.edit.EditResources;
import app.edit.ShapeFactory;
import app.image.decode.LoadState;
import app.editview.model.StickerGroup;
import app.geometry.MediaFilesKt;

import org.jetbrains.annotations.NotNull;

public final class PieceHelper {
    @NotNull
    public final CollagePiece piece;
    @NotNull
    public Matrix matrix;

    public PieceHelper(@NotNull CollagePiece piece) {
        this.piece = piece;
        this.matrix = new Matrix();
    }

    public final void draw(@NotNull Canvas canvas, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @NotNull LoadState actionResult) {
        ShapeFactory.ShapeFeatures features = piece.getShape().createFeatures(editInfo.getWidth(), editInfo.getHeight(), piece.getGroup().getBorderOffset(), piece.getGroup().getBorderRadius(), true, true);
        Path shapePath = features.getPath();

        RectF shapeBounds = new RectF();
        shapePath.computeBounds(shapeBounds, true);

        float ratioW = shapeBounds.width() / piece.getContent().getWidth();
        float ratioH = shapeBounds.height() / piece.getContent().getHeight();
        // The copy is always cover-fitted, whatever the piece's fitMode, and the piece's own
        // transform is not applied, so it shows the image as a freshly filled cell.
        float scale = Math.max(ratioW, ratioH);

        Matrix modelToShape = new Matrix();
        modelToShape.postScale(scale, scale);
        modelToShape.postTranslate((shapeBounds.width() - (piece.getContent().getWidth() * scale)) / 2.0f, (shapeBounds.height() - (piece.getContent().getHeight() * scale)) / 2.0f);
        modelToShape.postTranslate(shapeBounds.left, shapeBounds.top);

        Matrix mapMatrix = editInfo.getMatrix(targetContext);
        RectF oldRect = new RectF();
        Matrix deviceToShape = new Matrix();
        deviceToShape.postConcat(this.matrix);
        deviceToShape.postConcat(mapMatrix);
        // oldRect is the cell's bounding box shifted by the drag offset and mapped to device
        // pixels. The copy is clipped to this rectangle, not to the cell outline.
        deviceToShape.mapRect(oldRect, shapeBounds);

        Matrix modelToDevice = new Matrix();
        modelToDevice.postConcat(modelToShape);
        modelToDevice.postConcat(this.matrix);
        modelToDevice.postConcat(mapMatrix);
        canvas.save();
        canvas.clipRect(oldRect);
        canvas.concat(modelToDevice);

        // Drawn with the overlay paint, unlike the piece's own drawing, which passes null.
        piece.getContent().draw(canvas, targetContext, actionResult, targetContext.getOverlayPaint());

        canvas.restore();
    }

    @NotNull
    public final CollagePiece getPiece() {
        return piece;
    }

    public final void translate(float distanceX, float distanceY, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext) {
        Matrix mapMatrix = editInfo.getMatrix(targetContext);
        // Device distances are divided by the map's scale, so the offset stays in shape units and
        // the copy keeps pace with the finger at any zoom.
        matrix.postTranslate(distanceX / MediaFilesKt.scaleX(mapMatrix), distanceY / MediaFilesKt.scaleY(mapMatrix));
    }
}
