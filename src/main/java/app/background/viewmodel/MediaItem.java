/*
 * Builds one media entry from a JSON object: PreviewInfo reads the whole object, and RemoteData is
 * made from original_url, original_md5 and an optional original_size. Ids come from this class's
 * own counter, separate from ItemGroup's, so a MediaItem and an ItemGroup can have the same id.
 */
package app.background.viewmodel;

import app.download.PreviewInfo;
import app.download.RemoteData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaItem {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public PreviewInfo source;
    public RemoteData asset;
    public int id;

    /**
     * getString throws JSONException when original_url or original_md5 is missing; a missing
     * original_size falls back to 1048576 instead of failing.
     */
    public MediaItem(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        this.source = new PreviewInfo(jsonObject);
        String originalUrl = jsonObject.getString("original_url");
        Intrinsics.checkNotNullExpressionValue(originalUrl, "jsonObject.getString(\"original_url\")");
        String originalMd5 = jsonObject.getString("original_md5");
        Intrinsics.checkNotNullExpressionValue(originalMd5, "jsonObject.getString(\"original_md5\")");
        this.asset = new RemoteData(originalUrl, originalMd5, jsonObject.has("original_size") ? jsonObject.getLong("original_size") : 1048576);
        // The id is drawn only after every parse step has succeeded, so a constructor that throws
        // uses up no id.
        this.id = idCounter.incrementAndGet();
    }

    public final int getId() {
        return this.id;
    }

    public final RemoteData getAsset() {
        return this.asset;
    }

    public final PreviewInfo getSource() {
        return this.source;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
