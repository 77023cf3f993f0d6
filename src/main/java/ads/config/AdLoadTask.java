/*
 * Runnable that the manager posts after the placement timeout to show an ad once the app is
 * usable. Each run checks the weak context, then either reposts itself with the same delay while
 * the app is in the background or offline, or clears the request's loaded flag, drops its own
 * entry from the manager's pending tasks and calls showAd with the application context. Both key
 * fields hold the same key given to the constructor.
 */
package ads.config;

import android.content.Context;

import app.device.util.NetworkUtils;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import app.billing.AdPlacement;
import app.scheduler.TaskScheduler;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class AdLoadTask implements Runnable {
    public final AdRequestManager manager;
    public final Object adKey;
    public final WeakReference<Context> contextRef;
    public final AdLoadCallback2 callback;
    public final AdFlags request;
    public final Object taskKey;

    public AdLoadTask(AdLoadCallback2 adEventListener, AdRequestManager adRequestManager, AdFlags adFlags, Object key, WeakReference<Context> contextReference) {

        this.manager = adRequestManager;
        this.adKey = key;
        this.contextRef = contextReference;
        this.callback = adEventListener;
        this.request = adFlags;
        this.taskKey = key;
    }

    @Override
    public final void run() {

        // A collected context ends the retry loop: the task is neither reposted nor removed from
        // the manager's pending map.
        if (this.contextRef.get() == null) {
            return;
        }
        MyApplication application = AdControllerHolder.EMPTY_INSTANCE.getApplication();
        // Being in the background only blocks the show when the holder has an application; a
        // missing network blocks it either way.
        if ((application != null && MyApplication.isInBackground()) || !NetworkUtils.isNetworkAvailable(this.contextRef.get())) {
            // decodes a masked message whose result is not used
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            // Retry: if getTimeout returns 5000, the task runs again every 5 s until the app is
            // foreground and online, keeping its entry in pendingTasks so cancelTask can still
            // stop it.
            TaskScheduler.getInstance().postDelayed(this, this.manager.getTimeout((AdPlacement) this.request.placement));
        } else {
            // decodes a masked message whose result is not used
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            this.request.loaded = false;
            // Removes this task's entry so a later loadAd under the same key starts with no
            // pending task.
            this.manager.cancelTask(this.taskKey);
            this.manager.showAd(this.contextRef.get().getApplicationContext(), this.request, this.callback);
        }
    }
}
