package t2;

/** A stored SDK report other than a crash, known by its file name. */
public final class ReportEntry {
    public final String file;

    public ReportEntry(String file) {
        this.file = file;
    }
}
