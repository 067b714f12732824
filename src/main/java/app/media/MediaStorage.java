/*
 * Supplies one shared StorageDirs helper that picks where media files go and names them by
 * creation time. Callers take a folder from mediaDirectory and join it with a name from
 * timestampedName. Neither method keeps any state between calls.
 */
package app.media;

import android.content.Context;

import com.lanbenia.collage.R;

import kotlin.collections.ArraysKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MediaStorage {


    public static final StorageDirs instance;

    public static final class StorageDirs {


        /**
         * Builds a file name from the current time followed by the given extension.
         *
         * @param extension
         * @return
         */
        public final String timestampedName(final String extension){
            // A new formatter is built on each call, so no SimpleDateFormat is shared between
            // threads, and Locale.US keeps the digits ASCII. The extension is appended as given,
            // so the caller supplies the dot: ".mp4" gives a name of the form
            // yyyy-MM-dd-HH-mm-ss-SSS.mp4.
            final String timestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis());
            return timestamp + extension;
        }

        /**
         * Returns the app's folder in the first external media directory,
         * or the internal files directory when that folder is not available.
         *
         * @param context
         * @return
         */
        public final File mediaDirectory(final Context context){
            final Context appContext = context.getApplicationContext();
            // getExternalMediaDirs can return an empty array, in which case root is null and the
            // internal files directory is returned.
            final File root = ArraysKt.firstOrNull(context.getExternalMediaDirs());
            File mediaDir = null;
            if(root != null){
                mediaDir = new File(root, appContext.getResources().getString(R.string.app_name));
                mediaDir.mkdirs();
            }
            // The result of mkdirs is not checked; exists() covers both a failed create and a
            // folder that was already there.
            return mediaDir != null && mediaDir.exists() ? mediaDir : appContext.getFilesDir();
        }

    }

    static {
        instance = new StorageDirs();
    }

}
