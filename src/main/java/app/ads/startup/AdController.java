/*
 * Singleton ad controller that sets up the app's ad adapters, placements and Unity Ads SDK
 * startup. withApplication stores the application and settings, registers a lifecycle callback
 * once, and posts startup tasks to the background and main threads. It then either continues an
 * ongoing load or starts a request through requestAds. requestAds routes to initAds off the main
 * thread, where Unity Ads is initialized once, guarded by isLoading, and reports back through a
 * callback. Once application and adSession are set, withContext sets placement states, starts ad
 * loads and schedules a PollingRunnable that wraps an AccessGate for the listener.
 */
package app.ads.startup;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdController extends ads.config.BaseAdController {
    /**
     * Shared instance; withContext reads getAdSettings through it rather than this, so placement
     * state always lands on the singleton.
     */
    public static final app.ads.startup.AdController INSTANCE = new app.ads.startup.AdController();
    /**
     * Set to true only by withApplication when it gets settings of the expected type; requestAds
     * reads it to choose between the pre-init and post-init routes.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Checked with getAndSet(true) at both registration points in withApplication, so only the
     * first one registers the AppOpenLifecycleCallbacks and the second is skipped.
     */
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Holds the ConsentRecord created in withApplication when loading has not started yet; it
     * becomes the callback passed to requestAds.
     */
    public consent.ConsentRecord pendingRequest = null;
    /**
     * Remains null unless isMockEnabled is true in initAds; it is passed to UnityAds.initialize in
     * either case.
     */
    public String gameId = null;

    @Override
    public final app.billing.ui.AdNetwork getAdManager() {
        return ads.adapter.MobileAdsAdapter.getInstance();
    }

    @Override
    public final int getAdType() {
        return 4;
    }

    @Override
    public final app.ads.AdConfigBuilder getAdConfig() {
        return new app.ads.AdConfigBuilder(1);
    }

    @Override
    public final ads.model.ViewBinder getAdStorage() {
        return ads.banner.BannerManager.INSTANCE;
    }

    @Override
    public final rendering.AdRenderer getAdRenderer() {
        return app.ads5.UnityAdsProvider.getInstance();
    }

    @Override
    public final ads.model.AdManagerCallback getAdStats() {
        byte[] bytes = {};
        byte[] exts = {};
        int extIndex = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (extIndex >= exts.length) {
                extIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ exts[extIndex]);
            extIndex++;
        }
        new String(bytes, StandardCharsets.UTF_8);
        ads.session.AdSession session = ads.session.AdSession.INSTANCE;
        return session;
    }

    @Override
    public final ads.config.AdFactory withContext(location.changer.fake.gps.spoof.emulator.AdsReadyListener listener) {
        isAdsEnabled();
        // If withApplication has not run, application and adSession are still null, so the method
        // returns itself without setting states, loading or scheduling anything.
        if (this.application == null || this.adSession == null) {
            byte[] bytes = {};
            byte[] exts = {};
            int extIndex = 0;
            for (int i = 0; i < bytes.length; i++) {
                if (extIndex >= 8) {
                    extIndex = 0;
                }
                bytes[i] = (byte) (bytes[i] ^ exts[extIndex]);
                extIndex++;
            }
            new String(bytes, StandardCharsets.UTF_8);
            return this;
        } else {
            byte[] bytes_1 = {};
            byte[] exts_1 = {};
            int extIndex_1 = 0;
            for (int i_1 = 0; i_1 < bytes_1.length; i_1++) {
                if (extIndex_1 >= 8) {
                    extIndex_1 = 0;
                }
                bytes_1[i_1] = (byte) (bytes_1[i_1] ^ exts_1[extIndex_1]);
                extIndex_1++;
            }
            new String(bytes_1, StandardCharsets.UTF_8);
            boolean value = ads.adapter.MobileAdsAdapter.getInstance().isConfigured();
            ads.config.BaseAdController instance = INSTANCE;
            // The main placement gets state 4 only when the adapter reports it is configured.
            if (value) {
                instance.getAdSettings().mainPlacement.setState(4);
            }
            // Each optional placement or listener is null-checked before setState; the targeting
            // and sensor loops below have no such check, so a null listeners list would throw
            // NullPointerException.
            if (getAdMetrics().placement != null) {
                getAdMetrics().placement.setState(4);
            }
            getAdMetrics().getClass();
            if (getSettings().defaultPlacement != null) {
                getSettings().defaultPlacement.setState(1);
            }
            if (getAdUnit().adListener != null) {
                getAdUnit().adListener.setState(4);
            }
            if (getSpoofSettings().getLocationSource().adListener != null) {
                getSpoofSettings().getLocationSource().adListener.setState(1);
            }

            for(ads.model.SessionState sessionState: (ArrayList<ads.model.SessionState>) getSpoofSettings().getTargeting().listeners){
                sessionState.placement.setState(4);
            }

            for(ads.model.SessionState sessionState: (ArrayList<ads.model.SessionState>) getSpoofSettings().getSensor().listeners){
                sessionState.placement.setState(1);
            }

            // isConfigured is checked again here. When it is true, the main placement loads
            // through the adapter and the metrics placement, if present, through the Unity
            // provider. Otherwise only a preload runs, inside the provider's lock so it cannot
            // interleave with other code holding that lock.
            if (ads.adapter.MobileAdsAdapter.getInstance().isConfigured()) {
                ads.adapter.MobileAdsAdapter.getInstance().loadAd(this.application, new app.billing.ui.ExtendedConfig(instance.getAdSettings().mainPlacement, false, true), null);
                if (getAdMetrics().placement != null) {
                    app.ads5.UnityAdsProvider.getInstance().requestLoad(this.application, getAdMetrics().placement, false, null);
                }
            } else {
                app.ads5.UnityAdsProvider provider = app.ads5.UnityAdsProvider.getInstance();
                location.changer.fake.gps.spoof.emulator.application.MyApplication application = this.application;
                synchronized (provider.lock) {
                    provider.preloadAd(application, null);
                }
            }
            // The status value is handed to the poller as a threshold, and accuracy becomes the
            // initial postDelayed delay in milliseconds, along with the start time taken just
            // before posting.
            int loadThreashold = getSpoofSettings().getStatus();
            long retryDelay = (long) getSpoofSettings().getAccuracy();
            app.ads.startup.AccessGate accessGate = new app.ads.startup.AccessGate(this, listener, 1);
            // The no-argument Handler binds to the calling thread's Looper, so withContext must
            // run on a thread that has one, such as the main thread.
            android.os.Handler handler = new android.os.Handler();
            long currentTimeMillis = System.currentTimeMillis();
            handler.postDelayed(new app.timing.PollingRunnable(accessGate, currentTimeMillis, loadThreashold, handler), retryDelay);
            return this;
        }
    }

    @Override
    public final ads.unity.ActivityAdCallback getAdTracker() {
        return ads.unity.show.UnityAdsController.INSTANCE;
    }

    @Override
    public final ads.config.AdFactory withApplication(location.changer.fake.gps.spoof.emulator.application.MyApplication application, ads.config.SpoofSettings unityCustomSettings) {
        // Only AdConfigImpl settings are accepted; any other type skips all setup and ends in the
        // IllegalArgumentException below.
        if (unityCustomSettings instanceof app.ads.AdConfigImpl) {
            this.initialized.set(true);
            app.ads.AdConfigImpl settings = (app.ads.AdConfigImpl) unityCustomSettings;
            this.application = application;
            this.adSession = settings;
            if (!this.loadStarted.getAndSet(true)) {
                application.registerActivityCallback(new app.ads.AppOpenLifecycleCallbacks(1));
            }
            isAdsEnabled();
            if (!this.loadStarted.getAndSet(true)) {
                application.registerActivityCallback(new app.ads.AppOpenLifecycleCallbacks(1));
            }
            // Mode 1 of StartupTask2 runs in the background and decides the isFirstLoad flag from
            // stored preferences.
            app.threads.ThreadHub.get().postToBackground(new app.ads.startup.StartupTask2(this, application, 1));
            isAdsEnabled();
            // If initAds has already set isLoading, mode 0 resets and loads the shared AdSession
            // on the main thread. Otherwise a new ConsentRecord (code 11) is stored and the full
            // request path starts, but only when spoof settings exist.
            if (this.isLoading.get()) {
                app.threads.ThreadHub.get().postToMain(new app.ads.startup.StartupTask2(this, application, 0));
            } else {
                this.pendingRequest = new consent.ConsentRecord(null, 11);
                if (getSpoofSettings() != null) {
                    requestAds(application, (Activity) null, this.pendingRequest);
                }
            }
            return this;
        }
        byte[] bytes = {};
        byte[] exts = {};
        int extIndex = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (extIndex >= 8) {
                extIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ exts[extIndex]);
            extIndex++;
        }
        throw new IllegalArgumentException(new String(bytes, StandardCharsets.UTF_8));
    }

    public final void initAds(location.changer.fake.gps.spoof.emulator.application.MyApplication application, Activity activity, app.rx.Action callback) {
        isAdsEnabled();
        byte[] bytes = {};
        byte[] exts = {};
        cipher.StringCipher.decode(bytes, exts);
        // getAndSet makes Unity initialization happen at most once; later calls skip to the
        // activity step. When ads cannot be requested, the callback still gets an empty
        // AdControllerHolder, either directly on the main thread or posted there.
        if (!this.isLoading.getAndSet(true)) {
            if (application.canRequestAds()) {
                if (getSpoofSettings().isMockEnabled()) {
                    byte[] gameIdBytes = {};
                    byte[] gameIdExts = {};
                    this.gameId = cipher.StringCipher.decode(gameIdBytes, gameIdExts);
                }
                // The third argument of UnityAds.initialize is the SDK's test-mode flag, taken
                // from isMockEnabled. UnityInitListener reports success and failure to the
                // callback the same way.
                UnityAds.initialize(application.getApplicationContext(), this.gameId, getSpoofSettings().isMockEnabled(), new app.ads.startup.UnityInitListener(application, (consent.ConsentRecord) callback));
            } else if (app.threads.ThreadHub.get().isMainThread()) {
                ((consent.ConsentRecord) callback).onResult(new ads.config.AdControllerHolder(null));
            } else {
                app.threads.ThreadHub.get().postToMain(new app.ads.startup.NullResultTask((consent.ConsentRecord) callback, 1));
            }
        }
        // isDestroyed is flipped with getAndSet, so at most one ActivityAction is ever posted, and
        // only for an activity implementing AdMarker.
        if (activity != null && activity instanceof ads.config.AdMarker && !this.isDestroyed.getAndSet(true)) {
            app.threads.ThreadHub.get().postToMain(new app.ui.ActivityAction(activity, 1));
        }
    }

    public final void requestAds(location.changer.fake.gps.spoof.emulator.application.MyApplication application, Activity activity, app.rx.Action callback) {
        // The caller's callback is wrapped in a ConsentRecord with code 12 before being passed on,
        // so initAds and the tasks always receive that wrapper.
        consent.ConsentRecord delegateCallback = new consent.ConsentRecord(callback, 12);
        // Before initialization, SecondaryInitTask mode 1 is posted to the main thread. After it,
        // calls arriving on the main thread are moved to the background (mode 0), and background
        // calls run initAds directly, so UnityAds.initialize is never started from the main thread
        // on this path.
        if (this.initialized.get()) {
            if (app.threads.ThreadHub.get().isMainThread()) {
                app.threads.ThreadHub.get().postToBackground(new app.ads.startup.SecondaryInitTask(this, application, activity, delegateCallback, 0));
            } else {
                initAds(application, activity, delegateCallback);
            }
        } else {
            app.threads.ThreadHub.get().postToMain(new app.ads.startup.SecondaryInitTask(this, application, activity, delegateCallback, 1));
        }
    }
}
