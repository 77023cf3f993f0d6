package app.crash;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash shield for guarded code: a class or object whose code threw is recorded, and the guarded
 * blocks skip what is recorded from then on.
 */
public final class CrashReporter {

    /** The classes and objects whose code has thrown; the guarded blocks check it before running. */
    public static final Set<Object> disabledObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashReporter() {
    }

    /** Records the class or object that threw, and logs the error. */
    public static void handleThrowable(Object source, Throwable error) {
        if (source == null) {
            return;
        }
        disabledObjects.add(source);
        Log.w("CrashReporter", "Disabled after an error: " + source, error);
    }
}
