package sticker.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qixinginc.module.editview.EditView;

import app.edit.EditLayer;
import app.edit.EditResources;
import app.image.decode.LoadState;
import sticker.StickerLayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layer that fills its canvas with the background colour and draws each text line with one shared
 * paint.
 */
public final class TextSticker extends EditLayer {
    public final TextData text;
    public TextPaint textPaint;

    public TextSticker(final TextData text) {
        this.text = text;
        initPaint();
    }

    @Override
    public EditLayer copy() {
        // The copy gets its own TextData (the lines are shared, as nothing changes them), so an
        // opacity change on one sticker leaves the other as it is.
        TextData data = new TextData(text.getText(), text.getTextColor(), text.getBgColor(), text.getTextSize());
        data.setRectWidth(text.getRectWidth());
        data.setRectHeight(text.getRectHeight());
        data.setTransparency(text.getTransparency());
        data.getLines().addAll(text.getLines());
        return new TextSticker(data);
    }

    @Override
    public void onCustomIconClick(@NonNull StickerLayer stickerLayer, @Nullable EditView.Listener editStickerListener) {
        // A click hands the layer to the listener only when one is given.
        if (editStickerListener != null) {
            editStickerListener.onStickerTextEdit(stickerLayer);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull final EditResources targetContext,
                     @NonNull LoadState actionResult, @Nullable Paint paintOversized) {
        canvas.drawColor(text.getBgColor());
        // Transparency is a percentage scaled to the 0 to 255 alpha range. For example, 40 gives
        // 40 * 255 / 100 = 102.
        textPaint.setAlpha(text.getTransparency() * 255 / 100);

        float posY = 0f;
        // Each baseline is relative to its own line's top, and a line starts below the heights of
        // the lines before it. For example, lines 40 high with baselines 32 draw at y = 32 and 72.
        for (TextData.TextLine line : text.getLines()) {
            canvas.drawText(line.getText(), 0, posY + line.getBaseLine(), textPaint);
            posY += line.height;
        }
    }

    @Override
    public int getHeight() {
        return text.getRectHeight();
    }

    @Override
    public int getWidth() {
        return text.getRectWidth();
    }

    @NonNull
    @Override
    public Bitmap getCustomIcon(@NonNull EditResources targetContext) {
        return targetContext.getEditIcon();
    }

    @Override
    public int getOpacity() {
        return text.getTransparency();
    }

    @Override
    public void setOpacity(int value) {
        text.setTransparency(value);
    }

    public TextSticker(JSONObject jsonObject) throws JSONException {
        text = new TextData(jsonObject.getJSONObject("text"));
        initPaint();
    }

    @NonNull
    public TextData getData() {
        return text;
    }

    /**
     * Size and colour are fixed here; later changes to TextData do not reach the paint until this
     * runs again.
     */
    public void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getData().getTextSize());
        textPaint.setColor(getData().getTextColor());
    }
}
