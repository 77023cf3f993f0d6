package download;

/**
 * Hears the end of a bundled ad SDK's file download (SwitchTask kind 22).
 */
public interface DownloadCallback {
}
