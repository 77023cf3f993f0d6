package p2;

import java.io.File;
import java.io.FilenameFilter;

import x1.ActivityTracker;

/** Picks stored report files of one kind; kind 2 is crash reports. */
public final class CrashFileFilter implements FilenameFilter {
    public final int kind;

    public CrashFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return kind == 2 && name.startsWith(ActivityTracker.CRASH_FILE_PREFIX) && name.endsWith(".json");
    }
}
