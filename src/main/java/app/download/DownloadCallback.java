package app.download;

/**
 * Told when a download has been saved to its file.
 */
public interface DownloadCallback {
    void onDownloaded();

    /**
     * Tells the callback; EventTask kind 13 does this on the thread it was posted to.
     */
    static void complete(DownloadCallback callback) {
        callback.onDownloaded();
    }
}
