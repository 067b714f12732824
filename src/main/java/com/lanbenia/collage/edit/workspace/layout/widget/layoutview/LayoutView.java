/*
 * Renders a thumbnail of a collage layout as the outline of the layer's path on a white square.
 * updatePath scales the layer's path from its own scaleX by scaleY space into the view and caches
 * the result in scaledPath. Both setCollageLayout and onSizeChanged call it, and onDraw only draws
 * the cached path. setSelected switches the stroke colour.
 */
package com.lanbenia.collage.edit.workspace.layout.widget.layoutview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.shape.Layer;

import com.lanbenia.collage.R;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutView extends View {
    public Layer collageLayout;
    public Paint paint;
    public int viewHeight;
    public int viewWidth;
    public Path scaledPath;

    public LayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        Paint newPaint = new Paint();
        newPaint.setAntiAlias(true);
        newPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is in raw pixels, and updatePath reads it to inset the path by half of
        // it.
        newPaint.setStrokeWidth(10.0f);
        this.paint = newPaint;
        this.viewWidth = 1;
        this.viewHeight = 1;
        this.scaledPath = new Path();
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final void setPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.paint = paint;
    }

    public final void setCollageLayout(Layer layer) {
        this.collageLayout = layer;
        updatePath();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Opaque white is filled before the outline is drawn.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(this.scaledPath, this.paint);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        updatePath();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        this.paint.setColor(getContext().getResources().getColor(isSelected() ? R.color.selected_item_color : R.color.unselected_item_color));
    }

    public final void updatePath() {
        Path originalPath = new Path();
        Layer layer = this.collageLayout;
        float originalWidth = 1.0f;
        float originalHeight;
        // Without a layer, the empty path is mapped from a 1x1 space, so scaledPath becomes empty
        // and only white is drawn.
        if (layer == null) {
            originalHeight = 1.0f;
        } else {
            originalPath = layer.getPath();
            originalWidth = layer.getScaleX();
            originalHeight = layer.getScaleY();
        }
        // Inset by half the stroke so the outline is not clipped at the edges
        float halfStrokeWidth = this.paint.getStrokeWidth() / 2f;
        Matrix matrix = new Matrix();
        matrix.reset();
        // For example, viewWidth 100 and a 1x2 layer give a target of (5, 5, 95, 95); the scale is
        // min(90, 45) = 45, so the path spans 45 by 90, centred horizontally with left edge 27.5.
        matrix.setRectToRect(new RectF(0.0f, 0.0f, originalWidth, originalHeight), new RectF(0.0f + halfStrokeWidth, 0.0f + halfStrokeWidth, ((float) this.viewWidth) - halfStrokeWidth, ((float) this.viewWidth) - halfStrokeWidth), Matrix.ScaleToFit.CENTER);
        // transform writes the result into scaledPath, replacing its previous contents, and leaves
        // the layer's own path unchanged.
        originalPath.transform(matrix, this.scaledPath);
    }
}
