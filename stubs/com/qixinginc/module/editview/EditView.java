/*
 * Stand-in for com.qixinginc.module.editview.EditView, the maker's canvas view (outside code that
 * cannot be had). Written from its callers only: it draws the StickerGroup with EditResources,
 * feeds touches to GestureHandler/GestureListener, gives GestureListener its static accessors and
 * getRCheckState, and reports edits through one Listener whose method names are Mediator's
 * (app.edit.task.Mediator).
 */
package com.qixinginc.module.editview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.edit.EditElement;
import app.edit.EditResources;
import app.edit.GestureListener;
import app.editview.model.StickerGroup;
import app.gesture.GestureHandler;
import app.image.decode.LoadState;
import sticker.StickerLayer;

public class EditView extends View {

    /**
     * Edit events of the elements. A tap that deselects passes null.
     */
    public interface Listener {
        void onElementSelected(@Nullable EditElement element);

        void onElementChanged(@Nullable EditElement element);

        void onDrawFailed(@NonNull LoadState actionResult);

        void onStickerDuplicated(@NonNull StickerLayer stickerLayer);

        void onStickerRemoved(@NonNull StickerLayer stickerLayer);

        void onStickerTextEdit(@NonNull StickerLayer stickerLayer);
    }

    private StickerGroup editInfo;
    private Listener listener;
    private final EditResources resources;
    private final GestureHandler gestureHandler;
    private final LoadState loadState = new LoadState();
    private final Runnable rCheckState = () -> {
        if (loadState.isDegraded() && listener != null) {
            listener.onDrawFailed(loadState);
        }
    };

    public EditView(Context context) {
        this(context, null);
    }

    public EditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resources = new EditResources(context);
        // Filter previews of the adjust screens sit in BitmapRequest.thumbnail (flag 0x8).
        resources.addFlags(0x8);
        gestureHandler = new GestureHandler(context, new GestureListener(this));
        gestureHandler.initRotationDetector();
        gestureHandler.initLongPressDetector();
    }

    public static StickerGroup a(EditView editView) {
        return editView.editInfo;
    }

    public static EditResources b(EditView editView) {
        return editView.resources;
    }

    public StickerGroup getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(StickerGroup editInfo) {
        this.editInfo = editInfo;
        invalidate();
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Runnable getRCheckState() {
        return rCheckState;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // StickerGroup.getMatrix maps onto RectF(0, 0, maxWidth, maxHeight).
        resources.setMaxWidth(w);
        resources.setMaxHeight(h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (editInfo != null) {
            editInfo.drawAll(canvas, resources, loadState.reset());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editInfo == null) {
            return super.onTouchEvent(event);
        }
        return gestureHandler.onTouchEvent(event);
    }
}
