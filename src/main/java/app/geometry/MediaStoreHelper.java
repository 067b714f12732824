/*
 * Creates MediaStore image rows for saved files and selects the image collection Uri for the
 * running API level. insertImage names each row with CachePaths.createFileName and inserts it into
 * the collection from getImageContentUri. MediaFilesKt.saveBitmap then writes the image data.
 */
package app.geometry;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreHelper {
    public static final Companion Companion = new Companion(null);

    public static Uri getImageContentUri() {
        return Companion.getImageContentUri();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Uri insertImage(Context context, String extension) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(extension, "extension");

            ContentValues contentValues = new ContentValues();
            long currentTimeMillis = System.currentTimeMillis();
            contentValues.put("_display_name", CachePaths.Companion.createFileName(extension));
            // MediaStore dates differ in unit. Date added and date modified take seconds, and date
            // taken takes milliseconds, so 5250 ms stores 5 and 5250.
            long currentTimeSeconds = currentTimeMillis / 1000;
            contentValues.put("date_added", Long.valueOf(currentTimeSeconds));
            contentValues.put("date_modified", Long.valueOf(currentTimeSeconds));
            // A MIME type is set only for ".png"; any other extension inserts the row without one.
            if (Intrinsics.areEqual(extension, ".png")) {
                contentValues.put("mime_type", "image/png");
            }
            contentValues.put("datetaken", Long.valueOf(currentTimeMillis));
            // The ContentResolver returns null when the insert fails, and saveBitmap then returns
            // null too.
            return context.getContentResolver().insert(getImageContentUri(), contentValues);
        }

        public final Uri getImageContentUri() {
            // From API 29 the primary external volume is named explicitly; earlier versions use
            // the shared external images Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                Intrinsics.checkNotNullExpressionValue(contentUri, "{\n                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)\n            }");
                return contentUri;
            }
            Uri contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(contentUri2, "{\n                MediaStore.Images.Media.EXTERNAL_CONTENT_URI\n            }");
            return contentUri2;
        }
    }
}
