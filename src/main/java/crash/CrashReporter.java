/*
 * Catches uncaught exceptions and saves a crash report when the failure involves classes under a
 * fixed package prefix. It then hands the exception on to the handler given at construction.
 * sendCachedReports reads saved reports from the report directory, keeps the valid ones, sorts
 * them and uploads up to five in one request. CrashReportCallback type 0 deletes those files once
 * the server confirms success, and reports beyond the first five stay on disk for a later call.
 */
package crash;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

import I0.ReportComparator;

import p2.CrashFileFilter;
import p2.SdkFlags;

import q2.CrashReport;
import q2.ExceptionLogger;
import q2.ReportStore;
import q2.ReportType;

import x1.ActivityTracker;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter instance;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    public static void sendCachedReports() {
        File[] fileArrList;
        // Nothing is read or sent while the flag reports the feature as disabled.
        if (SdkFlags.isDisabled()) return;
        File cachedRequestsDirectory = ReportStore.getDirectory();
        // A missing directory and a null result from listFiles both become an empty array, so the
        // loop below does nothing.
        if (cachedRequestsDirectory == null) {
            fileArrList = new File[0];
        } else {
            fileArrList = cachedRequestsDirectory.listFiles(new CrashFileFilter(2));
            if (fileArrList == null) fileArrList = new File[0];
        }
        ArrayList fileArr2 = new ArrayList();
        for (File next : fileArrList) {
            CrashReport report2 = ActivityTracker.readReport(next);
            // Reports that fail isValid are left out of the upload, so the callback never deletes
            // them.
            if (report2.isValid()) {
                fileArr2.add(report2);
            }
        }
        Collections.sort(fileArr2, new ReportComparator(2));
        JSONArray jSONArray = new JSONArray();
        ArrayList sentReports = new ArrayList();
        int i = 0;
        // Caps the batch at five: with eight valid reports, indices 0 to 4 are sent and the other
        // three wait.
        while (i < fileArr2.size() && i < 5) {
            jSONArray.put(fileArr2.get(i));
            sentReports.add(fileArr2.get(i));
            i++;
        }
        // The send happens even when no reports were found, with an empty array; only the reports
        // in this batch go to the callback for deletion.
        ReportStore.send("crash_reports", jSONArray, new CrashReportCallback(sentReports, 0));
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // A null throwable skips the report and goes straight to the default handler.
        if (th != null) {
            Throwable th2 = th;
            Throwable cause;
            // Walk the cause chain; only crashes whose stack touches "com.facebook" classes are saved.
            outer:
            for (Throwable th3 = null; th2 != null && th2 != th3; th3 = th2, th2 = cause) {
                for (StackTraceElement element : th2.getStackTrace()) {
                    if (element.getClassName().startsWith("com.facebook")) {
                        // The whole original throwable is logged and reported, not just the cause
                        // whose frame matched.
                        ExceptionLogger.log(th);
                        CrashReport report = ActivityTracker.createReport(th, ReportType.CrashReport);
                        // Either way, the walk ends after the first matching frame, so at most one
                        // report is saved per crash.
                        if (!report.isValid()) break outer;
                        ReportStore.save(report.file, report.toString());
                        break outer;
                    }
                }
                // The walk stops when the cause is null, or when a throwable is its own cause,
                // which the loop condition catches by comparing with the previous one.
                cause = th2.getCause();
            }
        }
        // Runs whether or not a report was saved, so the default handling still happens.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
