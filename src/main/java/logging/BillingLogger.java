/*
 * Wraps android.util.Log so each info, warn or error call logs at that priority under the tag
 * given at construction.
 */
package logging;

import android.util.Log;

/** The billing module's log, under one tag. */
public final class BillingLogger {
    private final String tag;

    public BillingLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }
}
