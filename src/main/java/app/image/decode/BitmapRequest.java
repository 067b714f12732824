/*
 * Represents one image placed on an edit canvas, sourced from a content Uri, an in-memory bitmap
 * or both, and decides at which resolution to decode and draw it. Each draw call grows
 * renderedWidth and renderedHeight to the largest on-screen size seen so far, capped at the source
 * size. isScaledTooSmall, refreshScaled and decodeScaled compare the cached scaledBitmap against
 * that size and decode a larger one through Glide, falling back to BitmapFactory. SizeReader
 * supplies source dimensions with rotation already applied, which the fallback decoders rely on to
 * detect a rotated result. Draw results are reported through a shared LoadState.
 */
package app.image.decode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import app.geometry.MediaFilesKt;
import app.edit.EditResources;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Future;

public final class BitmapRequest {

    /**
     * Shared by all instances; SizeReader keeps no fields, so one instance can serve every call.
     */
    public static final SizeReader helper = new SizeReader();

    /**
     * Percentage from 0 to 100, turned into paint alpha in draw; for example 50 gives 50 * 255 /
     * 100 = 127.
     */
    public int opacity = 100;

    /**
     * Probes the size through SizeReader, which may query MediaStore and read the file on the
     * calling thread; the size comes back swapped for rotated EXIF orientations.
     */
    public BitmapRequest(Context context, Uri uri) {
        Size size = helper.probeSize(context, uri);
        this.uri = uri;
        sourceWidth = size.getWidth();
        sourceHeight = size.getHeight();
    }

    public BitmapRequest(
        Uri uri,
        Bitmap bitmap,
        int sourceWidth,
        int sourceHeight,
        Bitmap scaledBitmap
    ) {
        this.uri = uri;
        sourceBitmap = bitmap;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.scaledBitmap = scaledBitmap;
    }

    public BitmapRequest(Uri uri, int sourceWidth, int sourceHeight) {
        this.uri = uri;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    public BitmapRequest(Uri uri, Size size) {
        this.uri = uri;
        sourceWidth = size.getWidth();
        sourceHeight = size.getHeight();
    }

    /**
     * No Uri is set, so loadBitmap and decodeScaled work only from this bitmap.
     */
    public BitmapRequest(Bitmap bitmap) {
        sourceBitmap = bitmap;
        sourceWidth = bitmap.getWidth();
        sourceHeight = bitmap.getHeight();
    }

    public final void draw(
        Canvas canvas,
        Matrix matrix,
        EditResources resources,
        LoadState loadState
    ) {
        draw(canvas, matrix, resources, loadState, null);
    }

    /**
     * Draws whichever bitmap is available, stretched back to source dimensions so that matrix is
     * expressed in source pixels whatever bitmap resolution is used, and records through loadState
     * whether that bitmap was large enough.
     */
    public final void draw(
        Canvas canvas,
        Matrix matrix,
        EditResources resources,
        LoadState loadState,
        Paint overridePaint
    ) {
        // On-screen width is source width times both x scales; e.g. source 4000, matrix 0.25 and
        // canvas 2 give 2000. Draw only ever grows the rendered size, and a value of 6000 would be
        // capped at 4000, since decoding beyond the source adds no detail.
        float sx = sourceWidth * MediaFilesKt.scaleX(matrix) * MediaFilesKt.scaleX(canvas.getMatrix());
        if (sx > renderedWidth) {
            renderedWidth = Math.min((int) sx, sourceWidth);
        }
        float sy = sourceHeight * MediaFilesKt.scaleY(matrix) * MediaFilesKt.scaleY(canvas.getMatrix());
        if (sy > renderedHeight) {
            renderedHeight = Math.min((int) sy, sourceHeight);
        }

        // flag 0x10: decode at the rendered size when the scaled bitmap is too small;
        // flag 8: prefer the thumbnail when one is set
        Bitmap bitmap;
        // The bitmap decoded here serves this draw only and is not stored in scaledBitmap;
        // refreshScaled is what updates the cache.
        if ((resources.getFlags() & 0x10) != 0 && isScaledTooSmall()) {
            bitmap = decodeScaled(resources.getContext());
        } else if ((resources.getFlags() & 8) != 0) {
            bitmap = thumbnail != null ? thumbnail : scaledBitmap;
        } else {
            bitmap = scaledBitmap;
        }
        // Nothing to draw, so the state becomes not ready whatever status it had before.
        if (bitmap == null) {
            loadState.forceNotReady();
            return;
        }

        // A bitmap smaller than the rendered size is still drawn, but a SUCCESS status is
        // downgraded to FAILED_IMAGE_NOT_READY; other statuses are kept.
        if (bitmap.getWidth() < renderedWidth || bitmap.getHeight() < renderedHeight) {
            loadState.markNotReady();
        }

        // Stretch the bitmap to source size first, e.g. a 1000x750 scaled bitmap of a 4000x3000
        // source gets scale 4, 4, and only then apply matrix.
        Matrix imageMatrix = new Matrix();
        imageMatrix.postScale(
            (float) sourceWidth / bitmap.getWidth(),
            (float) sourceHeight / bitmap.getHeight()
        );
        imageMatrix.postConcat(matrix);
        // The fill paint is shared through resources, so its alpha is restored to 255 afterwards;
        // when overridePaint is given, opacity is not applied to it.
        resources.getFillPaint().setAlpha(opacity * 255 / 100);
        canvas.drawBitmap(bitmap, imageMatrix, overridePaint != null ? overridePaint : resources.getFillPaint());
        resources.getFillPaint().setAlpha(255);
    }

    public Bitmap thumbnail;

    public Uri uri;

    public Bitmap sourceBitmap;

    /**
     * Returns the full-resolution image: the preloaded bitmap if any, else a blocking Glide load,
     * else a plain BitmapFactory decode; null when all of these fail.
     */
    public final Bitmap loadBitmap(Context applicationContext) {
        Bitmap preloaded = sourceBitmap;
        if (preloaded != null) {
            return preloaded;
        }
        Bitmap result = null;
        try {
            // get() blocks the calling thread until Glide finishes or fails; any exception leads
            // to the fallback below.
            result = Glide.with(applicationContext)
                .asBitmap()
                .load(uri)
                .submit().get();
        } catch (Exception e) {
            Uri source = uri;
            if (source != null) {
                InputStream stream = MediaFilesKt.openInputStream(source, applicationContext);
                if (stream != null) {
                    Bitmap decoded = BitmapFactory.decodeStream(stream, null, null);
                    try { stream.close(); } catch (IOException ignored) { }
                    if (decoded != null) {
                        // BitmapFactory does not apply EXIF rotation while sourceWidth and
                        // sourceHeight already have it applied, so integer ratios that disagree
                        // mean the axes are swapped. E.g. source 3000x4000 and decoded 4000x3000
                        // give 4000/3000 = 1 and 3000/4000 = 0, so the bitmap is turned by 90
                        // degrees.
                        if (sourceHeight / decoded.getHeight() != sourceWidth / decoded.getWidth()) {
                            Matrix rotation = new Matrix();
                            rotation.postRotate(90f);
                            decoded = Bitmap.createBitmap(
                                decoded, 0, 0,
                                decoded.getWidth(), decoded.getHeight(),
                                rotation,
                                true
                            );
                        }
                        result = decoded;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Largest on-screen size recorded by draw, capped at the source size; starts at 0 and is never
     * reduced by draw, only by the setters.
     */
    public int renderedHeight;
    public int renderedWidth;
    public int sourceHeight = Integer.MIN_VALUE;
    public int sourceWidth = Integer.MIN_VALUE;

    /**
     * Lower-resolution decode drawn by default; refreshScaled replaces it when it is smaller than
     * the rendered size.
     */
    public Bitmap scaledBitmap;

    public final Bitmap getThumbnail() {
        return thumbnail;
    }

    public final Uri getUri() {
        return uri;
    }

    public final int getSourceHeight() {
        return sourceHeight;
    }

    public final int getSourceWidth() {
        return sourceWidth;
    }

    public final int getRenderedHeight() {
        return renderedHeight;
    }

    public final int getRenderedWidth() {
        return renderedWidth;
    }

    public final Bitmap getScaledBitmap() {
        return scaledBitmap;
    }

    public final int getOpacity() {
        return opacity;
    }

    public final void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public final void setRenderedHeight(int renderedHeight) {
        this.renderedHeight = renderedHeight;
    }

    public final void setRenderedWidth(int renderedWidth) {
        this.renderedWidth = renderedWidth;
    }

    public final void setScaledBitmap(Bitmap scaledBitmap) {
        this.scaledBitmap = scaledBitmap;
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    /**
     * Returns the largest power of two that keeps the sampled image at least the rendered size on
     * both axes. E.g. source 4000x3000 and rendered 1000x750: the halves are 2000x1500, the loop
     * passes at 1 and 2 and fails at 4 since 2000/4 < 1000, so 4 is returned and a 1000x750 decode
     * follows.
     */
    public final int computeSampleSize() {
        int inSampleSize = 1;
        if (sourceHeight > renderedHeight || sourceWidth > renderedWidth) {
            int halfHeight = sourceHeight / 2;
            int halfWidth = sourceWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= renderedHeight
                && (halfWidth / inSampleSize) >= renderedWidth
            ) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes at source size divided by computeSampleSize: a preloaded bitmap is resized without
     * filtering, otherwise Glide loads at that target size, with BitmapFactory sampling as
     * fallback. May return null.
     */
    public final Bitmap decodeScaled(Context context) {
        int sampleSize = computeSampleSize();
        int targetWidth = sourceWidth / sampleSize;
        int targetHeight = sourceHeight / sampleSize;
        Bitmap preloaded = sourceBitmap;

        Bitmap result;
        if (preloaded != null) {
            result = Bitmap.createScaledBitmap(preloaded, targetWidth, targetHeight, false);
        } else {
            result = null;
            try {
                // Glide receives the target size and resizes during the load; get() blocks until
                // it is done.
                Future<Bitmap> future = Glide.with(context)
                    .asBitmap()
                    .load(getUri())
                    .submit(targetWidth, targetHeight);
                result = future.get();
            } catch (Exception e) {
                Uri source = getUri();
                if (source != null) {
                    InputStream stream = MediaFilesKt.openInputStream(source, context);
                    if (stream != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        // BitmapFactory may round the sample size down to a power of two;
                        // computeSampleSize already returns one, so the value is used as is.
                        options.inSampleSize = sampleSize;
                        Bitmap decoded = BitmapFactory.decodeStream(stream, null, options);
                        try { stream.close(); } catch (IOException ignored) { }
                        if (decoded != null) {
                            // Same axis-swap check as in loadBitmap, on the sampled size; e.g.
                            // source 3000x4000 decoded with sample 4 as 1000x750 gives 4000/750 =
                            // 5 and 3000/1000 = 3, so it is rotated.
                            if (sourceHeight / decoded.getHeight() != sourceWidth / decoded.getWidth()) {
                                Matrix rotation = new Matrix();
                                rotation.postRotate(90f);
                                result = Bitmap.createBitmap(
                                    decoded, 0, 0,
                                    decoded.getWidth(), decoded.getHeight(),
                                    rotation,
                                    true
                                );
                            } else {
                                result = decoded;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Replaces scaledBitmap only when it is missing or smaller than the rendered size; a null
     * decode result leaves it null.
     */
    public final void refreshScaled(Context context) {
        if (!isScaledTooSmall()) {
            return;
        }
        scaledBitmap = decodeScaled(context);
    }

    /**
     * A missing scaled bitmap counts as 0x0, so it is too small as soon as draw has recorded any
     * positive rendered size.
     */
    public final boolean isScaledTooSmall() {
        int width = scaledBitmap == null ? 0 : scaledBitmap.getWidth();
        int height = scaledBitmap == null ? 0 : scaledBitmap.getHeight();
        return width < renderedWidth || height < renderedHeight;
    }

    /**
     * Reads only image bounds but not content
     */
    public static final class SizeReader {

        public SizeReader() {
        }

        /**
         * Returns width and height as displayed, swapped when the image is stored turned by 90 or
         * 270 degrees. MediaStore columns are tried first; a missing row or column or a zero
         * dimension falls through to decoding the bounds from the stream.
         */
        public final Size probeSize(Context context, Uri uri) {
            // ask MediaStore first; fall back to decoding the bounds
            try (Cursor cursor = context.getContentResolver().query(
                uri,
                new String[]{
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.ORIENTATION
                },
                null,
                null,
                null
            )) {
                if (cursor != null) {
                    // The return value is ignored; on an empty cursor the getInt calls throw and
                    // both sizes end up zero, which routes to the fallback.
                    cursor.moveToFirst();
                    int width = 0;
                    int height;
                    try {
                        width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                        height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                    } catch (Exception e) {
                        height = 0;
                    }
                    if (width != 0 && height != 0) {
                        boolean swap;
                        boolean readExif;
                        try {
                            // A null or absent orientation column leads to reading EXIF from the
                            // file instead.
                            if (!cursor.isNull(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))) {
                                // MediaStore stores the orientation in degrees
                                int orientation =
                                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION));
                                swap = orientation == 90 || orientation == 270;
                                readExif = false;
                            } else {
                                swap = false;
                                readExif = true;
                            }
                        } catch (Exception e) {
                            swap = false;
                            readExif = true;
                        }
                        if (readExif) {
                            int orientation = readOrientation(context, uri);
                            // Transpose and transverse also include a 90 degree turn, so they swap
                            // the axes like ROTATE_90 and ROTATE_270.
                            swap = orientation == ExifInterface.ORIENTATION_ROTATE_90
                                || orientation == ExifInterface.ORIENTATION_ROTATE_270
                                || orientation == ExifInterface.ORIENTATION_TRANSPOSE
                                || orientation == ExifInterface.ORIENTATION_TRANSVERSE;
                        }
                        return swap ? new Size(height, width) : new Size(width, height);
                    }
                }
            }
            // Reached after try-with-resources has closed the cursor.
            BitmapFactory.Options bounds = readBounds(context, uri);
            int orientation = readOrientation(context, uri);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270
                || orientation == ExifInterface.ORIENTATION_TRANSPOSE
                || orientation == ExifInterface.ORIENTATION_TRANSVERSE
            ) {
                return new Size(bounds.outHeight, bounds.outWidth);
            }
            return new Size(bounds.outWidth, bounds.outHeight);
        }

        /**
         * Decodes only the header, so outWidth and outHeight are filled without allocating pixels.
         * Any exception, including a checked IOException from close, is rethrown unchanged through
         * sneakyThrow.
         */
        public final BitmapFactory.Options readBounds(Context context, Uri uri) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                InputStream stream = MediaFilesKt.openInputStream(uri, context);
                BitmapFactory.decodeStream(stream, null, bounds);
                if (stream != null) {
                    stream.close();
                }
                return bounds;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns the EXIF orientation tag, or ORIENTATION_NORMAL when the stream cannot be
         * opened, the tag is absent or anything throws, including a tag that does not parse as an
         * integer.
         */
        public final int readOrientation(Context context, Uri uri) {
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            try {
                Uri readUri = uri;
                // On Android 10 and later the original file is requested only when
                // ACCESS_MEDIA_LOCATION is granted; otherwise the plain uri is read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    readUri = MediaStore.setRequireOriginal(uri);
                }
                try (InputStream input = MediaFilesKt.openInputStream(readUri, context)) {
                    if (input != null) {
                        String attribute = new ExifInterface(input).getAttribute(ExifInterface.TAG_ORIENTATION);
                        if (attribute != null) {
                            orientation = Integer.parseInt(attribute);
                        }
                    }
                }
            } catch (Exception e) {
            }
            return orientation;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site and the cast is erased, so the
            // original throwable passes through unwrapped; the caller's throw keyword only
            // satisfies flow analysis.
            throw (T) thrown;
        }
    }

    /**
     * Uses the five-argument constructor, so no size probing or I/O happens.
     */
    public final BitmapRequest copy() {
        // Creates a new object that shares the same bitmaps and keeps the opacity. The thumbnail
        // and rendered size are not carried over.
        BitmapRequest copy = new BitmapRequest(uri, sourceBitmap, sourceWidth, sourceHeight, scaledBitmap);
        copy.opacity = opacity;
        return copy;
    }
}
