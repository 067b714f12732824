/*
 * Arranges several images as one collage sticker: setLayer stores a shape layout, and
 * rebuildPieces pairs cell i of that layout with image i, one CollagePiece each. Touch gestures go
 * to the piece found on touch down, which is held in pressedPiece, and scale, rotate, tap and
 * scroll calls are forwarded only to it. When a pan carries a piece outside its own cell, a
 * PieceHelper takes over as a floating copy. On touch up the held piece swaps content with the
 * piece selected under the finger. Drawing paints every cell first, then the floating copy last so
 * it stays on top.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.qixinginc.module.editview.EditView;

import app.edit.AbstractSticker;
import app.edit.EditElement;
import app.edit.EditLayer;
import app.edit.EditResources;
import app.edit.ShapeFactory;
import app.edit.ToolAction;
import sticker.image.ImageSticker;
import app.image.decode.BitmapRequest;
import app.image.decode.LoadState;
import app.editview.model.StickerGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class CollageGroupLayer extends AbstractSticker {
    public static final Companion Companion = new Companion();

    /**
     * Every piece reads these each time it builds its cell outline, so a setter call takes effect
     * on the next draw or hit test without rebuilding the pieces.
     */
    public float borderRadius = 0.01f;
    public float borderOffset = 0.005f;

    @NotNull
    public ArrayList<BitmapRequest> imageList;
    public Layer shapeLayer;
    public ArrayList<CollagePiece> pieces = new ArrayList<>();

    /**
     * Receives scale, rotate, tap and plain scroll gestures. It is reset at each touch down and
     * cleared when a drag starts, so those gestures stop reaching the piece while it is dragged.
     */
    @Nullable
    public CollagePiece pressedPiece;
    /**
     * Non-null only from the moment a drag leaves its cell until the following onTouchUp.
     */
    @Nullable
    public PieceHelper dragHelper;

    public CollageGroupLayer(@NotNull ArrayList<BitmapRequest> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getOpacity() {
        return 100;
    }

    @Override
    public void drawContent(@NotNull Canvas canvas, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @NotNull LoadState actionResult) {
        // The dragged piece is skipped here because dragHelper draws its content at the finger, so
        // its own cell shows no content until the drag ends.
        for (CollagePiece p : pieces) {
            if (!Intrinsics.areEqual(p, dragHelper != null ? dragHelper.getPiece() : null)) {
                p.drawContent(canvas, editInfo, targetContext, actionResult);
            }
        }
        if (dragHelper != null) {
            dragHelper.draw(canvas, editInfo, targetContext, actionResult);
        }
    }

    @Override
    public void drawFrame(@NotNull Canvas canvas, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @NotNull LoadState actionResult) {
        // Only the selected piece gets a frame and handles; with nothing selected, no frame is
        // drawn.
        CollagePiece piece = findSelectedPiece();
        if (piece != null) {
            piece.drawFrame(canvas, editInfo, targetContext, actionResult);
        }
    }

    @Nullable
    public final CollagePiece findSelectedPiece() {
        // Returns the first selected piece in list order; selectElement leaves at most one piece
        // selected.
        for (CollagePiece i : pieces) {
            if (i.isSelected()) {
                return i;
            }
        }
        return null;
    }

    @Override
    @NotNull
    public List<ToolAction> getActions() {
        // Each piece's actions are concatenated in piece order, so the result is empty when there
        // are no pieces.
        ArrayList<ToolAction> actions = new ArrayList<>();
        for (CollagePiece i : pieces) {
            actions.addAll(i.getActions());
        }
        return actions;
    }

    @NotNull
    public final ArrayList<BitmapRequest> getImageList() {
        return imageList;
    }

    public final float getBorderOffset() {
        return borderOffset;
    }

    public final float getBorderRadius() {
        return borderRadius;
    }

    public final Layer getLayer() {
        return shapeLayer;
    }

    public final PieceHelper getDragHelper() {
        return dragHelper;
    }

    public final void replaceImage(@NotNull BitmapRequest oldImage, @NotNull BitmapRequest newImage) {
        // Only the first occurrence of oldImage is replaced, and an image not in the list leaves
        // the list unchanged. rebuildPieces uses the list's order to pair images with cells.
        int index = imageList.indexOf(oldImage);
        if (index != -1) {
            imageList.set(index, newImage);
        }
    }

    @Override
    public void onDoubleTap() {
        if (pressedPiece != null) {
            pressedPiece.onDoubleTap();
        }
    }

    public final void setBorderOffset(float offset) {
        borderOffset = offset;
    }

    public final void setBorderRadius(float radius) {
        borderRadius = radius;
    }

    public final void setLayer(@NotNull Layer l) {
        // A new layout discards all pieces along with their pan, zoom, rotation and fit state,
        // because rebuildPieces creates fresh pieces.
        shapeLayer = l;
        rebuildPieces();
    }

    /**
     * The pressed piece is cleared first so a touch that misses every cell leaves no stale target
     * for scale, rotate or scroll.
     */
    @Override
    public boolean onTouchDown(float x, float y, boolean selected, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @Nullable EditView.Listener listener) {
        pressedPiece = null;
        // Pieces are tested last to first, so where cells overlap, the one drawn later (on top)
        // wins the touch.
        for (CollagePiece i : CollectionsKt.reversed(pieces)) {
            if (i.onTouchDown(x, y, false, editInfo, targetContext, listener)) {
                pressedPiece = i;
                if (i != null) {
                    // The current transform becomes the restore point that onTouchUp returns to if
                    // this touch turns into a drag.
                    i.commitMatrix();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onControlTouchDown(float x, float y, boolean selected, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @Nullable EditView.Listener listener) {
        // Handle hits are tested only on the selected piece; with none selected, the touch is not
        // handled.
        pressedPiece = null;
        CollagePiece selectedPiece = findSelectedPiece();
        Boolean handled = selectedPiece != null ? selectedPiece.onControlTouchDown(x, y, true, editInfo, targetContext, listener) : null;
        if (Intrinsics.areEqual(handled, true)) {
            pressedPiece = findSelectedPiece();
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress() {

    }

    @Override
    public void onScroll(@NotNull MotionEvent event1, @NotNull MotionEvent event2, float distanceX, float distanceY, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext, @Nullable EditView.Listener listener) {
        // While dragging, each move shifts the floating copy and selects whichever cell lies under
        // the finger, which becomes the swap target in onTouchUp.
        if (dragHelper != null) {
            dragHelper.translate(distanceX, distanceY, editInfo, targetContext);
            for (CollagePiece i : CollectionsKt.reversed(pieces)) {
                // Only the topmost cell under the finger is reported. Back over the held piece's
                // own cell, that cell is reported, and onTouchUp then swaps nothing.
                if (i.containsPoint(event2.getX(), event2.getY(), editInfo, targetContext)) {
                    if (listener != null) {
                        listener.onElementChanged(i);
                    }
                    break;
                }
            }
        } else {
            CollagePiece piece = pressedPiece;
            if (piece != null) {
                // isDragging turns false once the gesture has scaled or rotated, so a pinch that
                // wanders outside the cell keeps editing the piece instead of starting a swap.
                if (piece.isDragging() && !piece.containsPoint(event2.getX(), event2.getY(), editInfo, targetContext)) {
                    // the piece left its own cell: drag a floating copy centered on the finger
                    PieceHelper helper = new PieceHelper(piece);
                    // The bounds come from the cell outline mapped to device pixels, and the copy
                    // is shifted by the finger's distance from their center. Example: a center at
                    // x 200 and a finger at 260 give 60 pixels; translate divides that by the
                    // map's x scale, so a scale of 2 moves the copy 30 shape units.
                    ShapeFactory.ShapeFeatures features = piece.getShape().createFeatures(editInfo.getWidth(), editInfo.getHeight(), getBorderOffset(), getBorderRadius(), true, false);
                    Path shapePath = features.getPath();
                    Path devicePath = new Path();
                    shapePath.transform(editInfo.getMatrix(targetContext), devicePath);
                    RectF bounds = new RectF();
                    devicePath.computeBounds(bounds, true);
                    helper.translate(event2.getX() - bounds.centerX(), event2.getY() - bounds.centerY(), editInfo, targetContext);

                    dragHelper = helper;
                    pressedPiece = null;
                } else {
                    piece.onScroll(event1, event2, distanceX, distanceY, editInfo, targetContext, listener);
                }
            }
        }
    }

    @Override
    public void onRotate(float focusX, float focusY, float angle, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext) {
        if (pressedPiece != null) {
            pressedPiece.onRotate(focusX, focusY, angle, editInfo, targetContext);
        }
    }

    @Override
    public void onActionStart() {
        if (pressedPiece != null) {
            pressedPiece.onActionStart();
        }
    }

    @Override
    public void onActionEnd() {
        if (pressedPiece != null) {
            pressedPiece.onActionEnd();
        }
    }

    @Override
    public void onScale(float focusX, float focusY, float scaleFactor, @NotNull StickerGroup editInfo, @NotNull EditResources targetContext) {
        if (pressedPiece != null) {
            pressedPiece.onScale(focusX, focusY, scaleFactor, editInfo, targetContext);
        }
    }

    @Override
    public void onSingleTap(@Nullable EditView.Listener listener) {
        if (pressedPiece != null) {
            pressedPiece.onSingleTap(listener);
        }
    }

    @Override
    public void onTouchUp() {
        if (dragHelper != null) {
            CollagePiece holding = dragHelper.getPiece();
            // Undoes any pan this gesture applied before the piece left its cell, returning it to
            // the transform committed in onTouchDown.
            holding.restoreMatrix();

            CollagePiece selected = findSelectedPiece();
            // Dropping where no piece is selected, or back on the held piece, leaves all contents
            // unchanged.
            if (selected != null && !Intrinsics.areEqual(selected, holding)) {
                swapPieces(holding, selected);
            }
        }
        dragHelper = null;
    }

    /**
     * Only the content layers trade places, so each cell keeps its own fitMode. Both transforms
     * are reset so each image appears freshly fitted in its new cell. imageList is not reordered,
     * so a later rebuildPieces pairs images with cells in the list's order.
     */
    public final void swapPieces(CollagePiece p1, CollagePiece p2) {
        EditLayer tmp = p1.getContent();
        p1.setContent(p2.getContent());
        p1.getMatrix().reset();

        p2.setContent(tmp);
        p2.getMatrix().reset();
    }

    @Override
    public void setOpacity(int opacity) {
    }

    @Override
    public void setRenderer(@NotNull EditLayer newContent) {
    }

    @Override
    public void selectElement(EditElement sticker) {
        // Every piece is compared with the argument, so null or an element that is not one of
        // these pieces deselects all of them and the group itself.
        boolean has = false;
        for (CollagePiece i : pieces) {
            boolean same = Intrinsics.areEqual(i, sticker);
            i.setSelected(same);
            if (i.isSelected()) {
                has = true;
            }
        }
        this.setSelected(has);
    }

    public final void rebuildPieces() {
        // Without a layout nothing is rebuilt and the existing pieces stay.
        if (shapeLayer == null) return;

        pieces.clear();
        int i = 0;
        // With an empty image list, last is -1, the loop never runs and the group ends with no
        // pieces. Otherwise the layout must supply a shape for every index from 0 to last.
        int last = getImageList().size() - 1;
        if (i <= last) {
            while (true) {
                // Each piece wraps its image in a new ImageSticker and starts with an identity
                // transform and cover fitting (fitMode 1).
                pieces.add(new CollagePiece(this, shapeLayer.getShape(i), new ImageSticker(getImageList().get(i))));
                if (i == last) {
                    return;
                }
                i++;
            }
        }
    }

    public static final class Companion {
    }
}
