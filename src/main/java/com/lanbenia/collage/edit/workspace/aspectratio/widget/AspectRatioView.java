/*
 * Draws a preview of one aspect ratio: a bordered rectangle with the ratio's proportions, fitted
 * into a square as wide as the view, holding either the ratio's text label or, for non-built-in
 * ratios, a custom icon. Layout changes and new ratios both go through updateMatrix, which
 * recomputes previewRect and customMatrix, while onDraw only reads them. setSelected recolours
 * both paints so the border, label and icon follow the selection state.
 */
package com.lanbenia.collage.edit.workspace.aspectratio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.editview.model.AspectRatio;

import com.lanbenia.collage.R;

import kotlin.jvm.internal.Intrinsics;

public final class AspectRatioView extends View {
    public AspectRatio aspectRatio;
    public Paint borderPaint;
    public Bitmap customBitmap;
    public Matrix customMatrix;
    /**
     * Where the preview sits in view pixels; it stays empty until updateMatrix runs, then onDraw
     * uses it as both the clip and the border.
     */
    public RectF previewRect;
    public Paint textPaint;
    public int viewHeight;
    public int viewWidth;

    public AspectRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.aspectRatio = new AspectRatio(1.0f, 1.0f, AspectRatio.Type.BUILDIN);
        this.viewWidth = 1;
        this.viewHeight = 1;
        this.previewRect = new RectF();
        Paint newBorderPaint = new Paint();
        newBorderPaint.setAntiAlias(true);
        newBorderPaint.setStyle(Paint.Style.STROKE);
        // The border is 5dp thick; because onDraw clips to previewRect, only the
        // inner half of the stroke is visible.
        newBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
        this.borderPaint = newBorderPaint;
        Paint newTextPaint = new Paint();
        newTextPaint.setAntiAlias(true);
        newTextPaint.setTextAlign(Paint.Align.CENTER);
        newTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // In sp, so the label follows the user's font size setting.
        newTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, getResources().getDisplayMetrics()));
        this.textPaint = newTextPaint;
        this.customMatrix = new Matrix();
        // customMatrix depends on this bitmap's pixel size and is only recomputed in updateMatrix.
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_aspect_ratio_custom);
        Intrinsics.checkNotNullExpressionValue(decodeResource, "decodeResource(context.resources, R.drawable.ic_aspect_ratio_custom)");
        this.customBitmap = decodeResource;
    }

    public final Paint getBorderPaint() {
        return this.borderPaint;
    }

    public final void setBorderPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.borderPaint = paint;
    }

    public final Matrix getCustomMatrix() {
        return this.customMatrix;
    }

    public final void setCustomMatrix(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<set-?>");
        this.customMatrix = matrix;
    }

    public final Bitmap getCustomBitmap() {
        return this.customBitmap;
    }

    public final void setCustomBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
        this.customBitmap = bitmap;
    }

    public final Paint getTextPaint() {
        return this.textPaint;
    }

    public final void setTextPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.textPaint = paint;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // save and restore bracket the clip so it does not carry over into later drawing on the
        // same canvas.
        canvas.save();
        canvas.clipRect(this.previewRect);
        canvas.drawRect(this.previewRect, this.borderPaint);
        switch (this.aspectRatio.getType()) {
            case BUILDIN:
                // Vertically center the ratio label on the preview rectangle
                canvas.drawText(this.aspectRatio.toString(), this.previewRect.centerX(), this.previewRect.centerY() + ((-this.textPaint.descent()) + ((this.textPaint.descent() - this.textPaint.ascent()) / 2)), this.textPaint);
                break;
            default:
                // Any other type draws the icon through customMatrix, which updateMatrix fits into
                // the central half of previewRect.
                canvas.drawBitmap(this.customBitmap, this.customMatrix, this.borderPaint);
                break;
        }
        canvas.restore();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Reads isSelected() after super has stored the new state, so both paints get the matching
        // colour.
        int color = getContext().getResources().getColor(isSelected() ? R.color.selected_item_color : R.color.unselected_item_color);
        this.borderPaint.setColor(color);
        this.textPaint.setColor(color);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        updateMatrix();
    }

    public final void updateMatrix() {
        Matrix matrix = new Matrix();
        matrix.reset();
        // The ratio is scaled uniformly and centred in a square of side viewWidth: for 16:9 with
        // viewWidth 160 the scale is min(10, 17.8) = 10, giving a 160x90 rectangle with top (160 -
        // 90) / 2 = 35, so previewRect is (0, 35, 160, 125).
        matrix.setRectToRect(new RectF(0.0f, 0.0f, this.aspectRatio.getWidth(), this.aspectRatio.getHeight()), new RectF(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewWidth), Matrix.ScaleToFit.CENTER);
        matrix.mapRect(this.previewRect, new RectF(0.0f, 0.0f, this.aspectRatio.getWidth(), this.aspectRatio.getHeight()));
        this.customMatrix.reset();
        // The icon keeps its own proportions and is fitted into a box centred on previewRect at
        // half its width and height; for previewRect (0, 35, 160, 125) that box is (40, 57.5, 120,
        // 102.5).
        this.customMatrix.setRectToRect(new RectF(0.0f, 0.0f, (float) this.customBitmap.getWidth(), (float) this.customBitmap.getHeight()), new RectF(this.previewRect.centerX() - (this.previewRect.width() / 4f), this.previewRect.centerY() - (this.previewRect.height() / 4f), this.previewRect.centerX() + (this.previewRect.width() / 4f), this.previewRect.centerY() + (this.previewRect.height() / 4f)), Matrix.ScaleToFit.CENTER);
    }

    public final void setAspectRatio(AspectRatio aspectRatio) {
        Intrinsics.checkNotNullParameter(aspectRatio, "info");
        this.aspectRatio = aspectRatio;
        updateMatrix();
    }
}
