/*
 * Turns a throwable into a CrashReport named by its creation time, and rebuilds CrashReports from
 * stored JSON files. Reading falls back to an empty report on any read or parse error.
 */
package x1;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import q2.CrashReport;
import q2.ReportType;

/** Builds crash reports from exceptions and reads stored ones back. */
public final class ActivityTracker {
    public static final String CRASH_FILE_PREFIX = "crash_log_";

    private ActivityTracker() {
    }

    public static CrashReport createReport(Throwable th, ReportType type) {
        long now = System.currentTimeMillis();
        String stack = th == null ? null : Log.getStackTraceString(th);
        String reason = th == null ? null : th.toString();
        // With now at 1700 the name is crash_log_1700.json; a null throwable leaves the reason and
        // the stack trace null.
        return new CrashReport(CRASH_FILE_PREFIX + now + ".json", now, reason, stack);
    }

    /** An unreadable file gives a report that is not valid. */
    public static CrashReport readReport(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // Reads until the buffer, sized to the file's length, is full or the stream ends
            // early; only the bytes actually read are decoded.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONObject json = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
            // A missing timestamp reads as 0, and a missing reason or stack_trace reads as null.
            return new CrashReport(file.getName(), json.optLong("timestamp"), json.optString("reason", null), json.optString("stack_trace", null));
        } catch (Exception e) {
            return new CrashReport(file.getName(), 0, null, null);
        }
    }
}
