package app.download;

import java.util.HashSet;

/**
 * URLs being downloaded now; the download task removes its URL when it ends.
 */
public final class DownloadCache {
    public static final HashSet<String> pending = new HashSet<>();
}
