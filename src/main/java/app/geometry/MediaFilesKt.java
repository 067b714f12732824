/*
 * Provides matrix helpers for the scale and point mapping of an edit transform, plus Uri stream
 * helpers. openInputStream reads asset Uris, built by AssetUtils, through the AssetManager and all
 * other Uris through the ContentResolver. isReadable builds on it. saveBitmap inserts a MediaStore
 * row through MediaStoreHelper and writes into it through openOutputStream. Checked exceptions are
 * rethrown unchecked by sneakyThrow.
 */
package app.geometry;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

public final class MediaFilesKt {
    public static final float scaleX(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        float[] values = new float[9];
        matrix.getValues(values);
        // The scale is the length of the matrix's first column, MSCALE_X and MSKEW_Y, so rotation
        // does not change it. For example, scale 2 rotated by 90 degrees gives values 0 and 2, so
        // the result is 2.
        float scale = values[0];
        float skew = values[3];
        return (float) Math.sqrt((scale * scale) + (skew * skew));
    }

    public static final float scaleY(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        float[] values = new float[9];
        matrix.getValues(values);
        // Uses the second column, MSKEW_X and MSCALE_Y, in the same way as scaleX. Perspective
        // entries are ignored.
        float scale = values[4];
        float skew = values[1];
        return (float) Math.sqrt((scale * scale) + (skew * skew));
    }

    /**
     * True only when a stream opens; any exception counts as unreadable. The opened stream is
     * closed again.
     */
    public static final boolean isReadable(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");

        try (InputStream stream = openInputStream(uri, context)) {
            return stream != null;
        } catch (Exception unused) {
            return false;
        }
    }

    public static final PointF mapPointInverse(Matrix matrix, PointF sourcePointF) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        Intrinsics.checkNotNullParameter(sourcePointF, "sourcePointF");

        // If the matrix is singular, invert returns false and inverse stays identity, so the point
        // comes back unchanged.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        return mapPoint(inverse, sourcePointF);
    }

    public static final PointF mapPoint(Matrix matrix, PointF sourcePointF) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        Intrinsics.checkNotNullParameter(sourcePointF, "sourcePointF");

        // mapPoints works on float arrays, so the point is copied in and a new PointF is returned,
        // leaving the source unchanged.
        float[] mapped = new float[2];
        float[] source = new float[2];
        source[0] = sourcePointF.x;
        source[1] = sourcePointF.y;
        matrix.mapPoints(mapped, source);
        return new PointF(mapped[0], mapped[1]);
    }

    /**
     * Inserts a new MediaStore row and writes the bitmap into it at quality 100. Returns null when
     * the insert fails or compression throws; the row is then deleted.
     */
    public static final Uri saveBitmap(Bitmap bitmap, Context context, String extension) {
        try {
            Intrinsics.checkNotNullParameter(bitmap, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(extension, "extension");
            Uri imageUri = MediaStoreHelper.Companion.insertImage(context, extension);
            if (imageUri == null) {
                return null;
            }
            OutputStream outputStream = openOutputStream(imageUri, context);
            // A null stream skips writing and still returns the Uri. An extension other than
            // ".png" or ".jpg" also writes nothing but keeps the row.
            if (outputStream != null) {
                try {
                    if (Intrinsics.areEqual(extension, ".png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    } else if (Intrinsics.areEqual(extension, ".jpg")) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                } catch (Exception unused) {
                    context.getContentResolver().delete(imageUri, null, null);
                    return null;
                } finally {
                    outputStream.close();
                }
            }
            return imageUri;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final InputStream openInputStream(Uri uri, Context context) {
        try {
            Intrinsics.checkNotNullParameter(uri, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");

            // Only "file" Uris whose first path segment is android_asset are read from assets.
            if (Intrinsics.areEqual("file", uri.getScheme())) {
                
                Collection<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
                if ((!pathSegments.isEmpty()) && Intrinsics.areEqual(uri.getPathSegments().get(0), "android_asset")) {
                    AssetManager assets = context.getAssets();
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "toString()");
                    String assetPath = uriString.substring(22);
                    Intrinsics.checkNotNullExpressionValue(assetPath, "(this as java.lang.String).substring(startIndex)");
                    return assets.open(assetPath);
                }
            }
            // Any other Uri, including other file paths and content Uris, is opened by the
            // ContentResolver.
            return context.getContentResolver().openInputStream(uri);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final OutputStream openOutputStream(Uri uri, Context context) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");

        // Opens the Uri through the ContentResolver; an unopenable Uri surfaces as
        // FileNotFoundException.
        return context.getContentResolver().openOutputStream(uri);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
