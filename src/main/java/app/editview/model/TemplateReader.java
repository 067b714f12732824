/*
 * Reads a zipped template completely inside the constructor, walking the entries in stream order.
 * An entry whose name ends with config.json is parsed as UTF-8 JSON into config, and a later match
 * replaces an earlier one. A non-directory entry whose name starts with images is decoded into a
 * bitmap keyed by its full entry name. After construction the stream is closed and the getters
 * only serve lookups.
 */
package app.editview.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从压缩包输入流中读取模板，解析其中的配置与图片
 */
public final class TemplateReader {

    public static final Companion Companion = new Companion();

    public Context context;

    /**
     * Stays null when no entry name ends with config.json.
     */
    public JSONObject config;
    public HashMap<String, Bitmap> bitmaps;

    public TemplateReader(@NonNull Context context, final InputStream inputStream) throws IOException, JSONException {
        this.context = context;
        bitmaps = new HashMap<>();

        //region inflate whole
        ZipEntry zipEntry;
        // Closed on every path, also when an entry fails to read or parse.
        try (ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // The match is case-sensitive and on the name's end only, so both "a/config.json"
                // and "myconfig.json" count.
                if (StringsKt.endsWith(zipEntry.getName(), "config.json", false)) {
                    // config.json条目作为JSON配置读取
                    final String configString = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(zipInputStream, StandardCharsets.UTF_8)));
                    config = new JSONObject(configString);
                } else if (!zipEntry.isDirectory()
                        && zipEntry.getName() != null
                        && StringsKt.startsWith(zipEntry.getName(), "images", false)) {
                    // images下的条目解码为位图
                    final Bitmap bitmap = BitmapFactory.decodeStream(zipInputStream);
                    // The key is the whole entry name, such as "images/a.png", and a null result
                    // from decodeStream is stored as is.
                    bitmaps.put(zipEntry.getName(), bitmap);
                }
                // Skips any bytes of the entry left unread, so the next getNextEntry starts at the
                // following entry.
                zipInputStream.closeEntry();
            }
        }
        //endregion
    }

    /**
     * 返回解析出的配置，压缩包中没有配置时为null
     **/
    public JSONObject getConfig() {
        return config;
    }

    /**
     * 按条目路径取出已解码的位图
     */
    @Nullable
    public Bitmap getBitmap(@NonNull final String imagePath) {
        // Needs an exact entry name; a missing key and an undecodable image both give null.
        return bitmaps.get(imagePath);
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
