// Stand-in for Lottie's logcat logger as the bundled ReportedErrors fragment names it: the shared set of messages already reported.
package app.graphics;

import java.util.HashSet;

public class ErrorReporter {
    public static final HashSet<String> reportedMessages = new HashSet<>();
}
