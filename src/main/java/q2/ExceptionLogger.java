package q2;

import android.util.Log;

/** Writes a crash of the bundled SDK code to the log before it is stored. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable th) {
        Log.w("CrashReporter", "Crash in SDK code", th);
    }
}
