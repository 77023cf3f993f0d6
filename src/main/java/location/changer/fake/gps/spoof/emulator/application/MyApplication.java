package location.changer.fake.gps.spoof.emulator.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;

import ads.config.AdControllerHolder;
import ads.config.AdFactory;
import app.ads.startup.AdsController;
import app.lifecycle.ActivityLifecycleDispatcher;
import app.lifecycle.ActivityLifecycleListener;
import app.lifecycle.AppConfig;
import app.update.UpdateManager;
import core.AppContextHolder;
import data.AdHolder;
import dispatch.DispatchRunnable;
import app.util.ActivityChecker;
import location.changer.fake.gps.spoof.emulator.AdsReadyListener;

/**
 * The app's Application: keeps the activity counts that ActivityLifecycleDispatcher updates (the
 * app state 0 created, 1 started, 2 resumed, 3 paused, 4 stopped, 5 destroyed) and starts the ads.
 */
public class MyApplication extends Application implements AdsReadyListener {
    public static MyApplication instance;
    public static Context appContext;
    public static int appState = -1;
    /** Set by the splash from the pref "start counting". */
    public static boolean countingStarted;

    /** Callbacks that get every Activity lifecycle event. */
    public final ArrayList<ActivityLifecycleListener> activityCallbacks = new ArrayList<>();
    /** Listeners told when the app comes to the foreground or goes to the background. */
    public final ArrayList appStateListeners = new ArrayList();
    public int activityCount;
    public int startCount;
    public int resumeCount;
    /** True until an activity is created again after all were destroyed. */
    public boolean firstCreate = true;
    /** True while no activity is started (the app is in the background). */
    public boolean firstStart = true;
    /** True while no activity is resumed (set again 700 ms after the last pause). */
    public boolean firstResume = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable pauseTask = new DispatchRunnable(this, 17);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(this));
        AdsController controller = AdsController.INSTANCE;
        AdControllerHolder.EMPTY_INSTANCE.delegate = controller;
        AdFactory factory = controller;
        factory.withApplication(this, controller.getAdConfig().buildConfig()).withContext(this);
        // The update prompt (remote key: the built-in one) waits for the remote settings fetched here.
        UpdateManager.instance.attach(this, new AdHolder(new AppContextHolder(this), "", null, null, null));
        AppConfig.fetchRemoteConfig();
    }

    /** The ads are preloaded; the splash moves on by itself (SplashPreDrawListener). */
    @Override
    public void onReady() {
    }

    public void registerActivityCallback(ActivityLifecycleListener callback) {
        activityCallbacks.add(callback);
    }

    public boolean canRequestAds() {
        return UserMessagingPlatform.getConsentInformation(this).canRequestAds();
    }

    /** Called after each stop: with no activity started once the pause was seen, the app is stopped. */
    public void onAllStopped() {
        if (startCount == 0 && firstResume) {
            firstStart = true;
            appState = 4;
        }
    }

    /** Called after each destroy: with no activity left once the app was stopped, it is destroyed. */
    public void onAllDestroyed() {
        if (activityCount == 0 && firstStart) {
            firstCreate = true;
            appState = 5;
        }
    }

    /** A VIP user sees no ads. */
    public static boolean isAdsDisabled() {
        return instance != null && ActivityChecker.isAdFree(instance);
    }

    public static boolean isInBackground() {
        return instance == null || instance.firstResume;
    }
}
