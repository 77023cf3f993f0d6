/*
 * A lifecycle Callback that StartupTask's timestamp mode registers with AppConfig after it
 * restores the stored timestamp. onStarted posts CallbackTask 15 to the background with this
 * callback and the application.
 */
package app.ads.startup;

import ads.config.BaseAdController;
import app.dispatch.CallbackTask;
import app.lifecycle.Callback;
import app.threads.ThreadHub;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class DeferredTask implements Callback {
    public final BaseAdController controller;
    public final MyApplication application;

    public DeferredTask(BaseAdController adsController, MyApplication myApplication) {
        this.controller = adsController;
        this.application = myApplication;
    }

    @Override
    public final void onReady() {
        String tag = this.controller.getClass().getSimpleName();
        byte[] data = {};
        byte[] key = {};
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < dataLength) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public final void onStarted() {
        // ThreadHub's background queue keeps this work off the thread that delivered onStarted.
        ThreadHub.get().postToBackground(new CallbackTask(15, this, this.application));
    }
}
