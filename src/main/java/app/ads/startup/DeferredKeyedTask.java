/*
 * A lifecycle Callback that StartupTask mode 1 registers with AppConfig, carrying the two
 * preference keys used for the isFirstLoad sampling. onStarted posts a SwitchTask in mode 1 to the
 * background with the application and both keys.
 */
package app.ads.startup;

import ads.config.BaseAdController;
import app.dispatch2.SwitchTask;
import app.lifecycle.Callback;
import app.threads.ThreadHub;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class DeferredKeyedTask implements Callback {
    public final BaseAdController controller;
    public final MyApplication application;
    /**
     * The key under which the sampling threshold is read in StartupTask.
     */
    public final String key;
    /**
     * The key under which the persisted random sample is stored in StartupTask.
     */
    public final String value;

    public DeferredKeyedTask(BaseAdController adsController, MyApplication myApplication, String key, String value) {
        this.controller = adsController;
        this.application = myApplication;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onReady() {
        String tag = this.controller.getClass().getSimpleName();
        byte[] data = {};
        byte[] cipherKey = {};
        int dataLength = data.length;
        int keyLength = cipherKey.length;
        int i = 0;
        int k = 0;
        while (i < dataLength) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= cipherKey[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public final void onStarted() {
        // The work runs off the calling thread through ThreadHub's background queue.
        ThreadHub.get().postToBackground(new SwitchTask(this, this.application, this.key, this.value, 1));
    }
}
