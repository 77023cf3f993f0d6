package app.download;

import java.io.File;

import app.permission.request.PermissionDownloadTask;
import app.threads.ThreadHub;

/**
 * Downloads a file into a folder, once per URL at a time. The data goes to a temporary file that
 * is renamed when complete; then callback hears of it.
 */
public final class ImageDownloader {

    public static void download(String url, String dirPath, String name, DownloadCallback callback) {
        synchronized (DownloadCache.pending) {
            if (!DownloadCache.pending.add(url)) {
                return;
            }
        }
        File target = new File(dirPath, name);
        File temp = new File(dirPath, name + ".tmp");
        ThreadHub.get().postToBackground(new PermissionDownloadTask(temp, callback, url, target, DownloadCache.pending));
    }
}
