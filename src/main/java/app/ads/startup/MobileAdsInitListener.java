/*
 * Receives the Mobile Ads initialization result and passes it on. It posts CallbackTask 14 with
 * the ConsentRecord and the InitializationStatus to the main thread, so the callback does not run
 * on the SDK's calling thread.
 */
package app.ads.startup;

import consent.ConsentRecord;
import app.dispatch.CallbackTask;
import app.threads.ThreadHub;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final AdsController controller;
    public final ConsentRecord callback;

    public MobileAdsInitListener(AdsController adsController, ConsentRecord consentRecord) {
        this.controller = adsController;
        this.callback = consentRecord;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        this.controller.getClass();
        ThreadHub.get().postToMain(new CallbackTask(14, this.callback, initializationStatus));
    }
}
