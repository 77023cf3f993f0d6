package app.imageload;

import android.graphics.Bitmap;

import java.io.File;

import ads.base.LoadTask;
import app.callbacks2.JoystickTask;
import app.device.util.CryptoUtils;
import app.io.RxUtils;
import app.scheduler.TaskScheduler;

/**
 * A promo image has been downloaded into the cache: it is shown the same way as a cached one
 * (JoystickTask kind 24 for a plain file, 25 for a decrypted bitmap).
 */
public final class DownloadCallback implements app.download.DownloadCallback {
    public final LoadTask loadTask;
    public final File dir;
    public final String name;
    public final File file;

    public DownloadCallback(LoadTask loadTask, File dir, String name, File file) {
        this.loadTask = loadTask;
        this.dir = dir;
        this.name = name;
        this.file = file;
    }

    @Override
    public void onDownloaded() {
        if (!RxUtils.isImageFile(this.file)) {
            TaskScheduler.getInstance().post(new JoystickTask(24, this.loadTask, this.file));
            return;
        }
        Bitmap bitmap = CryptoUtils.decryptBitmap(this.file, CryptoUtils.packageHash);
        if (bitmap != null) {
            TaskScheduler.getInstance().post(new JoystickTask(25, this.loadTask, bitmap));
        }
    }
}
