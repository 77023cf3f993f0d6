package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The billing module's own preferences file, named by its config at initialize. */
public final class PrefStore {
    public static String fileName;

    private PrefStore() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(fileName, 0).getString(key, defaultValue);
    }

    /** Stores value under key; a null value removes the key. */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, 0).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
