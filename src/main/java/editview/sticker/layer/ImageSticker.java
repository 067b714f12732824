/*
 * Draws a bitmap request inside its group's bounds, scaled by one of three modes, then mapped by
 * the group's view matrix and clipped to the mapped bounds. The image is set by the constructor,
 * read from a template's image_uri through parseJson, or taken over from another image content in
 * setRenderer. A double tap cycles the scale mode. The image also supplies the opacity and the
 * control info, and it adds a StickerLoader action when it reports being scaled too small.
 */
package editview.sticker.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.edit.EditLayer;
import app.edit.EditResources;
import app.edit.RectFrameTool;
import app.edit.ToolAction;
import sticker.load.StickerLoader;
import app.image.decode.BitmapRequest;
import app.image.decode.LoadState;
import app.editview.model.StickerGroup;
import app.editview.model.TemplateReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageSticker extends RectFrameTool {

    public static final Companion companion = new Companion();

    public BitmapRequest image;
    /**
     * 0 fits the whole image inside the plane, 1 (the default) fills the plane and crops the
     * overflow, and 2 stretches the image to the plane. Any other value leaves the image matrix as
     * identity.
     */
    public int scaleMode = 1;

    /**
     * Reused across draws and reset before each use, so no earlier transform carries over.
     */
    public Matrix matrix = new Matrix();

    public final BitmapRequest getImage() {
        // Returns null when no image was set, and every caller then fails.
        return this.image;
    }

    public final void setImage(BitmapRequest result) {
        this.image = result;
    }

    public ImageSticker(BitmapRequest result) {
        setImage(result);
    }

    /**
     * The image is set only when the template supplies a bitmap that the reader returns.
     */
    public ImageSticker(JSONObject json, TemplateReader templateReader) throws JSONException {
        // parse template
        parseJson(json, templateReader);
    }

    @Override
    public void setRenderer(EditLayer content) {
        // take over the image of an image content
        if (content instanceof sticker.image.ImageSticker) {
            setImage(((sticker.image.ImageSticker) content).getImage());
        }
    }

    @Override
    public void drawContent(Canvas canvas,
                            StickerGroup editInfo,
                            EditResources targetContext,
                            LoadState actionResult) {
        // calculate image matrix
        Matrix imageMatrix = new Matrix();

        // calculate image bounds
        RectF imagePlane = editInfo.getBounds();

        // calculate image scale
        switch (scaleMode) {
            // CENTER keeps the aspect ratio. For example, a 400x200 image in a 100x100 plane is
            // scaled by 0.25 to 100x50 and centred vertically.
            case 0:
                // fit the entire bitmap into the plane
                imageMatrix.setRectToRect(new RectF(0f, 0f,
                    getImage().getSourceWidth(), getImage().getSourceHeight()),
                    imagePlane, Matrix.ScaleToFit.CENTER);
                break;
            case 1:
                // fill the plane
                float maxX = imagePlane.width() / getImage().getSourceWidth();
                float maxY = imagePlane.height() / getImage().getSourceHeight();
                float minScale = Math.max(maxX, maxY);
                imageMatrix.postScale(minScale, minScale);
                float dx = (imagePlane.width() - getImage().getSourceWidth() * minScale) / 2;
                float dy = (imagePlane.height() - getImage().getSourceHeight() * minScale) / 2;
                imageMatrix.postTranslate(dx, dy);
                imageMatrix.postTranslate(imagePlane.left, imagePlane.top);
                break;
            // FILL scales each axis on its own, so the aspect ratio changes whenever the plane's
            // ratio differs from the image's.
            case 2:
                // stretch to the plane
                imageMatrix.setRectToRect(new RectF(0f, 0f,
                    getImage().getSourceWidth(), getImage().getSourceHeight()),
                    imagePlane, Matrix.ScaleToFit.FILL);
                break;
        }

        // get view matrix
        Matrix viewMatrix = editInfo.getMatrix(targetContext);

        // calculate clip bounds
        RectF clipRect = new RectF();
        // mapRect stores the axis-aligned bounds of the mapped plane, so under a rotated view
        // matrix the clip is the bounding box rather than the rotated rectangle.
        viewMatrix.mapRect(clipRect, imagePlane);

        // save and restore limit the clip to this one draw.
        canvas.save();
        {
            canvas.clipRect(clipRect);

            matrix.reset();
            // postConcat applies the image-to-plane transform first and the view transform after
            // it.
            matrix.postConcat(imageMatrix);
            matrix.postConcat(viewMatrix);

            getImage().draw(canvas, matrix, targetContext, actionResult);
        }
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return getImage().getOpacity();
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public BitmapRequest getControlInfo() {
        return getImage();
    }

    @Override
    public List<ToolAction> getActions() {
        ArrayList<ToolAction> actionList = new ArrayList<>();

        // A new list is built on each call. It holds a StickerLoader for the current image only
        // when the image reports isScaledTooSmall, and is empty otherwise.
        if (getImage().isScaledTooSmall()) {
            actionList.add(new StickerLoader(getImage()));
        }

        return actionList;
    }

    @Override
    public void onDoubleTap() {
        // Each double tap cycles the mode fill, stretch, fit, fill; any unknown value returns to fit.
        switch (scaleMode) {
            case 0:
                scaleMode = 1;
                break;
            case 1:
                scaleMode = 2;
                break;
            default:
                scaleMode = 0;
        }
    }

    public void parseJson(JSONObject jsonObject, TemplateReader templateReader) throws JSONException {
        // getString throws JSONException when image_uri is missing. If the reader returns no
        // bitmap, the image is left as it was.
        String imgUri = jsonObject.getString("image_uri");

        Bitmap sticker = templateReader.getBitmap(imgUri);
        if (sticker != null) {
            setImage(new BitmapRequest(sticker));
        }
    }

    @Override
    public void setOpacity(int value) {
        // Here the layer value is stored as the image opacity, which getOpacity returns.
        getImage().setOpacity(value);
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
