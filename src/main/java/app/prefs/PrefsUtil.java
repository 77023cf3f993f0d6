/*
 * Reads and writes single values in the package-named preferences file. Each put opens its own
 * editor, sets one key and commits synchronously, so the value is written when the call returns.
 * Each get returns the caller's default when the key is missing.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences helper. Values live in the preferences file named after the package,
 * the same file the screens open with getSharedPreferences(getPackageName(), 0).
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    public static String getPrefsName(Context context) {
        return context.getPackageName();
    }

    private static SharedPreferences getPrefs(Context context) {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences(getPrefsName(context), 0);
    }

    public static SharedPreferences.Editor edit(Context context) {
        return getPrefs(context).edit();
    }

    /**
     * Unlike getLong and getFloat, the default comes before the key here, and putInt likewise
     * takes the value before the key.
     */
    public static int getInt(Context context, int defaultValue, String key) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, int value, String key) {
        SharedPreferences.Editor editor = edit(context);
        editor.putInt(key, value);
        // commit writes on the calling thread, and its boolean result is not checked.
        editor.commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = edit(context);
        editor.putLong(key, value);
        editor.commit();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    /** The stored text, or an empty string when the key is not set. */
    public static String getString(Context context, String key) {
        // A stored empty string and a missing key both read as empty, so callers cannot tell them
        // apart.
        return getPrefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = edit(context);
        editor.putString(key, value);
        editor.commit();
    }
}
