package app.geometry;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

public final class MediaFilesKt {
    /**
     * Returns the length of the first column of the 3x3 values (scale-x and skew-y), so a rotated
     * matrix still reports its scale, e.g. 2x scale rotated 90 degrees gives sqrt(0*0 + 2*2) = 2.
     */
    public static final float scaleX(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        float f = fArr[0];
        float f2 = fArr[3];
        return (float) Math.sqrt((f * f) + (f2 * f2));
    }

    /**
     * Returns the length of the second column (skew-x and scale-y), the y counterpart of scaleX.
     */
    public static final float scaleY(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        float f = fArr[4];
        float f2 = fArr[1];
        return (float) Math.sqrt((f * f) + (f2 * f2));
    }

    /**
     * True only when a stream opens; any exception counts as unreadable. The opened stream is
     * closed again.
     */
    public static final boolean isReadable(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");

        try (InputStream stream = openInputStream2(uri, context)) {
            return stream != null;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Maps a point from the matrix's output space back to its input space.
     */
    public static final PointF mapPointInverse(Matrix matrix, PointF pointF) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        Intrinsics.checkNotNullParameter(pointF, "sourcePointF");

        // If the matrix is singular, invert returns false and matrix2 stays identity, so the point
        // comes back unchanged.
        Matrix matrix2 = new Matrix();
        matrix.invert(matrix2);
        return mapPoint(matrix2, pointF);
    }

    public static final PointF mapPoint(Matrix matrix, PointF pointF) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        Intrinsics.checkNotNullParameter(pointF, "sourcePointF");

        float[] fArr = new float[2];
        float[] fArr2 = new float[2];
        fArr2[0] = pointF.x;
        fArr2[1] = pointF.y;
        matrix.mapPoints(fArr, fArr2);
        return new PointF(fArr[0], fArr[1]);
    }

    /**
     * Inserts a new MediaStore row and writes the bitmap into it at quality 100. Returns null when
     * the insert fails or compression throws; the row is then deleted.
     */
    public static final Uri saveBitmap(android.graphics.Bitmap bitmap, Context context, String str) {
        try {
            Intrinsics.checkNotNullParameter(bitmap, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "extension");
            MediaStoreHelper.Companion companion = MediaStoreHelper.Companion;
            Uri insertImage = companion.insertImage(context, str);
            if (insertImage == null) {
                return null;
            }
            OutputStream openOutputStream2 = openOutputStream2(insertImage, context);
            if (openOutputStream2 != null) {
                try {
                    // Only ".png" and ".jpg" write any data; another extension leaves the inserted
                    // row empty but still returns its Uri.
                    if (Intrinsics.areEqual(str, ".png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream2);
                    } else if (Intrinsics.areEqual(str, ".jpg")) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream2);
                    } else {
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Exception unused) {
                    context.getContentResolver().delete(insertImage, null, null);
                    return null;
                } finally {
                    // Runs on both success and failure, so the stream is closed before either
                    // return.
                    openOutputStream2.close();
                }
            }
            return insertImage;
        } catch (Throwable throwable) {
            // Passes checked exceptions such as IOException through without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens asset Uris through the AssetManager and everything else through the ContentResolver.
     */
    public static final InputStream openInputStream2(Uri uri, Context context) {
        try {
            Intrinsics.checkNotNullParameter(uri, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");

            if (Intrinsics.areEqual("file", uri.getScheme())) {
                
                Collection<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
                if ((!pathSegments.isEmpty()) && Intrinsics.areEqual(uri.getPathSegments().get(0), "android_asset")) {
                    AssetManager assets = context.getAssets();
                    String uri2 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "toString()");
                    String substring = uri2.substring(22);
                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                    return assets.open(substring);
                }
            }
            return context.getContentResolver().openInputStream(uri);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final OutputStream openOutputStream2(Uri uri, Context context) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");

        return context.getContentResolver().openOutputStream(uri);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
