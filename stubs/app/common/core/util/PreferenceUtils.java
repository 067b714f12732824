// Stand-in for the maker's preference helper: values kept in the app's default shared preferences.
package app.common.core.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
