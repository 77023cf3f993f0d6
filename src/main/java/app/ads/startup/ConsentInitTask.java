/*
 * A Runnable that AdsController.loadOrInit posts to run initializeAds on another thread. It
 * captures the application, activity and wrapped ConsentRecord, because they are needed when the
 * task runs.
 */
package app.ads.startup;

import android.app.Activity;

import consent.ConsentRecord;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class ConsentInitTask implements Runnable {
    public final int mode;
    public final AdsController controller;
    public final MyApplication application;
    public final Activity activity;
    public final ConsentRecord callback;

    public ConsentInitTask(AdsController adsController, MyApplication myApplication, Activity activity, ConsentRecord consentRecord, int mode) {
        this.mode = mode;
        this.controller = adsController;
        this.application = myApplication;
        this.activity = activity;
        this.callback = consentRecord;
    }

    @Override
    public final void run() {
        // Both values make the same call. loadOrInit passes 0 for the background hop and 1 for the
        // main-thread hop.
        switch (this.mode) {
            case 0:
                ConsentRecord callback = this.callback;
                this.controller.initializeAds(this.application, this.activity, callback);
                return;
            default:
                ConsentRecord callback2 = this.callback;
                this.controller.initializeAds(this.application, this.activity, callback2);
                return;
        }
    }
}
