/*
 * A Runnable that calls AdController.initAds with the captured application, activity and
 * ConsentRecord. The mode value does not change what it does.
 */
package app.ads.startup;

import android.app.Activity;

import consent.ConsentRecord;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class SecondaryInitTask implements Runnable {
    public final int mode;
    public final AdController controller;
    public final MyApplication application;
    public final Activity activity;
    public final ConsentRecord callback;

    public SecondaryInitTask(AdController adController, MyApplication myApplication, Activity activity, ConsentRecord consentRecord, int mode) {
        this.mode = mode;
        this.controller = adController;
        this.application = myApplication;
        this.activity = activity;
        this.callback = consentRecord;
    }

    @Override
    public final void run() {
        // Both branches are identical, so any mode value makes the same initAds call.
        switch (this.mode) {
            case 0:
                ConsentRecord callback = this.callback;
                this.controller.initAds(this.application, this.activity, callback);
                return;
            default:
                ConsentRecord callback2 = this.callback;
                this.controller.initAds(this.application, this.activity, callback2);
                return;
        }
    }
}
