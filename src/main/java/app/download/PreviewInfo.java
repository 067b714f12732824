/*
 * Holds one preview's metadata parsed from JSON and turns it into an image Uri. The constructor
 * reads the URL and checksum. resolveUri builds a cache asset path from the checksum through
 * getPreviewPath, then returns the bundled asset if it exists or else the parsed remote URL.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

import app.geometry.AssetUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreviewInfo {
    public int height;
    public String md5;
    public String url;
    public int width;

    public PreviewInfo(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // getString throws JSONException when preview_url or preview_md5 is missing, so both keys
        // are required.
        this.url = jsonObject.getString("preview_url");
        this.md5 = jsonObject.getString("preview_md5");
        // A missing width or height defaults to 1000.
        this.width = jsonObject.has("width") ? jsonObject.getInt("width") : 1000;
        this.height = jsonObject.has("height") ? jsonObject.getInt("height") : 1000;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final String getPreviewPath() {
        return Intrinsics.stringPlus("rp/", this.md5);
    }

    // Prefers a locally cached copy, otherwise falls back to the remote URL
    public final Uri resolveUri(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // For an md5 of "abc" this gives "cache/rp/abc".
        String assetPath = Intrinsics.stringPlus("cache/", getPreviewPath());
        if (AssetUtils.Companion.assetExists(context, assetPath)) {
            return AssetUtils.Companion.getAssetUri(assetPath);
        }
        Uri remoteUri = Uri.parse(this.url);
        Intrinsics.checkNotNullExpressionValue(remoteUri, "parse(remoteUrl)");
        return remoteUri;
    }
}
