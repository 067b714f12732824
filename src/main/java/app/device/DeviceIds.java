/*
 * Builds a device identifier from the Android ID when one is usable, or from a random UUID
 * otherwise, and reads a whitespace-free device model name. getDeviceIdWithPrefix reads the id
 * through getAndroidId, then passes a digit-tagged prefix and that id as the seed to
 * buildPrefixedId, which turns it into 32 hex characters.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIds {
    /**
     * getAndroidId reports this value as an empty string, the same as a missing id.
     */
    private static final String INVALID_ANDROID_ID = "9774d56d682e549c";

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (INVALID_ANDROID_ID.equals(androidId)) {
            return "";
        }
        return androidId == null ? "" : androidId;
    }

    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (model != null) {
            // Every whitespace run is removed, not just the ends, so "AB 12 C" becomes "AB12C".
            return model.trim().replaceAll("\\s*", "");
        }
        return "";
    }

    public static String buildPrefixedId(String prefix, String seed) {
        // An empty seed yields a random id, otherwise the id is derived from the seed
        String uuidStr;
        // A null seed throws here instead of being treated as empty.
        if (seed.equals("")) {
            uuidStr = UUID.randomUUID().toString();
        } else {
            // A name-based UUID, so the same seed, encoded in the platform default charset, always
            // gives the same id.
            uuidStr = UUID.nameUUIDFromBytes(seed.getBytes()).toString();
        }
        // With the four dashes dropped, the result is the prefix followed by 32 hex characters.
        return prefix + uuidStr.replace("-", "");
    }

    public static String getDeviceId(Context context) {
        return getDeviceIdWithPrefix(context, "");
    }

    public static String getDeviceIdWithPrefix(Context context, String prefix) {
        try {
            String androidId = getAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                // The appended digit records the source: prefix "x" gives "x2" plus the hex for an
                // Android ID, and "x9" for a random one.
                return buildPrefixedId(prefix + 2, androidId);
            }
        } catch (Exception ignored) {
        }
        // Reached when the Android ID is empty or reading it throws; each such call returns a
        // different random id.
        return buildPrefixedId(prefix + 9, "");
    }
}
