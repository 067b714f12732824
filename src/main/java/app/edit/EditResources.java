/*
 * Holds the shared drawing state for the editor: one context, a flag bit set, three preconfigured
 * paints, a set of control icons decoded from drawables, and two size limits. Everything is
 * created in the constructor, so the icon bitmaps are decoded once per instance rather than on
 * each draw. The mode methods rewrite the flag bits as fixed combinations through addFlags and
 * removeFlags, and the getters and setters expose the remaining fields directly.
 */
package app.edit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanbenia.collage.R;

public final class EditResources {

    public static final Companion companion = new Companion();

    public Context context;

    /**
     * Changed only through addFlags and removeFlags. It starts at 0x6, meaning bits 0x2 and 0x4
     * are set, which is also what setModeEdit produces when no other bits are set.
     */
    public int flags;

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint overlayPaint;

    public Bitmap deleteIcon;
    public Bitmap flipIcon;
    public Bitmap editIcon;
    public Bitmap cloneIcon;
    public Bitmap horizontalIcon;

    public Bitmap verticalIcon;
    public Bitmap scaleIcon;

    public int maxHeight;
    public int maxWidth;

    public EditResources(Context context) {
        this.context = context;

        this.flags = 0x6;

        // Both limits start at 1000 and change only through setMaxHeight and setMaxWidth.
        this.maxHeight = 1000;
        this.maxWidth = 1000;

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setDither(true);
        this.fillPaint = fillPaint;

        Paint overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setFilterBitmap(true);
        overlayPaint.setDither(true);
        // An alpha of 75 out of 255 draws at about 29 percent opacity, on top of the same
        // smoothing settings that fillPaint uses.
        overlayPaint.setAlpha(75);
        this.overlayPaint = overlayPaint;

        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.RED);
        // The 10 pixel width is in canvas units, so a scaled canvas also scales the thickness of
        // the red outline.
        strokePaint.setStrokeWidth(10.0f);
        this.strokePaint = strokePaint;

        Resources resources = context.getResources();
        // BitmapFactory.decodeResource returns null when a drawable cannot be decoded, so any of
        // these icon fields may hold null after construction.
        Bitmap deleteBitmap = BitmapFactory.decodeResource(resources, R.drawable.editview_stick_delete);
        setDeleteIcon(deleteBitmap);
        Bitmap flipBitmap = BitmapFactory.decodeResource(resources, R.drawable.editview_stick_flip);
        setFlipIcon(flipBitmap);
        Bitmap editBitmap = BitmapFactory.decodeResource(resources, R.drawable.editview_stick_edit);
        setEditIcon(editBitmap);
        Bitmap cloneBitmap = BitmapFactory.decodeResource(resources, R.drawable.editview_stick_clone);
        setCloneIcon(cloneBitmap);
        Bitmap scaleBitmap = BitmapFactory.decodeResource(resources, R.drawable.editview_stick_scale);
        setScaleIcon(scaleBitmap);
        Bitmap horizontalBitmap = BitmapFactory.decodeResource(resources, R.drawable.editview_modifier_horizontal);
        setHorizontalIcon(horizontalBitmap);
        Bitmap verticalBitmap = BitmapFactory.decodeResource(resources, R.drawable.editview_modifier_vertical);
        setVerticalIcon(verticalBitmap);
    }

    /**
     * Has no members; the static companion instance carries no state.
     */
    public static final class Companion {
        public Companion() {}
    }

    /**
     * From any state this clears bits 0x10 and 0x2 and sets bits 0x4 and 0x8. Starting from 0x6
     * the result is 0xC, and bits outside these four are left unchanged.
     */
    public final void resetFlags() {
        removeFlags(0x10);
        removeFlags(0x2);
        addFlags(0x4);
        addFlags(0x8);
    }

    public final Paint getFillPaint() {
        return this.fillPaint;
    }

    public final Paint getStrokePaint() {
        return this.strokePaint;
    }

    public final Bitmap getCloneIcon() {
        return this.cloneIcon;
    }

    public final Bitmap getDeleteIcon() {
        return this.deleteIcon;
    }

    public final Bitmap getEditIcon() {
        return this.editIcon;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Bitmap getFlipIcon() {
        return this.flipIcon;
    }

    public final Bitmap getHorizontalIcon() {
        return this.horizontalIcon;
    }

    public final Bitmap getScaleIcon() {
        return this.scaleIcon;
    }

    public final Paint getOverlayPaint() {
        return this.overlayPaint;
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final Bitmap getVerticalIcon() {
        return this.verticalIcon;
    }

    /**
     * Clears only the given bits. With flags at 0x6, removeFlags(0x2) leaves 0x4, and clearing a
     * bit that is not set changes nothing.
     */
    public final void removeFlags(int flag) {
        this.flags &= ~flag;
    }

    public final void setCloneIcon(Bitmap bitmap) {
        this.cloneIcon = bitmap;
    }

    public final void setDeleteIcon(Bitmap bitmap) {
        this.deleteIcon = bitmap;
    }

    public final void setEditIcon(Bitmap bitmap) {
        this.editIcon = bitmap;
    }

    public final void setFlipIcon(Bitmap bitmap) {
        this.flipIcon = bitmap;
    }

    public final void setHorizontalIcon(Bitmap bitmap) {
        this.horizontalIcon = bitmap;
    }

    public final void setScaleIcon(Bitmap bitmap) {
        this.scaleIcon = bitmap;
    }

    public final void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public final void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public final void setVerticalIcon(Bitmap bitmap) {
        this.verticalIcon = bitmap;
    }

    /**
     * Sets the given bits; calling it twice with the same value has the same effect as calling it
     * once.
     */
    public final void addFlags(int flag) {
        this.flags |= flag;
    }

    /**
     * Leaves bits 0x2 and 0x4 set and bits 0x8 and 0x10 clear. Starting from 0x1C the result is
     * 0x6.
     */
    public final void setModeEdit() {
        removeFlags(0x10);
        addFlags(0x2);
        addFlags(0x4);
        removeFlags(0x8);
    }

    /**
     * Leaves only bit 0x10 set among the four mode bits, so starting from 0x6 the result is 0x10.
     */
    public final void setModeView() {
        addFlags(0x10);
        removeFlags(0x2);
        removeFlags(0x4);
        removeFlags(0x8);
    }
}
