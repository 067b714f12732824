/*
 * Makes timestamped file names and locates files in the app's cache directory. MediaStoreHelper
 * uses createFileName for the display names of new images.
 */
package app.geometry;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CachePaths {
    public static final Companion Companion = new Companion(null);

    public static File getCacheFile(Context context, String subPath) {
        return Companion.getCacheFile(context, subPath);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String createFileName(String extension) {
            Intrinsics.checkNotNullParameter(extension, "extension");

            // Formats the local time as year-month-day-hour-minute-second-millisecond joined by
            // dashes, then appends the extension as given, for example ending "-123.png". Two
            // calls in the same millisecond give the same name.
            return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + extension;
        }

        public final File getCacheFile(Context context, String subPath) {
            File externalCacheDir;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(subPath, "subPath");

            externalCacheDir = context.getExternalCacheDir();
            // External cache is preferred; when it is unavailable and returns null, the internal
            // cache directory is used. The returned File is not created on disk.
            if (externalCacheDir == null) {
                externalCacheDir = context.getCacheDir();
            }
            return new File(externalCacheDir, subPath);
        }
    }
}
