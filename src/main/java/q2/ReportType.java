package q2;

/** Kinds of stored SDK reports. */
public enum ReportType {
    CrashReport
}
