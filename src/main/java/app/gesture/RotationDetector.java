/*
 * Tracks a two-finger twist from raw touch events and reports it to a RotationListener. The first
 * finger's id is saved on ACTION_DOWN. When another finger lands, both positions are recorded and
 * rotation begins. Each later move measures the angle between the finger line now and that
 * recorded line, stores the midpoint, then calls onRotationMove. Lifting a finger while others
 * stay down ends the rotation.
 */
package app.gesture;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RotationDetector {
    /**
     * Degrees from computeAngle for the latest move. It is measured against the start positions,
     * not the previous move, so it is the total twist so far.
     */
    public float angle;
    /**
     * Midpoint of the two tracked fingers at the latest move.
     */
    public float centerX;
    public float centerY;
    public RotationListener listener;
    /**
     * Start positions captured at ACTION_POINTER_DOWN and never updated during moves.
     */
    public float firstX = 0.0f;
    public float firstY = 0.0f;
    public float secondX = 0.0f;
    public float secondY = 0.0f;
    /**
     * -1 means no pointer is tracked in that slot; moves are ignored until both ids are set.
     */
    public int firstPointerId = -1;
    public int secondPointerId = -1;

    public interface RotationListener {
        void onRotationBegin(RotationDetector rotationDetector);

        void onRotationEnd(RotationDetector rotationDetector);

        void onRotationMove(RotationDetector rotationDetector);
    }

    public RotationDetector(RotationListener rotationListener) {
        Intrinsics.checkNotNullParameter(rotationListener, "listener");
        this.listener = rotationListener;
    }

    // Angle between the two pointer lines in degrees, normalized to (-180, 180]
    public final float computeAngle(float prev_second_x, float prev_second_y, float prev_first_x, float prev_first_y, float current_second_x, float current_second_y, float current_first_x, float current_first_y) {
        // Subtracts the current line's direction from the start line's. Example: a start line
        // along +x gives 0 and a current line along +y gives pi/2, so the result is -90 degrees.
        float radians = ((float) Math.atan2(prev_second_y - prev_first_y, prev_second_x - prev_first_x)) - ((float) Math.atan2(current_second_y - current_first_y, current_second_x - current_first_x));
        float degrees = ((float) Math.toDegrees(radians)) % 360;
        // Folds values beyond plus or minus 180 back into range: 340 becomes -20, and -270 (Java's
        // % keeps the sign) becomes 90.
        return degrees < -180.0f ? degrees + 360 : degrees > 180.0f ? degrees - 360 : degrees;
    }

    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.firstPointerId = event.getPointerId(event.getActionIndex());
                    break;
                case MotionEvent.ACTION_UP:
                    this.firstPointerId = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int firstId = this.firstPointerId;
                    if (firstId != -1 && this.secondPointerId != -1) {
                        float x = event.getX(event.findPointerIndex(firstId));
                        float y = event.getY(event.findPointerIndex(this.firstPointerId));
                        float x2 = event.getX(event.findPointerIndex(this.secondPointerId));
                        float y2 = event.getY(event.findPointerIndex(this.secondPointerId));
                        this.angle = computeAngle(this.secondX, this.secondY, this.firstX, this.firstY, x2, y2, x, y);
                        // Halfway from the second finger to the first.
                        this.centerX = x2 + ((x - x2) / 2.0f);
                        this.centerY = y2 + ((y - y2) / 2.0f);
                        this.listener.onRotationMove(this);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.firstPointerId = -1;
                    this.secondPointerId = -1;
                    break;
                // A third finger also lands here and takes over the second slot, so rotation
                // restarts from fresh start positions.
                case MotionEvent.ACTION_POINTER_DOWN:
                    this.secondPointerId = event.getPointerId(event.getActionIndex());
                    // If firstPointerId is -1 or no longer in the event, findPointerIndex gives -1
                    // and getX throws. The catch below then drops the event without calling
                    // onRotationBegin.
                    this.firstX = event.getX(event.findPointerIndex(this.firstPointerId));
                    this.firstY = event.getY(event.findPointerIndex(this.firstPointerId));
                    this.secondX = event.getX(event.findPointerIndex(this.secondPointerId));
                    this.secondY = event.getY(event.findPointerIndex(this.secondPointerId));
                    this.listener.onRotationBegin(this);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Only the second slot is cleared, so moves stop until another finger lands.
                    this.secondPointerId = -1;
                    this.listener.onRotationEnd(this);
                    break;
            }
        } catch (Exception ignored) {
        }
        // Reports the event as consumed in every case, including when it was ignored or threw.
        return true;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final float getCenterX() {
        return this.centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }
}
