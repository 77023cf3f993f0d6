/*
 * Application-wide activity lifecycle listener with two jobs. When an activity that implements
 * AdMarker is created, it registers a SplashPreDrawListener on that activity's root view; when an
 * AppCompatActivity resumes, it may preload an ad. It counts activities from creation to
 * destruction and resets the preload interval when that count drops to zero. A preload starts only
 * if the time since the last one exceeds intervalMultiplier × 30 s, the activity class is not
 * excluded, the placement allows showing and the network is available; each preload records the
 * time and raises the multiplier by one.
 */
package app.ads;

import app.ads.startup.AdController;
import app.ads.startup.AdsController;

import app.ads.interstitial.InterstitialManager;

import app.ads5.UnityAdsProvider;

import ads.config.AdMarker;

import app.lifecycle.ActivityLifecycleListener;

import app.device.util.NetworkUtils;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

// Lifecycle callbacks that attach the splash pre-draw listener and preload ads when an activity resumes.
public final class AppOpenLifecycleCallbacks implements ActivityLifecycleListener {

    // 0 uses AdsController and InterstitialManager, any other value AdController and UnityAdsProvider
    public final int mode;

    /**
     * Time of the last preload in milliseconds; it starts at 0, so the first eligible resume
     * always passes the interval check.
     */
    public long lastShownMillis;

    /**
     * Raised in onActivityCreated and lowered in onActivityDestroyed, so it counts live activities
     * rather than started ones.
     */
    public int startedActivityCount;

    // the wait between preloads grows by 30 s per preload and resets once no activity is left
    public int intervalMultiplier;

    public AppOpenLifecycleCallbacks(int mode) {
        this.mode = mode;
        lastShownMillis = 0L;
        startedActivityCount = 0;
        intervalMultiplier = 1;
    }

    private void onStartedHook(Activity activity) {
    }

    private void onStoppedHook(Activity activity) {
    }

    /**
     * Mode 0 path of onActivityResumed. With a multiplier of 1 and the last preload 20 s ago, the
     * check 20000 > 30000 fails and nothing happens; at 31 s it passes, a preload starts, and the
     * next preload needs more than 60 s.
     */
    private void preloadOnResume(Activity activity) {
        AdsController.INSTANCE.isAdsEnabled();
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        long now = lastShownMillis;
        int activityCount = intervalMultiplier;
        // The multiplier is widened to long before the multiplication, so large counts cannot
        // overflow an int.
        if (currentTimeMillis - now > (long) activityCount * 30000L) {
            InterstitialManager exclusionList = InterstitialManager.getInstance();
            if (!exclusionList.createConfig().excludedActivities.contains(activity.getClass())) {
                InterstitialManager excludeController = InterstitialManager.getInstance();
                // Returning here leaves lastShownMillis and the multiplier untouched, so the next
                // resume tries again without an extra wait.
                if (excludeController.createConfig().placement == null || !excludeController.createConfig().placement.canShow(1)) {
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    return;
                }

                // The timing state changes as soon as a preload is started; whether the preload
                // succeeds is not checked here.
                lastShownMillis = System.currentTimeMillis();
                intervalMultiplier = activityCount + 1;
                InterstitialManager instance = InterstitialManager.getInstance();
                Context applicationContext = activity.getApplicationContext();
                // Preloading under the manager's lock keeps it from overlapping other code that
                // synchronizes on the same lock.
                synchronized (instance.lock) {
                    instance.preload(applicationContext, null);
                }
            }
        }
    }

    private void onCreatedHook(Activity activity,
                               Bundle bundle) {
    }

    private void onSaveStateHook(Activity activity,
                                 Bundle bundle) {
    }

    private void onPausedHook(Activity activity) {
    }

    private void onDestroyHook(Activity activity) {
    }

    private void onResumedHook(Activity activity) {
    }

    private void onPostResumedHook(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity,
                                  Bundle bundle) {
        switch (mode) {
            case 0:
                // Only activities marked with AdMarker get the listener; the mode is passed on so
                // the listener uses the matching controller.
                if (activity != null && activity instanceof AdMarker) {
                    View rootView = activity.getWindow()
                        .getDecorView()
                        .getRootView();
                    rootView.getViewTreeObserver()
                        .addOnPreDrawListener(new SplashPreDrawListener(rootView, activity, 0));
                }

                // Counted for every created activity, whether marked or not.
                ++startedActivityCount;
                return;
            default:
                if (activity != null && activity instanceof AdMarker) {
                    View rootView = activity.getWindow()
                        .getDecorView()
                        .getRootView();
                    rootView.getViewTreeObserver()
                        .addOnPreDrawListener(new SplashPreDrawListener(rootView, activity, 1));
                }

                ++startedActivityCount;
                return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A count of zero or below resets the wait to 30 s, so a fresh session can preload as soon
        // as 30 s have passed since the last preload.
        --startedActivityCount;
        int startedCount = startedActivityCount;
        if (startedCount <= 0) {
            intervalMultiplier = 1;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        int mode = this.mode;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (mode) {
            case 0:
                preloadOnResume(activity);
                return;
            default: {
                AdController.INSTANCE.isAdsEnabled();
                // Same rules as preloadOnResume, but using UnityAdsProvider and the placement
                // check value 4; the int multiplier times the long literal 30000L yields a long
                // product.
                if (activity instanceof AppCompatActivity
                        && System.currentTimeMillis() - lastShownMillis > intervalMultiplier * 30000L
                        && !UnityAdsProvider.getInstance().createConfig().excludedActivities.contains(activity.getClass())) {
                    UnityAdsProvider provider = UnityAdsProvider.getInstance();
                    if (provider.createConfig().placement != null && provider.createConfig().placement.canShow(4)) {
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            // Updated before the preload call, as in mode 0, with the multiplier
                            // raised by one.
                            lastShownMillis = System.currentTimeMillis();
                            intervalMultiplier++;
                            UnityAdsProvider instance = UnityAdsProvider.getInstance();
                            Context applicationContext = activity.getApplicationContext();
                            synchronized (instance.lock) {
                                instance.preloadAd(applicationContext, null);
                            }
                        }
                    }
                }

                return;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle bundle) {
        int mode = this.mode;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int mode = this.mode;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int mode = this.mode;
    }
}
