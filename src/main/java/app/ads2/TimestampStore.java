/*
 * Keeps a growing list of times for each target key in one preference string. recordTimestamp
 * reads the value stored under PREFIX plus the key, appends the current time in milliseconds after
 * a separator, or starts the list if nothing is stored, and writes the result back. getInstance
 * creates one shared instance on first use, and that instance holds the application context. The
 * key constants and the prefix are computed once, when the class loads.
 */
package app.ads2;

import android.content.Context;

import cipher.StringCipher;

import java.nio.charset.StandardCharsets;

import text.StringUtils;

import app.prefs.PrefsUtil;

public final class TimestampStore {
    public static final String KEY_PRIMARY;
    public static final String KEY_SECONDARY;
    public static final String KEY_TERTIARY;
    public static final String PREFIX;
    /**
     * It is created on the first getInstance call and never reset, so later Context arguments are
     * ignored.
     */
    public static TimestampStore instance;
    public final Context appContext;
    public boolean enabled = true;
    public String lastKey = "";

    public TimestampStore(Context context) {
        // Keeping the application context rather than the caller's means the shared instance does
        // not hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    static {
        StringCipher.lookup(new byte[0], new byte[0]);
        KEY_PRIMARY = StringCipher.lookup(new byte[0], new byte[0]);
        KEY_SECONDARY = StringCipher.lookup(new byte[0], new byte[0]);
        KEY_TERTIARY = StringCipher.lookup(new byte[0], new byte[0]);
        PREFIX = StringCipher.lookup(new byte[0], new byte[0]);
    }

    public static synchronized TimestampStore getInstance(Context context) {
        TimestampStore timestampStore;
        // The method is already synchronized on the class, and this block locks the same monitor
        // again, which Java allows.
        synchronized (TimestampStore.class) {
            if (instance == null) {
                instance = new TimestampStore(context);
            }
            timestampStore = instance;
        }
        return timestampStore;
    }

    public final void recordTimestamp(String targetKey) {
        String str = StringUtils.join(new StringBuilder(), PREFIX, targetKey);
        String str2 = PrefsUtil.getString(this.appContext, str);
        long currentTimeMillis = System.currentTimeMillis();
        String str3;
        // isEmpty is called directly, so PrefsUtil.getString must return a non-null string for a
        // key that has no value.
        if (str2.isEmpty()) {
            // For example, if nothing is stored and the clock reads 5000, the stored value becomes
            // "5000"; a later call at 6000 appends the separator and 6000 after it.
            str3 = String.valueOf(currentTimeMillis);
        } else {
            StringBuilder builder = StringUtils.builder(str2);
            // Separator between stored timestamps, decoded in place
            byte[] separator = {-95};
            byte first = separator[0];
            // The single separator byte is XOR-ed with one key byte to get the character placed
            // between timestamps.
            separator[0] = (byte) ((new byte[]{})[0] ^ first);
            str3 = builder.append(new String(separator, StandardCharsets.UTF_8)).append(currentTimeMillis).toString();
        }
        // The whole string is rewritten on every call and grows by one entry each time, with no
        // limit here.
        PrefsUtil.putString(this.appContext, str, str3);
        StringCipher.lookup(new byte[0], new byte[0]);
        StringCipher.lookup(new byte[0], new byte[0]);
    }
}
