package app.ads.startup;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdController extends ads.config.BaseAdController {
    public static final app.ads.startup.AdController INSTANCE = new app.ads.startup.AdController();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
    public callbacks.StartupCallback pendingRequest = null;
    public String gameId = null;

    @Override
    public final app.ads4.AdManager getAdManager() {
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
    public final ads.render.AdRenderer getAdRenderer() {
        return app.ads5.UnityAdsProvider.getInstance();
    }

    @Override
    public final ads.tracking.AdManagerCallback getAdStats() {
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
    public final ads.config.AdFactory withContext(location.changer.fake.gps.spoof.emulator.LoadListener listener) {
        prepare();
        if (this.application == null || this.adSession == null) {
            byte[] bytes = {};
            byte[] exts = {};
            int extIndex = 0;
            for (int i = 0; i < 80; i++) {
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
            for (int i_1 = 0; i_1 < 25; i_1++) {
                if (extIndex_1 >= 8) {
                    extIndex_1 = 0;
                }
                bytes_1[i_1] = (byte) (bytes_1[i_1] ^ exts_1[extIndex_1]);
                extIndex_1++;
            }
            new String(bytes_1, StandardCharsets.UTF_8);
            boolean value = ads.adapter.MobileAdsAdapter.getInstance().isConfigured();
            ads.config.BaseAdController instance = INSTANCE;
            if (value) {
                instance.getDefaultSettings().mainPlacement.setAdType(4);
            }
            if (getAdMetrics().placement != null) {
                getAdMetrics().placement.setAdType(4);
            }
            getAdMetrics().getClass();
            if (getAdConfig3().placement != null) {
                getAdConfig3().placement.setAdType(1);
            }
            if (getAdUnit().placement != null) {
                getAdUnit().placement.setAdType(4);
            }
            if (getAdConfig2().getAdSettings().placement != null) {
                getAdConfig2().getAdSettings().placement.setAdType(1);
            }

            for(ads.model.SessionState sessionState: (ArrayList<ads.model.SessionState>) getAdConfig2().getPrimaryList().items){
                sessionState.owner.setAdType(4);
            }

            for(ads.model.SessionState sessionState: (ArrayList<ads.model.SessionState>) getAdConfig2().getSecondaryList().items){
                sessionState.owner.setAdType(1);
            }

            if (ads.adapter.MobileAdsAdapter.getInstance().isConfigured()) {
                ads.adapter.MobileAdsAdapter.getInstance().loadAd(this.application, new app.billing.ui.ExtendedConfig(instance.getDefaultSettings().mainPlacement, false, true));
                if (getAdMetrics().placement != null) {
                    app.ads5.UnityAdsProvider.getInstance().preloadPlacement(this.application, getAdMetrics().placement);
                }
            } else {
                app.ads5.UnityAdsProvider provider = app.ads5.UnityAdsProvider.getInstance();
                location.changer.fake.gps.spoof.emulator.application.MyApplication application = this.application;
                synchronized (provider.lock) {
                    provider.preloadAd(application, null);
                }
            }
            int loadThreashold = getAdConfig2().getRetryCount();
            long retryDelay = (long) getAdConfig2().getRetryDelay();
            app.ads.startup.AccessGate accessGate = new app.ads.startup.AccessGate(this, listener, 1);
            android.os.Handler handler = new android.os.Handler();
            long currentTimeMillis = System.currentTimeMillis();
            handler.postDelayed(new retry.RetryRunnable(accessGate, currentTimeMillis, loadThreashold, handler), retryDelay);
            return this;
        }
    }

    @Override
    public final ads.unity.ActivityAdCallback getAdTracker() {
        return ads.unity.show.UnityAdsController.INSTANCE;
    }

    @Override
    public final ads.config.AdFactory withApplication(location.changer.fake.gps.spoof.emulator.application.MyApplication application, ads.config.SpoofSettings unityCustomSettings) {
        if (unityCustomSettings instanceof ads.settings.AlternateAdConfig) {
            this.initialized.set(true);
            ads.settings.AlternateAdConfig settings = (ads.settings.AlternateAdConfig) unityCustomSettings;
            this.application = application;
            this.adSession = settings;
            if (!this.loadStarted.getAndSet(true)) {
                application.addLifecycleListener(new app.ads.AppOpenLifecycleCallbacks(1));
            }
            prepare();
            if (!this.loadStarted.getAndSet(true)) {
                application.addLifecycleListener(new app.ads.AppOpenLifecycleCallbacks(1));
            }
            threading.TaskDispatcher.getInstance().postToBackground(new app.ads.startup.StartupTask2(this, application, 1));
            prepare();
            if (this.isLoading.get()) {
                threading.TaskDispatcher.getInstance().postDeferred(new app.ads.startup.StartupTask2(this, application, 0));
            } else {
                this.pendingRequest = new callbacks.StartupCallback(11);
                if (getAdConfig2() != null) {
                    requestAds(application, (Activity) null, this.pendingRequest);
                }
            }
            return this;
        }
        byte[] bytes = {};
        byte[] exts = {};
        int extIndex = 0;
        for (int i = 0; i < 39; i++) {
            if (extIndex >= 8) {
                extIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ exts[extIndex]);
            extIndex++;
        }
        throw new IllegalArgumentException(new String(bytes, StandardCharsets.UTF_8));
    }

    public final ads.tracking.ExclusionList getAdConfig3() {
        return getAdConfig2().getExclusions();
    }

    public final void initAds(location.changer.fake.gps.spoof.emulator.application.MyApplication application, Activity activity, ads.result.ResultCallback callback) {
        prepare();
        byte[] bytes = {};
        byte[] exts = {};
        crypto.StringCipher.decrypt(bytes, exts);
        if (!this.isLoading.getAndSet(true)) {
            if (application.canRequestAds()) {
                getAdConfig2().refresh();
                if (getAdConfig2().isTestMode()) {
                    byte[] gameIdBytes = {};
                    byte[] gameIdExts = {};
                    this.gameId = crypto.StringCipher.decrypt(gameIdBytes, gameIdExts);
                }
                UnityAds.initialize(application.getApplicationContext(), this.gameId, getAdConfig2().isTestMode(), new app.ads.startup.UnityInitListener(application, (consent.ConsentRecord) callback));
            } else if (threading.TaskDispatcher.getInstance().isMainThread()) {
                ((consent.ConsentRecord) callback).onResult(new ads.config.AdControllerHolder(null));
            } else {
                threading.TaskDispatcher.getInstance().postToMain(new dispatch.DispatchRunnable((consent.ConsentRecord) callback, 6));
            }
        }
        if (activity != null && activity instanceof ads.config.AdMarker && !this.isDestroyed.getAndSet(true)) {
            threading.TaskDispatcher.getInstance().postToMain(new ui.ActivityTask(activity, 2));
        }
    }

    public final void requestAds(location.changer.fake.gps.spoof.emulator.application.MyApplication application, Activity activity, ads.result.ResultCallback callback) {
        consent.ConsentRecord delegateCallback = new consent.ConsentRecord((callbacks.StartupCallback) callback, 12);
        if (this.initialized.get()) {
            if (threading.TaskDispatcher.getInstance().isMainThread()) {
                threading.TaskDispatcher.getInstance().postToBackground(new app.ads.startup.AdRequestTask(this, application, activity, delegateCallback, 0));
            } else {
                initAds(application, activity, delegateCallback);
            }
        } else {
            threading.TaskDispatcher.getInstance().postDeferred(new app.ads.startup.AdRequestTask(this, application, activity, delegateCallback, 1));
        }
    }
}
