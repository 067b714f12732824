/*
 * Routes touch gestures from the gesture handler to a single active element of the edit view and
 * redraws the view after each callback. onDown picks that element: the currently selected element
 * first gets a chance through its control touch test, and otherwise the visible children are tried
 * from the topmost down. Every later callback in the same gesture forwards to whatever onDown
 * stored, or does nothing when it stored null, so onDown has to run first. The values of
 * EditView.a(editView) and EditView.b(editView) are passed through to the element unchanged.
 */
package app.edit;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.qixinginc.module.editview.EditView;

import app.editview.model.StickerGroup;
import app.gesture.GestureHandler;
import app.gesture.RotationDetector;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

public final class GestureListener implements GestureHandler.GestureCallback {

    public final EditView editView;
    /**
     * Assigned only in onDown and null when no element took the touch; every forwarding callback
     * checks it for null before use.
     */
    public EditElement activeSticker;

    public GestureListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void onRotationEnd(RotationDetector rotationDetector) {
        // Fired when the second finger lifts (ACTION_POINTER_UP): the gesture ends.
        EditElement editElement = activeSticker;
        if (editElement != null) {
            editElement.onActionEnd();
        }
        editView.invalidate();
    }

    @Override
    public void onRotationBegin(RotationDetector rotationDetector) {
        // Fired when the second finger touches down (ACTION_POINTER_DOWN): the gesture starts.
        EditElement editElement = activeSticker;
        if (editElement != null) {
            editElement.onActionStart();
        }
        editView.invalidate();
    }

    @Override
    public void onRotationMove(RotationDetector rotationDetector) {
        // Fired on every ACTION_MOVE with both fingers down.
        EditElement editElement = activeSticker;
        if (editElement != null) {
            // The rotation angle goes to the element's onRotate; onScale below forwards the scale
            // factor to the element's onScale.
            editElement.onRotate(
                rotationDetector.getCenterX(),
                rotationDetector.getCenterY(),
                rotationDetector.getAngle(),
                EditView.a(editView),
                EditView.b(editView));
        }
        editView.invalidate();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        EditElement editElement = activeSticker;
        if (editElement != null) {
            editElement.onSingleTap(editView.getListener());
        }
        editView.invalidate();
        // Returning true marks the tap as handled even when no element is active.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY, int pointerCount) {
        EditElement editElement = activeSticker;
        if (editElement != null) {
            // Distances are negated before forwarding, so the element receives the opposite sign
            // of what the handler reports; pointerCount is not passed on.
            editElement.onScroll(event1, event2,
                -distanceX,
                -distanceY,
                EditView.a(editView),
                EditView.b(editView),
                editView.getListener());
        }

        editView.invalidate();
        return true;
    }

    @Override
    public void onTouchUp(MotionEvent motionEvent) {
        EditElement editElement = activeSticker;
        if (editElement != null) {
            editElement.onTouchUp();
        }
        editView.invalidate();

        // Removing any pending check before posting it again means a rapid series of touch-ups
        // runs the check once, 200 ms after the last one.
        editView.removeCallbacks(editView.getRCheckState());
        editView.postDelayed(editView.getRCheckState(), 200);
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        EditElement editElement = activeSticker;
        if (editElement != null) {
            editElement.onDoubleTap();
        }
        editView.invalidate();

        return true;
    }

    @Override
    public void onDown(MotionEvent motionEvent) {
        // Cleared first, so that a touch no element accepts leaves nothing active and the rest of
        // the gesture is ignored.
        activeSticker = null;

        // Stays null when nothing is selected. Boolean.TRUE.equals treats null the same as false,
        // so in that case the children are searched.
        Boolean consumed = null;
        EditElement selected = EditView.a(editView).findSelected();
        if (selected != null) {
            // The selected element is asked before any child, so its controls can take a touch
            // even where another sticker lies on top of it.
            consumed = selected.onControlTouchDown(
                motionEvent.getX(), motionEvent.getY(),
                true, EditView.a(editView),
                EditView.b(editView),
                editView.getListener());
        }
        if (!Boolean.TRUE.equals(consumed)) {
            StickerGroup editInfo = EditView.a(editView);
            // Only the first visible child that accepts the touch becomes active; the order of the
            // reversed list (topmost child first) decides which one wins where stickers overlap.
            Iterator<EditElement> childIterator = CollectionsKt.reversed(editInfo.getChildren()).iterator();
            while (childIterator.hasNext()) {
                EditElement childInfo = childIterator.next();
                if (childInfo.isVisible() && childInfo.onTouchDown(
                    motionEvent.getX(),
                    motionEvent.getY(),
                    false,
                    EditView.a(editView), EditView.b(editView),
                    editView.getListener())) {
                    activeSticker = childInfo;
                    break;
                }
            }
        } else {
            // The element whose control accepted the touch becomes active without the children
            // being tested.
            activeSticker = EditView.a(editView).findSelected();
        }
        editView.invalidate();
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        EditElement editElement = activeSticker;
        if (editElement != null) {
            editElement.onLongPress();
        }
        editView.invalidate();
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        EditElement editElement = activeSticker;
        if (editElement != null) {
            editElement.onScale(
                scaleGestureDetector.getFocusX(),
                scaleGestureDetector.getFocusY(),
                scaleGestureDetector.getScaleFactor(),
                EditView.a(editView),
                EditView.b(editView));
        }
        editView.invalidate();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // Flings are reported as handled but are not forwarded, so no element ever receives them.
        return true;
    }
}
