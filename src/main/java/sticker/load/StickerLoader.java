/*
 * Tool action that calls refreshScaled on its BitmapRequest when performed.
 */
package sticker.load;

import android.content.Context;

import androidx.annotation.NonNull;

import app.edit.ToolAction;
import app.image.decode.BitmapRequest;

/**
 * 执行时刷新图片缩放结果的动作
 */
public final class StickerLoader extends ToolAction {
    public BitmapRequest image;

    public StickerLoader(BitmapRequest image) {
        this.image = image;
    }

    @Override
    public void perform(@NonNull Context context) {
        // Uses the Context supplied at perform time.
        image.refreshScaled(context);
    }
}
