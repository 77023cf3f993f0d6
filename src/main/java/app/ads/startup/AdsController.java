/*
 * A singleton controller that drives the primary ad network from app start to SDK initialization.
 * withApplication stores the application and settings, registers the app-open lifecycle callbacks
 * once and queues StartupTask jobs on ThreadHub. loadOrInit and initializeAds run Mobile Ads
 * initialization behind the inherited isLoading flag and report to a ConsentRecord. withContext
 * marks every known placement, starts loading and polls an AccessGate. The overridden getters hand
 * the base class the singletons of this stack. Atomic flags carry the shared state between these
 * paths.
 */
package app.ads.startup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import exclusion.ActivityExclusionList;
import ads.model.AdManagerCallback;
import ads.bridge.BannerAdManager;
import ads.config.AdFactory;
import ads.config.AdMarker;
import ads.config.BaseAdController;
import ads.config.SpoofSettings;
import rendering.AdRenderer;
import ads.model.SessionState;
import ads.model.ViewBinder;
import network.NetworkConfig;
import ads.primary.PrimaryAdNetwork;
import ads.unity.ActivityAdCallback;
import ads.unity.TimeoutConfig;

import app.rx.Action;
import app.ads.AdConfigBuilder;
import app.ads.AdConfigImpl;
import app.ads.AppOpenLifecycleCallbacks;
import app.ads.display.AppOpenManager;
import app.ads.interstitial.InterstitialManager;
import app.billing.AdPlacement;
import app.billing.ui.AdNetwork;
import app.billing.ui.ExtendedConfig;
import app.callbacks.DispatchCallback;
import consent.ConsentRecord;
import app.dispatch.TaskRunnable;
import app.reward.RewardAdManager;
import app.threads.ThreadHub;
import app.timing.PollingRunnable;
import app.ui.ActivityAction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.AdsReadyListener;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class AdsController extends BaseAdController {
    /**
     * The single instance that AccessGate and withContext read placements from.
     */
    public static final AdsController INSTANCE = new AdsController();
    public ConsentRecord consentCallback = null;
    public final String tag = AdsController.class.getSimpleName();
    /**
     * Set by withApplication. loadOrInit reads it to pick the thread on which initializeAds runs.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Ensures AppOpenLifecycleCallbacks is registered at most once, although withApplication tries
     * at two points.
     */
    public final AtomicBoolean requested = new AtomicBoolean(false);

    @Override
    public final AdNetwork getAdManager() {
        return PrimaryAdNetwork.getInstance();
    }

    @Override
    public final int getAdType() {
        return 1;
    }

    @Override
    public final AdConfigBuilder getAdConfig() {
        return new AdConfigBuilder(0);
    }

    @Override
    public final ViewBinder getAdStorage() {
        return BannerAdManager.instance;
    }

    @Override
    public final AdRenderer getAdRenderer() {
        return InterstitialManager.getInstance();
    }

    @Override
    public final AdManagerCallback getAdStats() {
        return AppOpenManager.INSTANCE;
    }

    /**
     * Before withApplication has stored an application, this only returns itself. It needs the
     * application to start loads.
     */
    @Override
    public final AdFactory withContext(AdsReadyListener listener) {
        isAdsEnabled();
        if (this.application == null) {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            // Every known placement gets state 1 before any load starts: main (only if the network
            // is enabled), metrics, default, ad-unit listener, privacy listener, each targeting
            // session and each format session.
            boolean enabled = PrimaryAdNetwork.getInstance().isEnabled();
            BaseAdController controller = AdsController.INSTANCE;
            if (enabled) {
                PrimaryAdNetwork.getInstance().getClass();
                controller.getAdSettings().mainPlacement.setState(1);
            }
            if (getAdMetrics().placement != null) {
                getAdMetrics().placement.setState(1);
            }
            getAdMetrics().getClass();
            if (getSettings().defaultPlacement != null) {
                getSettings().defaultPlacement.setState(1);
            }
            if (getAdUnit().adListener != null) {
                getAdUnit().adListener.setState(1);
            }
            if (getPrivacy().adListener != null) {
                getPrivacy().adListener.setState(1);
            }
            for (SessionState sessionState : (ArrayList<SessionState>) getSpoofSettings().getTargeting().listeners) {
                sessionState.placement.setState(1);
            }
            for (SessionState sessionState : (ArrayList<SessionState>) getFormats().listeners) {
                sessionState.placement.setState(1);
            }
            if (PrimaryAdNetwork.getInstance().isEnabled()) {
                PrimaryAdNetwork network = PrimaryAdNetwork.getInstance();
                MyApplication myApplication = this.application;
                network.getClass();
                AdPlacement mainSlot = controller.getAdSettings().mainPlacement;
                // Loads the main placement through the primary network. The metrics placement is
                // requested through InterstitialManager only when present.
                network.load(myApplication, new ExtendedConfig(mainSlot, false, true), null);
                if (getAdMetrics().placement != null) {
                    InterstitialManager.getInstance().requestLoad(this.application, getAdMetrics().placement, false, null);
                }
            } else {
                InterstitialManager interstitialManager = InterstitialManager.getInstance();
                MyApplication myApplication = this.application;
                // The preload runs under InterstitialManager's own lock, so it does not interleave
                // with other code synchronizing on that lock.
                synchronized (interstitialManager.lock) {
                    interstitialManager.preload(myApplication, null);
                }
            }
            // accuracy is the delay in milliseconds before the first poll, because postDelayed
            // takes milliseconds. status goes unchanged into PollingRunnable together with the
            // start time.
            int status = getSpoofSettings().getStatus();
            int accuracy = getSpoofSettings().getAccuracy();
            AccessGate accessGate = new AccessGate(this, listener, 0);
            // The no-argument Handler binds to the calling thread's Looper, so withContext must
            // run on a Looper thread such as main; otherwise Android throws RuntimeException.
            Handler handler = new Handler();
            long currentTimeMillis = System.currentTimeMillis();
            handler.postDelayed(new PollingRunnable(accessGate, currentTimeMillis, status, handler), accuracy);
        }
        return this;
    }

    @Override
    public final ActivityAdCallback getAdTracker() {
        return RewardAdManager.instance;
    }

    /**
     * Takes the application and an AdConfigImpl and schedules background startup work. started
     * becomes true even if the type check below then throws.
     */
    @Override
    public final AdFactory withApplication(MyApplication myApplication, SpoofSettings spoofSettings) {
        this.started.set(true);
        // Settings of any other type are rejected with IllegalArgumentException before the
        // application or session is stored.
        if (!(spoofSettings instanceof AdConfigImpl)) {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            String message = new String(data, charset);
            throw new IllegalArgumentException(message);
        }
        AdConfigImpl adConfigImpl = (AdConfigImpl) spoofSettings;
        this.application = myApplication;
        this.adSession = adConfigImpl;
        if (!this.requested.getAndSet(true)) {
            myApplication.registerActivityCallback(new AppOpenLifecycleCallbacks(0));
        }
        isAdsEnabled();
        // requested is already true from the first getAndSet, so this block never registers a
        // second time.
        if (!this.requested.getAndSet(true)) {
            myApplication.registerActivityCallback(new AppOpenLifecycleCallbacks(0));
        }
        // StartupTask mode 1 computes the isFirstLoad sampling, and mode 2 restores the persisted
        // timestamp. Both run in the background.
        ThreadHub.get().postToBackground(new StartupTask(this, myApplication, 1));
        isAdsEnabled();
        ThreadHub.get().postToBackground(new StartupTask(this, myApplication, 2));
        // If initialization is already under way, the app-open callbacks are attached on the main
        // thread through StartupTask mode 0. Otherwise a TaskRunnable with DispatchCallback 10
        // runs in the background.
        if (this.isLoading.get()) {
            ThreadHub.get().postToMain(new StartupTask(this, myApplication, 0));
        } else {
            DispatchCallback dispatchCallback = new DispatchCallback(10, this, myApplication);
            ThreadHub.get().postToBackground(new TaskRunnable(this, myApplication, dispatchCallback, 6));
        }
        return this;
    }

    /**
     * Runs the SDK initialization at most once per process, because isLoading.getAndSet(true) lets
     * only the first caller through. Later calls only reach the activity step at the end. action
     * must be a ConsentRecord, or the casts throw ClassCastException.
     */
    public final void initializeAds(MyApplication myApplication, Activity activity, Action action) {
        isAdsEnabled();
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        if (!this.isLoading.getAndSet(true)) {
            // When the application reports that ad requests are not allowed, the callback receives
            // an AdControllerHolder(null) on the main thread through NullResultTask mode 1.
            if (myApplication.canRequestAds()) {
                // Only while the spoof settings report running does a child-directed request
                // configuration get applied before initialize.
                if (getSpoofSettings().isRunning()) {
                    RequestConfiguration.Builder builder = new RequestConfiguration.Builder()
                            .setTagForChildDirectedTreatment(1);
                    byte[] rating = {45};
                    byte first = rating[0];
                    rating[0] = (byte) ((new byte[]{})[0] ^ first);
                    MobileAds.setRequestConfiguration(builder.setMaxAdContentRating(new String(rating, charset)).build());
                }
                try {
                    Context applicationContext = myApplication.getApplicationContext();
                    // Completion is relayed through MobileAdsInitListener. A thrown exception is
                    // logged and answered with NullResultTask mode 0, so the callback still gets a
                    // result.
                    MobileAds.initialize(applicationContext, new MobileAdsInitListener(this, (ConsentRecord) action));
                } catch (Exception e) {
                    e.printStackTrace();
                    ThreadHub.get().postToMain(new NullResultTask((ConsentRecord) action, 0));
                }
            } else {
                ThreadHub.get().postToMain(new NullResultTask((ConsentRecord) action, 1));
            }
        }
        // isDestroyed lets only the first AdMarker activity seen here get an ActivityAction posted
        // to the main thread.
        if (activity != null && (activity instanceof AdMarker) && !this.isDestroyed.getAndSet(true)) {
            ThreadHub.get().postToMain(new ActivityAction(activity, 1));
        }
    }

    public final NetworkConfig getFormats() {
        return getSpoofSettings().getSensor();
    }

    public final TimeoutConfig getPrivacy() {
        return getSpoofSettings().getLocationSource();
    }

    /**
     * Wraps the caller's action in a new ConsentRecord with code 11 and always ends in
     * initializeAds. If started is set and this is the main thread, the call hops to the
     * background. If started is set and this is another thread, it runs directly. If started is
     * not set, it is posted to the main thread.
     */
    public final void loadOrInit(MyApplication myApplication, Activity activity, Action action) {
        ConsentRecord consentRecord = new ConsentRecord((ConsentRecord) action, 11);
        if (this.started.get()) {
            if (ThreadHub.get().isMainThread()) {
                ThreadHub.get().postToBackground(new ConsentInitTask(this, myApplication, activity, consentRecord, 0));
                return;
            } else {
                initializeAds(myApplication, activity, consentRecord);
                return;
            }
        }
        ThreadHub.get().postToMain(new ConsentInitTask(this, myApplication, activity, consentRecord, 1));
    }
}
