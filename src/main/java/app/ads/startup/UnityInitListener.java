/*
 * Receives the Unity Ads initialization result requested by initAds and, on success or failure
 * alike, gives the ConsentRecord callback an empty AdControllerHolder on the main thread. It does
 * so directly when already on the main thread, otherwise through an InitCallbackTask.
 */
package app.ads.startup;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final consent.ConsentRecord callback;
    public final location.changer.fake.gps.spoof.emulator.application.MyApplication application;

    public UnityInitListener(location.changer.fake.gps.spoof.emulator.application.MyApplication application, consent.ConsentRecord callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete() {
        consent.ConsentRecord consentRecord = this.callback;
        // shouldApiWaitForInit holds whether the current thread is the main thread; when true the
        // callback runs inline instead of being posted.
        boolean shouldApiWaitForInit = app.threads.ThreadHub.get().isMainThread();
        location.changer.fake.gps.spoof.emulator.application.MyApplication application = this.application;
        if (shouldApiWaitForInit) {
            application.canRequestAds();
            consentRecord.onResult(new ads.config.AdControllerHolder(null));
            return;
        }
        app.threads.ThreadHub.get().postToMain(new app.ads.startup.InitCallbackTask(consentRecord, application, 0));
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        consent.ConsentRecord consentRecord = this.callback;
        boolean shouldApiWaitForInit = app.threads.ThreadHub.get().isMainThread();
        location.changer.fake.gps.spoof.emulator.application.MyApplication application = this.application;
        if (shouldApiWaitForInit) {
            application.canRequestAds();
            consentRecord.onResult(new ads.config.AdControllerHolder(null));
            return;
        }
        app.threads.ThreadHub.get().postToMain(new app.ads.startup.InitCallbackTask(consentRecord, application, 1));
    }
}
