/*
 * Abstract drawable layer with size, opacity, an optional custom icon and a copy operation. The
 * static bridge lets callers omit the paint argument of draw.
 */
package app.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.qixinginc.module.editview.EditView;

import app.image.decode.LoadState;
import sticker.StickerLayer;

public abstract class EditLayer {
    /**
     * Bit 8 of mask replaces the paint with null, so mask 8 draws with a null paint and mask 0
     * passes the given one. A non-null obj always throws.
     */
    public static void draw$default(EditLayer editLayer, Canvas canvas, EditResources targetContext, LoadState actionResult, Paint paint, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: draw");
        }
        editLayer.draw(canvas, targetContext, actionResult, (mask & 8) != 0 ? null : paint);
    }

    public abstract EditLayer copy();

    public abstract void onCustomIconClick(StickerLayer stickerLayer, EditView.Listener listener);

    public abstract void draw(Canvas canvas, EditResources targetContext, LoadState actionResult, Paint paint);

    public abstract int getOpacity();

    public abstract int getWidth();

    public abstract Bitmap getCustomIcon(EditResources targetContext);

    public abstract int getHeight();

    public abstract void setOpacity(int value);
}
