package download;

import java.io.File;

import consent.CacheConfig;
import storage.AdSettings;
import storage.FileSource;

/**
 * A bundled ad SDK's file cache steps (SwitchTask kinds 23 and 24). Nothing in the app posts those
 * kinds and the SDK's cache is not bundled, so they do nothing.
 */
public final class FileCacheOps {
    private FileCacheOps() {
    }

    public static void move(File from, File to, CacheConfig config, File directory) {
    }

    public static void store(FileSource source, AdSettings settings, CacheConfig config, File file) {
    }
}
