/*
 * Runs one of three jobs, chosen by which constructor built it. Kind 0 hides an ad container
 * according to its manager's retryLimit, using the current activity's window map or drawer, and
 * uses the manager's busy flag to skip runs that overlap. Kind 1 tracks a billing event and then
 * completes the adapter's deferred result with the label text and the same result. Kind 2 keeps a
 * per-URL image cache under the external cache directory. It posts a cached file or its decoded
 * bitmap through TaskScheduler, or downloads the image when no cached copy exists.
 */
package ads.base;

import ads.config.AdRetryPolicy;
import ads.model.AdHolder;

import app.callbacks2.JoystickTask;
import app.dispatch3.DelegatingAdapter;
import app.io.RxUtils;
import app.device.util.CryptoUtils;

import app.billing.AngleBracketLabel;
import app.billing.BillingConstants;
import app.billing.BillingEventFactory;
import app.billing.BillingTracker;
import app.billing.BillingResult;

import tracking.ActivityTracker;
import app.scheduler.TaskScheduler;
import app.download.ImageDownloader;
import app.imageload.DownloadCallback;
import cipher.StringCipher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

// 异步任务类
public final class LoadTask implements Runnable {

    /**
     * Set only by the constructor used: 0 for the drawer manager, 1 for billing and 2 for image
     * caching.
     */
    public final int kind;
    public final Object source;
    public final Object label;
    public final Object target;

    /**
     * Builds the drawer-hiding task: source is the holder whose container is hidden and label is
     * the tag.
     */
    public LoadTask(DrawerAdManager target, AdHolder source, String label) {
        kind = 0;
        this.target = target;
        this.source = source;
        this.label = label;
    }

    /**
     * Builds the billing task: label is the adapter to complete and target supplies the text.
     */
    public LoadTask(BillingTracker source, DelegatingAdapter label, AngleBracketLabel target) {
        kind = 1;
        this.source = source;
        this.label = label;
        this.target = target;
    }

    /**
     * Builds the image task: source must be non-null when run, target must refer to a Context and
     * label is the image URL.
     */
    public LoadTask(WeakReference source, WeakReference target, String label) {
        kind = 2;
        this.source = source;
        this.target = target;
        this.label = label;
    }

    @Override
    public final void run() {
        Object obj = this.source;
        Object obj2 = this.label;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0: {
                DrawerAdManager manager = (DrawerAdManager) obj3;
                // While a pass is running, busy is true, so a second run in the meantime returns
                // without hiding anything.
                if (!manager.busy) {
                    manager.busy = true;
                    AdHolder holder = (AdHolder) obj;
                    String tag = (String) obj2;
                    AdRetryPolicy policy = (AdRetryPolicy) manager.createConfig();
                    // Mode 1 tries the window map first and falls back to the drawer when the map
                    // is empty; 2 uses only the drawer, 3 only a non-empty map, and any other
                    // value does nothing.
                    int adMode = policy.retryLimit;
                    if (adMode != 1) {
                        if (adMode != 2) {
                            if (adMode == 3) {
                                Activity currentActivity = ActivityTracker.getCurrentActivity();
                                HashMap viewMap =
                                        ActivityTracker.getWindowMap(currentActivity);
                                if (!viewMap.isEmpty()) {
                                    manager.hideIfCoveredByOverlay(viewMap,
                                            holder.getContainer(), tag);
                                }
                                // The returned map is cleared after use, even when it was empty.
                                viewMap.clear();
                            }
                        } else {
                            manager.hideViewInDrawer(ActivityTracker.getCurrentActivity(),
                                    holder.getContainer(), tag);
                        }
                    } else {
                        Activity currentActivity = ActivityTracker.getCurrentActivity();
                        HashMap viewMap =
                                ActivityTracker.getWindowMap(currentActivity);
                        if (!viewMap.isEmpty()) {
                            manager.hideIfCoveredByOverlay(viewMap,
                                    holder.getContainer(), tag);
                        } else {
                            manager.hideViewInDrawer(ActivityTracker.getCurrentActivity(),
                                    holder.getContainer(), tag);
                        }
                        viewMap.clear();
                    }
                    manager.busy = false;
                }
                return;
            }
            case 1: {
                BillingTracker connection = (BillingTracker) obj;
                connection.getClass();
                BillingResult result = BillingConstants.DEFAULT_RESULT;
                // Event codes 24 and 4 are paired with the default result, which is also passed on
                // below.
                connection.track(BillingEventFactory.create(
                        24, 4, result
                ));
                String text = ((AngleBracketLabel) obj3).text;
                ((DelegatingAdapter) obj2).completeDeferred(text, result);
                return;
            }
            default: {
                WeakReference weakObjRef = (WeakReference) obj;
                WeakReference wRefContext = (WeakReference) obj3;
                String imgUrl = (String) obj2;
                try {
                    // If either referent has been collected, the task does nothing.
                    if (weakObjRef.get() != null && wRefContext.get() != null) {
                        // 获取该APP的外部存储目录
                        String cachePath = ((Context) wRefContext.get()).getExternalCacheDir().getAbsolutePath();
                        String sDirPath = cachePath + File.separator
                                + StringCipher.transform(new byte[]{}, new byte[]{});
                        File sPicDirFile = new File(sDirPath);
                        if (!sPicDirFile.exists()) {
                            // 文件夹不存在则创建
                            sPicDirFile.mkdir();
                        }
                        String[] urlPieces = Uri.parse(imgUrl).getPath().
                                split(StringCipher.transform(new byte[]{}, new byte[]{}));
                        // The last segment of the URL path holds the file name that the extension
                        // is taken from.
                        String lastPiece = urlPieces[urlPieces.length - 1];
                        String index = StringCipher.transform(new byte[]{}, new byte[]{});
                        // If the separator is missing, lastIndexOf returns -1 and +1 gives 0, so
                        // the whole last piece becomes the extension.
                        String ext = lastPiece.substring(lastPiece.lastIndexOf(index) + 1);
                        String nameStr = StringCipher.transform(new byte[]{}, new byte[]{});
                        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, giving a
                        // file-system-safe name, so the same URL always maps to the same cache
                        // file.
                        String imgName = Base64.encodeToString(imgUrl.getBytes(), 11)
                                + nameStr + ext;
                        // 获取是否有缓存文件
                        File picFile = new File(sPicDirFile, imgName);
                        // 缓存文件存在且是文件
                        if (picFile.exists() && picFile.isFile()) {
                            // A cached file that is not an image is posted as JoystickTask 24. An
                            // image file is decoded with packageHash and posted as 25, unless
                            // decoding yields null.
                            boolean imageFile = RxUtils.isImageFile(picFile);
                            if (!imageFile) {
                                StringCipher.transform(new byte[]{}, new byte[]{});
                                StringCipher.transform(new byte[]{}, new byte[]{});
                                TaskScheduler.getInstance().post(new JoystickTask(24, this, picFile));
                            } else {
                                StringCipher.transform(new byte[]{}, new byte[]{});
                                StringCipher.transform(new byte[]{}, new byte[]{});
                                Bitmap bitmap = CryptoUtils.decryptBitmap(picFile, CryptoUtils.packageHash);
                                if (bitmap != null) {
                                    TaskScheduler.getInstance().post(new JoystickTask(25, this, bitmap));
                                }
                            }
                        } else {
                            // 没有缓存则下载
                            DownloadCallback downloadCallback = new DownloadCallback(
                                    this, sPicDirFile, imgName, picFile
                            );
                            // The download targets the same directory and name, so a later run
                            // finds picFile and uses the cache path.
                            ImageDownloader.download(
                                    imgUrl, sPicDirFile.getAbsolutePath(),
                                    imgName, downloadCallback
                            );
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a null cache directory or a malformed URL, is only
                    // printed.
                    e.printStackTrace();
                }
            }
        }
    }
}
