package app.edit.module.core.sticker.shape;

import android.graphics.Path;
import android.graphics.RectF;

import app.edit.ShapeFactory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rectangle of width by height in layer units, from (0, 0); it has no control points. Template
 * shapes of type "rectangle" give its size as "width" and "height".
 */
public final class RectShape extends ShapeFactory {
    public float width;
    public float height;

    public RectShape(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public RectShape(JSONObject jsonObject) throws JSONException {
        this.width = (float) jsonObject.getDouble("width");
        this.height = (float) jsonObject.getDouble("height");
    }

    /**
     * The rectangle keeps its own size, so the target size, offset, radius and flags are ignored.
     */
    @Override
    public ShapeFeatures createFeatures(float width, float height, float offset, float cornerRadius, boolean useAdjusted, boolean withHandles) {
        Path path = new Path();
        path.addRect(new RectF(0.0f, 0.0f, this.width, this.height), Path.Direction.CW);
        return new ShapeFeatures(path, new ArrayList<>());
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }
}
