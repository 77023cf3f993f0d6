package download;

import java.io.File;

import storage.AdSettings;

/**
 * A bundled ad SDK's file download (SwitchTask kind 22). Nothing in the app posts that kind and
 * the SDK's downloader is not bundled, so running it does nothing.
 */
public final class FileDownloadTask {
    public static void execute(File file, FileDownloadTask task, AdSettings settings, DownloadCallback callback) {
    }
}
