/*
 * Layer that draws one BitmapRequest, mirrored horizontally when flipped is set. Width, height and
 * opacity all come from the image, so the layer's size is the source image size. Its custom icon
 * is the flip icon from EditResources, and clicking that icon toggles the flip. A second
 * constructor builds the sticker from template JSON, looking the image up in a TemplateReader.
 */
package sticker.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qixinginc.module.editview.EditView;

import app.edit.EditLayer;
import app.edit.EditResources;
import app.image.decode.BitmapRequest;
import app.image.decode.LoadState;
import sticker.StickerLayer;
import app.editview.model.TemplateReader;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageSticker extends EditLayer {
    public BitmapRequest lazyImage;
    public boolean flipped; // 动态参数，是否水平翻转

    public ImageSticker(BitmapRequest lazyImage) {
        this.lazyImage = lazyImage;
    }

    public ImageSticker(BitmapRequest lazyImage, boolean flipped) {
        this.lazyImage = lazyImage;
        this.flipped = flipped;
    }

    @Override
    public EditLayer copy() {
        // The image goes through its own copy() and the flip state is kept, so the copy starts out
        // looking the same.
        return new ImageSticker(lazyImage.copy(), flipped);
    }

    @Override
    public void onCustomIconClick(@NonNull StickerLayer stickerLayer, @Nullable EditView.Listener editStickerListener) {
        // Each click inverts the current flip state, so clicking twice returns it to where it
        // started.
        toggleFlip();
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull EditResources targetContext,
                     @NonNull LoadState actionResult, @Nullable Paint paintOversized) {
        // Left as identity when not flipped, so the image draws unchanged at the layer origin.
        Matrix matrix = new Matrix();
        if (flipped) {
            // 水平翻转
            matrix.postScale(-1, 1);
            // Scaling by -1 puts the image at -width..0 and shifting by the source width brings it
            // back to 0..width; with width 100, x = 10 maps to -10 and then to 90.
            matrix.postTranslate(lazyImage.getSourceWidth(), 0f);
        }

        lazyImage.draw(canvas, matrix, targetContext, actionResult, paintOversized);
    }

    @Override
    public int getHeight() {
        return lazyImage.getSourceHeight();
    }

    @Override
    public int getWidth() {
        return lazyImage.getSourceWidth();
    }

    @NonNull
    @Override
    public Bitmap getCustomIcon(@NonNull EditResources targetContext) {
        return targetContext.getFlipIcon();
    }

    @Override
    public int getOpacity() {
        return lazyImage.getOpacity();
    }

    @Override
    public void setOpacity(int value) {
        lazyImage.setOpacity(value);
    }

    public ImageSticker(JSONObject jsonObject, TemplateReader templateReader) throws JSONException {
        // The value must equal a full zip entry name, since it is used as the key into the
        // reader's bitmaps.
        String bitmapUri = jsonObject.getString("image_uri");
        Bitmap bitmap = templateReader.getBitmap(bitmapUri);
        if (bitmap == null) {
            // A missing image fails with NullPointerException rather than JSONException.
            throw new NullPointerException();
        }
        lazyImage = new BitmapRequest(bitmap);
        // The key is spelled "fliped" and must be present, or getBoolean throws JSONException.
        flipped = jsonObject.getBoolean("fliped");
    }

    public void toggleFlip() {
        flipped = !flipped;
    }

    @NonNull
    public BitmapRequest getImage() {
        return lazyImage;
    }

}
