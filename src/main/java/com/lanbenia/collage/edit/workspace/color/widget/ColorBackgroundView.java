/*
 * Shows one solid background colour as a swatch with a thin outline around the view's full bounds.
 * setColorBackground copies the model's integer colour into contentColor, onSizeChanged keeps rect
 * equal to the view bounds, and draw paints the colour first and then the outline.
 */
package com.lanbenia.collage.edit.workspace.color.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.color.model.ColorBackgroundModel;

import com.lanbenia.collage.R;

import kotlin.jvm.internal.Intrinsics;

public final class ColorBackgroundView extends View {
    public Paint borderPaint;
    /**
     * ARGB colour, which defaults to 0 (fully transparent) until a model is applied.
     */
    public int contentColor;
    public Rect rect;

    public ColorBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        Paint newBorderPaint = new Paint();
        newBorderPaint.setAntiAlias(true);
        newBorderPaint.setColor(context.getResources().getColor(R.color.unselected_item_color));
        newBorderPaint.setStyle(Paint.Style.STROKE);
        // 1dp; the stroke is centred on rect's edges, so half of it falls outside the view and is
        // cut off.
        newBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics()));
        this.borderPaint = newBorderPaint;
        this.rect = new Rect();
    }

    public final Paint getBorderPaint() {
        return this.borderPaint;
    }

    public final void setBorderPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.borderPaint = paint;
    }

    public final int getContentColor() {
        return this.contentColor;
    }

    public final void setContentColor(int value) {
        this.contentColor = value;
    }

    public final Rect getRect() {
        return this.rect;
    }

    public final void setRect(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "<set-?>");
        this.rect = rect;
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.rect.left = 0;
        this.rect.right = w;
        this.rect.top = 0;
        this.rect.bottom = h;
    }

    public final void setColorBackground(ColorBackgroundModel info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.contentColor = info.getValue();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // drawColor fills the whole canvas after super.draw, covering whatever the base view drew,
        // including any background, before the outline goes on top.
        super.draw(canvas);
        canvas.drawColor(this.contentColor);
        canvas.drawRect(this.rect, this.borderPaint);
    }
}
