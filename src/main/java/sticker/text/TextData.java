/*
 * Holds a text sticker's content and style, its box size, a transparency given as a percentage,
 * and the laid-out lines as TextLine entries. One constructor takes the text and style and leaves
 * the box size and lines to be filled in later through the setters and addLine. The JSON
 * constructor reads every field and line from fixed keys, and any missing key throws
 * JSONException. The lines are stored as given, and nothing in this class measures text or checks
 * that the lines match the text or the box.
 */
package sticker.text;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TextData {

    /**
     * One laid-out line; the baseline is its vertical offset from the line's own top.
     */
    public static final class TextLine {
        public String text;
        public int width;
        public int height;
        public int baseLine;

        public TextLine(@NonNull String text, int width, int height, int baseLine) {
            this.text = text;
            this.width = width;
            this.height = height;
            this.baseLine = baseLine;
        }

        @NonNull
        public String getText() {
            return text;
        }

        public int getBaseLine() {
            return baseLine;
        }
    }

    @NonNull
    public String text;
    /**
     * Both colors are final, so they can only be set when the object is constructed.
     */
    public final int textColor;
    public final int bgColor;
    public float textSize;
    /**
     * The box size is stored as given and is never derived from the lines here.
     */
    public int rectHeight;
    public int rectWidth;
    /**
     * Counts as a percentage, and the default of 100 means fully opaque; nothing here clamps the
     * value.
     */
    public int transparency = 100;
    /**
     * The list is final but mutable, and getLines hands out this same list.
     */
    public final ArrayList<TextLine> lines = new ArrayList<>();

    public TextData(@NonNull String text, @ColorInt int textColor, @ColorInt int bgColor, float textSize) {
        this.text = text;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.textSize = textSize;
    }

    public void addLine(@NonNull TextLine lineInfo) {
        lines.add(lineInfo);

    }

    public int getBgColor() {
        return bgColor;
    }

    @NonNull
    public ArrayList<TextLine> getLines() {
        return lines;
    }

    public int getRectHeight() {
        return rectHeight;
    }

    public int getRectWidth() {
        return rectWidth;
    }

    @NonNull
    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTransparency() { return transparency; }

    public void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public TextData(JSONObject jsonObject) throws JSONException {
        text = jsonObject.getString("text");
        textColor = jsonObject.getInt("textColor");
        bgColor = jsonObject.getInt("bgColor");
        // Read as a double and then narrowed, so both integer and decimal JSON values are
        // accepted.
        textSize = (float)jsonObject.getDouble("textSize");

        // The box size and transparency are required keys, just like the text and colors above.
        rectHeight = jsonObject.getInt("rectHeight");
        rectWidth = jsonObject.getInt("rectWidth");
        transparency = jsonObject.getInt("transparency");

        // "lineList" has to be present; an empty array leaves the object with no lines.
        JSONArray lineList = jsonObject.getJSONArray("lineList");
        int lineCount = lineList.length();
        if (lineCount > 0) {
            for (int i = 0; i < lineCount; ++i) {
                JSONObject lineObject = lineList.getJSONObject(i);
                String text = lineObject.getString("text");
                int width = lineObject.getInt("width");
                int height = lineObject.getInt("height");
                int baseLine = lineObject.getInt("baseLine");

                // Lines keep their array order, with each baseline taken as stored rather than
                // recomputed.
                lines.add(new TextLine(text, width, height, baseLine));
            }
        }
    }

}
