/*
 * Abstract base for elements placed on an edit canvas. Each element keeps its own selection and
 * visibility flags and a serial number taken at construction. Subclasses supply opacity, actions,
 * drawing and gesture handling. The drawing and gesture callbacks all receive the shared
 * StickerGroup, the EditResources and, where touches can change selection, an EditView.Listener.
 */
package app.edit;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.qixinginc.module.editview.EditView;

import java.util.List;

import app.image.decode.BitmapRequest;
import app.image.decode.LoadState;
import app.editview.model.StickerGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EditElement {
    public static final Companion Companion = new Companion(null);
    public boolean selected;
    /**
     * Takes the next value of the atomic counter held by StickerGroup.Companion, so elements
     * created later get higher numbers.
     */
    public int serialNumber = StickerGroup.Companion.getIdCounter().incrementAndGet();
    public boolean visible = true;

    public abstract List<ToolAction> getActions();

    public abstract BitmapRequest getControlInfo();

    public abstract int getOpacity();

    public final boolean isSelected() {
        return this.selected;
    }

    public final int getSerialNumber() {
        return this.serialNumber;
    }

    public abstract boolean isEditable();

    public final boolean isVisible() {
        return this.visible;
    }

    public abstract void onDoubleTap();

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * drawContent paints the element itself, and drawFrame paints its selection outline;
     * RectFrameTool draws that outline only when a resource flag is set.
     */
    public abstract void drawContent(Canvas canvas, StickerGroup editInfo, EditResources targetContext, LoadState actionResult);

    public abstract void drawFrame(Canvas canvas, StickerGroup editInfo, EditResources targetContext, LoadState actionResult);

    public abstract void onLongPress();

    /**
     * The boolean tells the caller whether the element claims the touch; RectFrameTool returns
     * true here and false from onControlTouchDown.
     */
    public abstract boolean onTouchDown(float x, float y, boolean selected, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener);

    public abstract boolean onControlTouchDown(float x, float y, boolean selected, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener);

    public abstract void onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener);

    public abstract void onActionStart();

    public abstract void onRotate(float focusX, float focusY, float angle, StickerGroup editInfo, EditResources targetContext);

    public abstract void onActionEnd();

    public abstract void onTouchUp();

    public abstract void onScale(float focusX, float focusY, float scaleFactor, StickerGroup editInfo, EditResources targetContext);

    public abstract void onSingleTap(EditView.Listener listener);

    /**
     * Attaches the EditLayer that the element draws through.
     */
    public abstract void setRenderer(EditLayer layer);

    public abstract void setOpacity(int opacity);

    /**
     * Holds no members; the constructor taking a marker ignores it and produces the same empty
     * object.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
