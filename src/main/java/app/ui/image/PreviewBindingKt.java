/*
 * Extension-style helpers for the UI. One shows a preview image in an ImageView through Glide. The
 * other turns content change notifications for a Uri into a callback.
 */
package app.ui.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import app.download.PreviewInfo;

import com.lanbenia.collage.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewBindingKt {

    public static final void loadPreview(PreviewInfo previewInfo, ImageView imageView) {
        Intrinsics.checkNotNullParameter(previewInfo, "<this>");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        RequestManager requestManager = Glide.with(imageView);
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        // Loads the cached asset or remote URL chosen by resolveUri and shows the placeholder
        // drawable until the load completes.
        requestManager.load(previewInfo.resolveUri(context)).placeholder(R.drawable.plates).into(imageView);
    }

    public static final ContentObserver observeUri(ContentResolver contentResolver, Uri uri, Function1<? super Boolean, Unit> observer) {
        Intrinsics.checkNotNullParameter(contentResolver, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // new Handler() binds to the calling thread's Looper, so onChange runs on that thread; the
        // caller must be on a thread that has a Looper.
        ContentObserver contentObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                observer.invoke(Boolean.valueOf(selfChange));
            }
        };
        // Passing true also reports changes to descendant Uris. Pass the returned observer to
        // unregisterContentObserver to stop the updates.
        contentResolver.registerContentObserver(uri, true, contentObserver);
        return contentObserver;
    }
}
