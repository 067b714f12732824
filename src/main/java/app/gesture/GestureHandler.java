/*
 * Feeds one touch stream to several detectors and forwards the recognised gestures to a single
 * GestureCallback. onTouchEvent first records the pointer count and reports a final finger-up. It
 * then passes the event to the optional long-press and rotation detectors, the scale detector and
 * the main tap and scroll detector, in that order. The optional detectors exist only after
 * initLongPressDetector or initRotationDetector is called, and are skipped until then. Scroll
 * callbacks carry the pointer count saved from the current event, so a two-finger drag can be told
 * apart from a one-finger drag.
 */
package app.gesture;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener, RotationDetector.RotationListener {
    public static final Companion companion = new Companion(null);
    /**
     * Log tag for the debug messages written from the gesture callbacks.
     */
    private static final String TAG = "AllGestureDetector";
    public Context context;
    public GestureDetectorCompat gestureDetector;
    /**
     * Receives the forwarded gestures; set in the constructor and returned by getCallback.
     */
    public GestureCallback listener;
    /**
     * Null until initLongPressDetector runs; onTouchEvent skips it while null.
     */
    public GestureDetectorCompat longPressDetector;
    /**
     * Pointer count of the latest event given to onTouchEvent, passed along with each scroll.
     */
    public int pointerCount;
    /**
     * Null until initRotationDetector runs; onTouchEvent skips it while null.
     */
    public RotationDetector rotationDetector;
    public ScaleGestureDetector scaleDetector;

    /**
     * Boolean results go back to the Android detectors as their handled flag. The results of
     * onDown, onLongPress, onTouchUp and the rotation calls are not used by this class.
     */
    public interface GestureCallback {
        boolean onDoubleTap(MotionEvent motionEvent);

        void onDown(MotionEvent motionEvent);

        boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);

        void onLongPress(MotionEvent motionEvent);

        boolean onScale(ScaleGestureDetector scaleGestureDetector);

        /**
         * pointerCount is the number of pointers in the move event that triggered this scroll,
         * because updatePointerCount runs before the main detector sees that event.
         */
        boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY, int pointerCount);

        boolean onSingleTapConfirmed(MotionEvent motionEvent);

        /**
         * Called for each ACTION_UP before any detector sees the event.
         */
        void onTouchUp(MotionEvent motionEvent);

        void onRotationBegin(RotationDetector rotationDetector);

        void onRotationMove(RotationDetector rotationDetector);

        void onRotationEnd(RotationDetector rotationDetector);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Creates the main and scale detectors right away, so onTouchEvent can call both without null
     * checks. A null context or listener throws from the Kotlin null checks.
     */
    public GestureHandler(Context context, GestureCallback gestureCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gestureCallback, "listener");
        this.context = context;
        this.listener = gestureCallback;
        this.gestureDetector = new GestureDetectorCompat(this.context, this);
        this.scaleDetector = new ScaleGestureDetector(this.context, this);
        // Routes double taps and confirmed single taps to this object; without it onDoubleTap and
        // onSingleTapConfirmed would never fire.
        this.gestureDetector.setOnDoubleTapListener(this);
        // Long presses are off here so they only come through the separate detector built in
        // initLongPressDetector.
        this.gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Calling this again replaces the earlier detector. Apart from the long press, its callbacks
     * do nothing except return true.
     */
    public final void initLongPressDetector() {
        // Separate detector that only forwards long presses to the callback
        this.longPressDetector = new GestureDetectorCompat(this.context, new GestureDetector.OnGestureListener() {
            @Override // android.view.GestureDetector.OnGestureListener
            public void onLongPress(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // Goes through getCallback, so it reaches whatever listener is held when the press
                // fires.
                GestureHandler.this.getCallback().onLongPress(event);
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public boolean onDown(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                return true;
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public void onShowPress(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public boolean onSingleTapUp(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                return true;
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Intrinsics.checkNotNullParameter(e1, "event1");
                Intrinsics.checkNotNullParameter(e2, "event2");
                return true;
            }

            @Override // android.view.GestureDetector.OnGestureListener
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Intrinsics.checkNotNullParameter(e1, "event1");
                Intrinsics.checkNotNullParameter(e2, "event2");
                return true;
            }
        });
    }

    /**
     * The three rotation methods pass RotationDetector events straight to the callback; this
     * object is the listener handed to the detector in initRotationDetector.
     */
    @Override
    public void onRotationBegin(RotationDetector rotationDetector) {
        Intrinsics.checkNotNullParameter(rotationDetector, "rotationDetector");
        this.listener.onRotationBegin(rotationDetector);
    }

    @Override
    public void onRotationMove(RotationDetector rotationDetector) {
        Intrinsics.checkNotNullParameter(rotationDetector, "rotationDetector");
        this.listener.onRotationMove(rotationDetector);
    }

    @Override
    public void onRotationEnd(RotationDetector rotationDetector) {
        Intrinsics.checkNotNullParameter(rotationDetector, "rotationDetector");
        this.listener.onRotationEnd(rotationDetector);
    }

    /**
     * A repeat call starts a fresh detector and drops any pointer ids and start positions held by
     * the previous one.
     */
    public final void initRotationDetector() {
        this.rotationDetector = new RotationDetector(this);
    }

    public final GestureCallback getCallback() {
        return this.listener;
    }

    /**
     * updatePointerCount must run first so that onTouchUp and the saved pointer count match this
     * event before any gesture callback fires. For example, the ACTION_UP that ends a tap calls
     * onTouchUp first, and only then does the main detector handle the tap. The return value
     * ignores the long-press and rotation detectors.
     */
    public final boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        updatePointerCount(ev);
        GestureDetectorCompat gestureDetectorCompat = this.longPressDetector;
        if (gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(ev);
        }
        RotationDetector rotationDetector = this.rotationDetector;
        if (rotationDetector != null) {
            rotationDetector.onTouchEvent(ev);
        }
        // Evaluated into a local first; written inline after the || it would be skipped whenever
        // the main detector returned true, and the scale detector would miss events.
        boolean onTouchEvent = this.scaleDetector.onTouchEvent(ev);
        return this.gestureDetector.onTouchEvent(ev) || onTouchEvent;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * ACTION_UP means the last pointer has left. Lifting one of two fingers is ACTION_POINTER_UP
     * and does not call onTouchUp.
     */
    public final void updatePointerCount(MotionEvent ev) {
        this.pointerCount = ev.getPointerCount();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            this.listener.onTouchUp(ev);
        }
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return this.listener.onDoubleTap(event);
    }

    /**
     * Reports each event inside a double tap as handled without forwarding it; only onDoubleTap
     * reaches the callback.
     */
    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Log.d(TAG, Intrinsics.stringPlus("onDoubleTapEvent: ", event));
        return true;
    }

    /**
     * Returns true whatever the callback does, so onTouchEvent reports ACTION_DOWN as handled,
     * which a View needs in order to receive the rest of the gesture.
     */
    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Log.d(TAG, Intrinsics.stringPlus("onDown: ", event));
        this.listener.onDown(event);
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "event1");
        Intrinsics.checkNotNullParameter(e2, "event2");
        Log.d(TAG, "onFling: " + e1 + ' ' + e2);
        return this.listener.onFling(e1, e2, velocityX, velocityY);
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "scaleGestureDetector");
        return this.listener.onScale(scaleGestureDetector);
    }

    /**
     * Returning true accepts every pinch so onScale keeps being called; returning false would end
     * the scale gesture at once.
     */
    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "scaleGestureDetector");
        return true;
    }

    /**
     * The callback gets no end-of-scale event.
     */
    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "scaleGestureDetector");
    }

    /**
     * Forwards the pointerCount saved by updatePointerCount for this same move event.
     */
    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "event1");
        Intrinsics.checkNotNullParameter(e2, "event2");
        Log.d(TAG, "onScroll: " + e1 + ' ' + e2);
        return this.listener.onScroll(e1, e2, distanceX, distanceY, this.pointerCount);
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public void onShowPress(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Log.d(TAG, Intrinsics.stringPlus("onShowPress: ", event));
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Log.d(TAG, Intrinsics.stringPlus("onSingleTapConfirmed: ", event));
        return this.listener.onSingleTapConfirmed(event);
    }

    /**
     * Single taps reach the callback only through onSingleTapConfirmed, after the double-tap
     * timeout rules out a second tap.
     */
    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Log.d(TAG, Intrinsics.stringPlus("onSingleTapUp: ", event));
        return true;
    }

    /**
     * Left empty because the main detector has long presses disabled; long presses arrive through
     * the detector built in initLongPressDetector.
     */
    @Override // android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
