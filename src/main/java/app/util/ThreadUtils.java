/*
 * Throws IllegalStateException when called from any thread other than the one running the main
 * Looper.
 */
package app.util;

import android.os.Looper;

public final class ThreadUtils {

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
