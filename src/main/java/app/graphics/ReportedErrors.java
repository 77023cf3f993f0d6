/*
 * Tracks error names in ErrorReporter's shared set so each name is recorded only once; only the
 * name is stored, never the throwable.
 */
package app.graphics;

import java.util.HashSet;

public abstract class ReportedErrors {
    public static final ErrorReporter reporter = new ErrorReporter();

    /**
     * Empty body, but calling it still forces class initialization, which creates the reporter.
     */
    public static void touch() {
    }

    public static void reportOnce(String errorName) {
        HashSet<String> reported = ErrorReporter.reportedMessages;
        if (!reported.contains(errorName)) {
            reported.add(errorName);
        }
    }

    public static void reportErrorOnce(String errorName, Throwable e) {
        HashSet<String> reported = ErrorReporter.reportedMessages;
        if (!reported.contains(errorName)) {
            reported.add(errorName);
        }
    }
}
