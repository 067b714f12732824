/*
 * Builds Uris for files in the app's assets, checks whether an asset exists and measures the
 * usable window width. The static methods forward to Companion. Uris from getAssetUri are the form
 * MediaFilesKt.openInputStream recognises and reads back through the AssetManager.
 */
package app.geometry;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class AssetUtils {
    public static final Companion Companion = new Companion(null);

    public static Uri getAssetUri(String assetPath) {
        return Companion.getAssetUri(assetPath);
    }

    public static boolean assetExists(Context context, String assetPath) {
        return Companion.assetExists(context, assetPath);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a Uri with the prefix that openInputStream strips off again, so the two must
         * stay in sync.
         */
        public final Uri getAssetUri(String assetPath) {
            Intrinsics.checkNotNullParameter(assetPath, "assetPath");

            Uri assetUri = Uri.parse(Intrinsics.stringPlus("file:///android_asset/", assetPath));
            Intrinsics.checkNotNullExpressionValue(assetUri, "parse(\"$ASSET_PREFIX${assetPath}\")");
            return assetUri;
        }

        /**
         * Existence is tested by opening the asset. An IOException means absent and gives false; a
         * successful open gives true, and the stream is closed again. Any other throwable,
         * including a failed null check, is rethrown through sneakyThrow.
         */
        public final boolean assetExists(Context context, String assetPath) {
            try {
                boolean exists = false;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(assetPath, "assetPath");

                InputStream stream;
                try {
                    stream = context.getAssets().open(assetPath);
                    exists = true;
                    // A null stream still counts as existing and is returned without a close.
                    if (stream == null) {
                        return exists;
                    }
                } catch (IOException unused) {
                    return exists;
                }
                stream.close();
                return exists;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public final int getWindowWidth(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            int width;
            // From API 30 the width is the window bounds minus the left and right system-bar
            // insets, counted whether the bars are shown or not. For example, 1080 with insets of
            // 48 and 48 gives 984. Older versions use the default display's widthPixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "activity.windowManager.currentWindowMetrics");
                Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(insetsIgnoringVisibility, "windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())");
                width = (currentWindowMetrics.getBounds().width() - insetsIgnoringVisibility.left) - insetsIgnoringVisibility.right;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
            }
            return width;
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked, so the original throwable propagates unchanged. The
            // RuntimeException return type only lets callers write throw before the call.
            throw (T) thrown;
        }
    }
}
