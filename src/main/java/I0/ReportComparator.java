/*
 * Compares two CrashReport objects by timestamp and ignores kind; any other type throws
 * ClassCastException.
 */
package I0;

import java.util.Comparator;

import q2.CrashReport;

/** Orders crash reports newest first (kind 2). */
public final class ReportComparator implements Comparator<Object> {
    public final int kind;

    public ReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // b is compared before a, so a timestamp of 5 sorts ahead of 3.
        return Long.compare(((CrashReport) b).timestamp, ((CrashReport) a).timestamp);
    }
}
