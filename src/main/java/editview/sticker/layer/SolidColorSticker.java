/*
 * Fills its group's bounds, mapped by the group's view matrix, with a single color taken from the
 * constructor or from a template's color field. It has no image, no actions and no control info.
 * It ignores renderer and opacity changes and reports itself as not editable.
 */
package editview.sticker.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.edit.EditLayer;
import app.edit.EditResources;
import app.edit.RectFrameTool;
import app.edit.ToolAction;
import app.image.decode.BitmapRequest;
import app.image.decode.LoadState;
import app.editview.model.StickerGroup;
import app.editview.model.TemplateReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SolidColorSticker extends RectFrameTool {

    /* solid color sticker */

    public int color = -1;

    public SolidColorSticker(int color) {
        this.color = color;
    }

    public SolidColorSticker(JSONObject jsonObject, TemplateReader templateReader) throws JSONException {
        // parse template
        parseJson(jsonObject, templateReader);
    }

    /**
     * The given content is ignored, so the color changes only through the constructors and
     * parseJson.
     */
    @Override
    public void setRenderer(EditLayer content) {
    }

    @Override
    public void drawContent(Canvas canvas, StickerGroup editInfo, EditResources targetContext, LoadState actionResult) {
        // get data
        RectF imagePlane = editInfo.getBounds();
        Matrix viewMatrix = editInfo.getMatrix(targetContext);

        // calculate clip bounds
        RectF clipRect = new RectF();
        viewMatrix.mapRect(clipRect, imagePlane);

        canvas.save();
        {
            canvas.clipRect(clipRect);

            // drawColor fills the whole clip, which is the bounding box of the mapped bounds. When
            // the color has alpha, it blends with whatever is already drawn.
            canvas.drawColor(color);
        }
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        // Always fully opaque; the image sticker returns its image's opacity here instead.
        return 100;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public BitmapRequest getControlInfo() {
        return null;
    }

    /**
     * A new empty list is returned on each call, so changes a caller makes to it do not affect
     * later calls.
     */
    @Override
    public List<ToolAction> getActions() {
        return new ArrayList<>();
    }

    public void parseJson(JSONObject jsonObject, TemplateReader templateReader) throws JSONException {
        // getInt throws JSONException when color is missing or cannot be read as a number, leaving
        // the previous color in place.
        int color = jsonObject.getInt("color");
        this.color = color;
    }

    @Override
    public void setOpacity(int value) {
        // do nothing
    }
}
