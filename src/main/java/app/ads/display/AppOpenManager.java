/*
 * Keeps one shared manager that loads and shows app-open ads for a single placement format,
 * numbered 1. attachCallbacks hooks the manager into the application's activity and app-state
 * listeners and starts a first load. Show requests go through requestShow, which picks a path from
 * the executor's type and may wait behind a progress dialog before it reaches showAd(Activity,
 * ...). That method runs a chain of checks and either shows the cached AppOpenAd or reports
 * failure and asks for a reload. Loads go through showAd(Context, ...), which under the inherited
 * lock either serves an ad that is already loaded, parks the listener behind a load in flight, or
 * marks the placement as loading and posts a LoadRunnable.
 */
package app.ads.display;

import ads.config.AdStrings;
import app.ads.startup.AdsController;

import ads.base.AdAdapterBase;

import app.ads.base.AdLoader;

import ads.config.AdControllerHolder;
import ads.config.AdEligibility;
import ads.config.AdFlags;

import ads.model.DelegateHolder;

import app.billing.AdEventHandler;
import app.billing.AdPlacement;

import app.ads.interstitial.InterstitialShowCallback;
import app.ads.interstitial.FullScreenAdCallback;
import app.ads.interstitial.LoadRunnable;

import ads.config.AdListener2;
import app.ads.dialog.AdExecutor;
import ads.core.AdHolder;
import ads.callback.ActivityCallback;
import ads.model.AdManagerCallback;
import ads.unity.AdRequestConfig;

import ads.config.AdLoadCallback2;

import cache.AdCacheConfig;

import app.util.ActivityChecker;

import app.scheduler.TaskScheduler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class AppOpenManager extends AdLoader implements AdManagerCallback {
    /**
     * The single shared instance. The lifecycle and app-state listeners registered in
     * attachCallbacks hold this object.
     */
    public static final AppOpenManager INSTANCE = new AppOpenManager();
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final AtomicBoolean isShowingAd = new AtomicBoolean(false);
    /**
     * The second constructor argument picks the task's role. Here 0 is used, while timeoutTask and
     * dismissTask use 1 and 2.
     */
    public final AdCheckTask loadTimeoutTask = new AdCheckTask(this, 0);
    /**
     * Set to false by attachCallbacks, by each showAd refusal that reaches it and before each load
     * is posted. While it is true, showAd refuses with failure.
     */
    public boolean loading = false;
    /**
     * A weak reference, so keeping the activity here never stops it from being collected. Readers
     * must check both the reference and get() for null.
     */
    public WeakReference currentActivity = null;
    public WeakReference lastActivity = null;
    /**
     * Reset to 1 by attachCallbacks.
     */
    public int orientation = 1;
    public long loadTimeMillis = 0;
    /**
     * Holds the latest AdExecutor passed to requestShow. The reference is weak, so it may be
     * cleared once the caller drops the executor.
     */
    public WeakReference pendingRequest = null;
    public final AdCheckTask timeoutTask = new AdCheckTask(this, 1);
    public final ActivityLifecycleHandler lifecycleCallback = new ActivityLifecycleHandler(this, 0);
    public StyledDialog promoDialog = null;
    public StyledDialog dialog = null;
    /**
     * Cleared when requestShow refuses because of the time gate.
     */
    public boolean isAdPending = false;
    public boolean pendingDismiss = false;
    public final HashMap adCache = new HashMap();
    public final AdCheckTask dismissTask = new AdCheckTask(this, 2);
    /**
     * Added to the application's appStateListeners in attachCallbacks.
     */
    public final DismissListener appStateListener = new DismissListener(this, 0);

    /**
     * Returns false when no activity is tracked, when its reference has been cleared, when it is
     * the SDK's own AdActivity (an ad is already on screen), or when its class is in the settings'
     * excludedActivities. Otherwise it returns true.
     */
    public final boolean isShowableActivity() {
        return (this.currentActivity == null || currentActivity.get() == null || (currentActivity.get() instanceof AdActivity) || AdsController.INSTANCE.getSettings().excludedActivities.contains(((Activity) currentActivity.get()).getClass())) ? false : true;
    }

    public final void attachCallbacks(MyApplication myApplication, AdPlacement adPlacement) {
        // Resets the per-session state before listeners are re-registered.
        this.loading = false;
        this.orientation = 1;
        this.loadTimeMillis = 0L;
        // The listeners are final fields, so removing them before adding means a repeated call
        // re-registers the same instances and does not leave a second copy in appStateListeners.
        myApplication.activityCallbacks.remove(this.lifecycleCallback);
        myApplication.appStateListeners.remove(this.appStateListener);
        myApplication.registerActivityCallback(this.lifecycleCallback);
        myApplication.appStateListeners.add(this.appStateListener);
        // Starts a first load at once with forceReload false and no callback, so an ad can be
        // cached before any show request.
        requestLoad(myApplication.getApplicationContext(), adPlacement, false, null);
        AdsController adsController = AdsController.INSTANCE;
        // Installs this manager's DelegateHolder as the resume callback only when resumeMode is
        // not -1 and no callback is set yet. A callback set elsewhere is left in place.
        if (adsController.getSettings().resumeMode != -1 && adsController.getSettings().resumeCallback == null) {
            adsController.getSettings().resumeCallback = new DelegateHolder(this, 11);
        }
    }

    @Override
    public final boolean isAdReady(AdPlacement adPlacement) {
        // Ready only when a holder is cached for the placement, its format-1 state is 1 and it has
        // not expired. A state of 0 (load in flight) therefore counts as not ready.
        return (getListener(adPlacement) == null || adPlacement.getState(1) != 1 || adPlacement.isExpired(1)) ? false : true;
    }

    @Override
    public final void loadAd(Activity activity, String str, AdEventHandler adEventHandler) {
        // Builds an executor from the default placement, the given string, a fixed 1000L argument
        // and the settings' loading dialog, then shows through the same path as requestShow.
        AdsController adsController = AdsController.INSTANCE;
        AdPlacement defaultPlacement = adsController.getSettings().defaultPlacement;
        requestShow(activity, new AdExecutor(defaultPlacement, str, null, 1000L, 0, false, adsController.getSettings().loadingDialog), adEventHandler);
    }

    public final void requestShow(Activity activity, AdExecutor adExecutor, AdListener2 adCallback) {
        // Type 0 shows at once. Type 1 may hold a progress dialog first, and every other type ends
        // in a direct showAd call.
        int showIfAvilabe = adExecutor.type;
        // Only a weak reference to the activity is kept, so the delayed AdDismissTask cannot hold
        // the activity alive. Every showAd call passes activityRef.get(), which showAd treats as a
        // failure when it is null.
        WeakReference activityRef = new WeakReference(activity);
        this.pendingRequest = new WeakReference(adExecutor);
        // The caller's callback is wrapped in an InterstitialShowCallback. showAd later casts its callback to
        // InterstitialShowCallback, so only this wrapper may reach it.
        InterstitialShowCallback wrappedCallback = new InterstitialShowCallback(this, showIfAvilabe, adExecutor, adCallback, 1);
        if (showIfAvilabe == 0) {
            showAd((Activity) activityRef.get(), adExecutor, wrappedCallback);
            return;
        }
        Dialog progressDialog = adExecutor.dialog;
        if (showIfAvilabe == 1) {
            // With type 1 and no dialog, nothing can be shown while waiting, so the ad is shown
            // directly.
            if (progressDialog == null) {
                showAd((Activity) activityRef.get(), adExecutor, wrappedCallback);
                return;
            }
            // The time gate is checked against the current timestamp minus durationMillis. For
            // example, with durationMillis 1000 and a timestamp of 50,000, isTimeAllowed receives
            // 49,000.
            long elapsedTime = AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings().getTimestamp() - adExecutor.durationMillis;
            if (isTimeAllowed(elapsedTime)) {
                // When an ad is ready, the dialog is shown (unless already visible) and the show
                // is delayed by durationMillis through AdDismissTask. When no ad is ready, showAd
                // runs at once; it then fails and triggers a reload.
                if (isAdReady((AdPlacement) adExecutor.placement)) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    TaskScheduler.getInstance().postDelayed(new AdDismissTask(this, adExecutor, activityRef, wrappedCallback, adCallback), adExecutor.durationMillis);
                    return;
                }
                showAd((Activity) activityRef.get(), adExecutor, wrappedCallback);
                return;
            }
            AdsController adsController = AdsController.INSTANCE;
            // When the time gate refuses, the resume callback shows its timed dialog on the
            // current activity. Exceptions from it are printed and swallowed so the failure report
            // below still runs.
            if (adsController.getSettings().resumeCallback != null && this.currentActivity != null) {
                try {
                    ActivityCallback activityCallback = adsController.getSettings().resumeCallback;
                    Activity activity2 = (Activity) currentActivity.get();
                    activityCallback.showTimedDialog(activity2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.isAdPending = false;
            // This branch reports to the caller's own callback, not the wrapper, and only when
            // that callback is non-null.
            if (adCallback == null) return;
            adCallback.onAdFailed(null);
            adCallback.onAdVisibilityChanged(false);
            return;
        }
        // For type 2 and any other type, every branch ends in the same showAd call, whatever
        // isAdReady returns.
        if (showIfAvilabe == 2) {
            if (progressDialog != null) {
                if (!isAdReady((AdPlacement) adExecutor.placement)) {
                    showAd((Activity) activityRef.get(), adExecutor, wrappedCallback);
                    return;
                }
            }
        }
        showAd((Activity) activityRef.get(), adExecutor, wrappedCallback);
    }

    /**
     * Each refusal reports onAdFailed(null) and then onAdVisibilityChanged(false) to the wrapper, then
     * returns. The checks run in a fixed order: activity, time, placement, unit id, loading flag,
     * debug flag, restricted activity, loaded ad.
     */
    public final void showAd(Activity activity, AdExecutor adExecutor, AdListener2 adCallback) {
        AdsController adsController = AdsController.INSTANCE;
        // The return value is not used, so enabling never blocks the show here.
        adsController.isAdsEnabled();
        // A null activity usually means the weak reference in requestShow was cleared. The loading
        // flag is cleared before failure is reported.
        if (activity == null) {
            this.loading = false;
            // Builds a string by XORing each byte with the key byte at index i modulo 8. The
            // string is not kept; the same pattern repeats at each check below.
            byte[] data = {-27, -75, 96, 67, -89, 45, 94, 23, -64, -27, 113, 111, -93, 33, 70, 63, -48, -68, 48, 101,
                    -92, 104, 94, 35, -56, -87, 62};
            byte[] key = {-92, -59, 16, 12, -41, 72, 48, 86};
            for (int i = 0; i < data.length; i++) {
                data[i] ^= key[i % key.length];
            }
            new String(data, StandardCharsets.UTF_8);
            adCallback.onAdFailed(null);
            adCallback.onAdVisibilityChanged(false);
            return;
        }
        // Unlike requestShow, this check passes the current timestamp without subtracting a
        // duration. It also leaves the loading flag untouched.
        if (!isTimeAllowed(AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings().getTimestamp())) {
            byte[] data = {-52, 10, -72, -101, 48, 41, -87, 110, -23, 90, -119, -80, 96, 5, -87, 91, -24, 8, -66, -75,
                    44, 1, -108, 15, -29, 21, -68, -12, 13, 45, -77, 76, -27};
            byte[] key = {-115, 122, -56, -44, 64, 76, -57, 47};
            for (int i = 0; i < data.length; i++) {
                data[i] ^= key[i % key.length];
            }
            new String(data, StandardCharsets.UTF_8);
            adCallback.onAdFailed(null);
            adCallback.onAdVisibilityChanged(false);
            return;
        }
        AdPlacement adPlacement = (AdPlacement) adExecutor.placement;
        if (adPlacement != null) {
            // A placement with no format-1 unit id cannot show anything, so the request fails
            // before any load is asked for.
            if (TextUtils.isEmpty(adPlacement.getUnitId(1))) {
                this.loading = false;
                byte[] data = {-19, 100, 118, -120, -71, 99, 111, -61, -56, 52, 71, -73, -71, 73, 113, -25, -62, 85, 98,
                        -114, -83, 117, 33, -31, -51, 122, 33, -77, -23, 100, 100, -94, -62, 97, 106, -85, -27, 38, 120,
                        -19, -39, 52, 107, -78, -70, 114, 33, -21, -62, 125, 114, -25, -85, 99, 103, -19, -34, 113, 38,
                        -76, -95, 105, 118};
                byte[] key = {-84, 20, 6, -57, -55, 6, 1, -126};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= key[i % key.length];
                }
                new String(data, StandardCharsets.UTF_8);
                adCallback.onAdFailed(null);
                adCallback.onAdVisibilityChanged(false);
                return;
            }
            WeakReference activityRef = new WeakReference(activity);
            // requestPrimary runs before the loading and showing checks, so it is called even on
            // requests that are then refused.
            requestPrimary(adsController.getContext(), (AdPlacement) adExecutor.placement, adExecutor.adUnitId);
            // While a load marked by the loading flag is in progress, the show is refused rather
            // than waiting for it.
            if (this.loading) {
                byte[] data = {-54, 32, -73, -19, 124, -61, 64, 124, -17, 112, -109, -54, 105, -122, 79, 77, -5, 112,
                        -88, -46, 105, -56, 14, 92, -17, 112, -82, -47, 44, -57, 66, 79, -18, 49, -93, -37, 44, -43, 70,
                        82, -4, 57, -87, -59, 34};
                byte[] key = {-117, 80, -57, -94, 12, -90, 46, 61};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= key[i % key.length];
                }
                new String(data, StandardCharsets.UTF_8);
                adCallback.onAdFailed(null);
                adCallback.onAdVisibilityChanged(false);
                return;
            }
            // AdLoader.isShowing is static, so it is shared by every AdLoader subclass: a
            // full-screen ad from another loader also blocks this one.
            if (AdLoader.isShowing) {
                byte[] data = {-120, -103, 85, 109, -95, -54, 74, -61, -83, -55, 99, 87, -67, -61, 87, -31, -69, -116,
                        64, 76, -15, -18, 64, -94, -96, -102, 5, 81, -71, -64, 83, -21, -89, -114, 5, 76, -66, -40};
                byte[] key = {-55, -23, 37, 34, -47, -81, 36, -126};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= key[i % key.length];
                }
                new String(data, StandardCharsets.UTF_8);
                adCallback.onAdFailed(null);
                adCallback.onAdVisibilityChanged(false);
                return;
            }
            adsController.getSpoofSettings();
            // The restricted-activity check is skipped when the executor sets ignoreSettings or
            // when no cacheConfig is configured.
            if (!adExecutor.ignoreSettings && adsController.getSettings().cacheConfig != null) {
                AdCacheConfig adCacheConfig = adsController.getSettings().cacheConfig;
                Activity refActivity = (Activity) activityRef.get();
                adCacheConfig.getClass();
                if (ActivityChecker.isRestricted(refActivity)) {
                    this.loading = false;
                    byte[] data = {16, -76, -30, -48, 10, 105, -48, -53, 53, -28, -31, -9, 21, 123, -1, -18, 107, -28,
                            -15, -2, 20, 44, -48, -27, 37, -28, -31, -9, 21, 123, -1, -6, 33, -117, -30, -6, 20, 77,
                            -38};
                    byte[] key = {81, -60, -110, -97, 122, 12, -66, -118};
                    for (int i = 0; i < data.length; i++) {
                        data[i] ^= key[i % key.length];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    adCallback.onAdFailed(null);
                    adCallback.onAdVisibilityChanged(false);
                    return;
                }
            }
            AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) getListener((AdPlacement) adExecutor.placement);
            // When no usable ad is cached, a reload is requested with the executor's forceReload
            // flag before failure is reported, so a later show can find an ad.
            if (appOpenAdHolder == null || appOpenAdHolder.appOpenAd == null || !isAdReady((AdPlacement) adExecutor.placement)) {
                this.loading = false;
                byte[] data = {-91, 58, 17, 23, -119, -35, 97, -40, -128, 106, 7, 57, -112, -44, 47, -19, -117, 106, 18,
                        48, -106, -49};
                byte[] key = {-28, 74, 97, 88, -7, -72, 15, -103};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= key[i % key.length];
                }
                new String(data, StandardCharsets.UTF_8);
                requestLoad((Context) activityRef.get(), (AdPlacement) adExecutor.placement, adExecutor.forceReload, null);
                adCallback.onAdFailed(null);
                adCallback.onAdVisibilityChanged(false);
                return;
            }
            ((InterstitialShowCallback) adCallback).onAdReady(appOpenAdHolder);
            byte[] data = {-121, -25, 83, 67, -118, 4, -54, -123, -94, -73, 84, 101, -106, 13, -124, -73, -82, -8, 84,
                    34};
            byte[] key = {-58, -105, 35, 12, -6, 97, -92, -60};
            for (int i = 0; i < data.length; i++) {
                data[i] ^= key[i % key.length];
            }
            new String(data, StandardCharsets.UTF_8);
            // Immersive mode follows the executor when it ignores settings or when the settings do
            // not disable immersive mode. Otherwise it is forced off.
            if (adExecutor.ignoreSettings || !adsController.getSettings().disableImmersive) {
                AppOpenAd appOpenAd = appOpenAdHolder.appOpenAd;
                boolean show = adExecutor.immersive;
                appOpenAd.setImmersiveMode(show);
            } else {
                adsController.getSettings().getClass();
                appOpenAdHolder.appOpenAd.setImmersiveMode(false);
            }
            // The full-screen callback is attached before show so no show-time events are missed.
            // It receives the weak activity reference, the executor, the wrapper and the holder.
            appOpenAdHolder.appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this, activityRef, adExecutor, (InterstitialShowCallback) adCallback, appOpenAdHolder));
            activityRef.get();
            // Shows on the activity passed in, which was already checked for null above.
            appOpenAdHolder.appOpenAd.show(activity);
            return;
        }
        // A null placement takes the same failure path as an empty unit id, with the same
        // discarded message.
        this.loading = false;
        byte[] data = {-19, 100, 118, -120, -71, 99, 111, -61, -56, 52, 71, -73, -71, 73, 113, -25, -62, 85, 98, -114,
                -83, 117, 33, -31, -51, 122, 33, -77, -23, 100, 100, -94, -62, 97, 106, -85, -27, 38, 120, -19, -39, 52,
                107, -78, -70, 114, 33, -21, -62, 125, 114, -25, -85, 99, 103, -19, -34, 113, 38, -76, -95, 105, 118};
        byte[] key = {-84, 20, 6, -57, -55, 6, 1, -126};
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
        new String(data, StandardCharsets.UTF_8);
        adCallback.onAdFailed(null);
        adCallback.onAdVisibilityChanged(false);
    }

    @Override
    public final int getFormat() {
        // Format 1 is the index this class passes to getState, getUnitId, setTimeout and setState.
        return 1;
    }

    @Override
    public final AdEligibility createConfig() {
        // Returns the shared settings object, not a copy.
        return AdsController.INSTANCE.getSettings();
    }

    @Override
    public final AdFlags createRequest(AdPlacement adPlacement, boolean immediate) {
        // The flag given to this overload is passed as the third argument; the second argument is
        // always true.
        return new AdRequestConfig(adPlacement, true, immediate);
    }

    @Override
    public final void showAd(Context context, AdFlags loadRequest, AdLoadCallback2 loadListener) {
        // The cast assumes every request came from one of this class's createRequest overloads.
        AdRequestConfig adRequestImpl = (AdRequestConfig) loadRequest;
        AdLoadCallback2 resultCallback = loadListener;
        AdsController adsController = AdsController.INSTANCE;
        adsController.isAdsEnabled();
        // A null context returns silently, and the listener is never called.
        if (context == null) {
            return;
        }
        AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings();
        if (adsController.getSettings().cacheConfig != null) {
            AdCacheConfig adCacheConfig = adsController.getSettings().cacheConfig;
            if (this.currentActivity != null) {
                this.currentActivity.get();
            }
            adCacheConfig.getClass();
        }
        // In mock mode the format-1 unit id is overwritten with a built string. Otherwise
        // storeResolvedValue picks the high-priority key and fallback when the request's loaded
        // flag is set, and the normal pair when it is not.
        if (adsController.getSpoofSettings().isMockEnabled()) {
            byte[] data = {120, 51, 86, 22, 35, 125, -7, -51, 110, 48, 86, 68, 106, 57, -28, -113, 46, 100, 75, 78, 106,
                    52, -32, -113, 46, 102, 79, 88, 106, 63, -31, -118, 40, 107, 78, 78, 97, 60};
            byte[] key = {27, 82, 123, 119, 83, 13, -44, -67};
            for (int i = 0; i < data.length; i++) {
                data[i] ^= key[i % key.length];
            }
            String string = new String(data, StandardCharsets.UTF_8);
            ((AdPlacement) adRequestImpl.placement).setUnitId(1, string);
        } else {
            boolean highPriority = adRequestImpl.loaded;
            AdAdapterBase.storeResolvedValue(context, (AdPlacement) adRequestImpl.placement, highPriority ? AdStrings.HIGH_PRIORITY_KEY : AdStrings.NORMAL_KEY, highPriority ? AdStrings.HIGH_PRIORITY_FALLBACK : AdStrings.NORMAL_FALLBACK);
        }
        ((AdPlacement) adRequestImpl.placement).setTimeout(1, adsController.getSettings() == null ? 14040000L : adsController.getSettings().expiryMillis);
        // Only the application context is kept, weakly, for the posted load, so an activity
        // context is not held by the queued task.
        WeakReference contextRef = new WeakReference(context.getApplicationContext());
        // A load starts only with a live context and a non-empty format-1 unit id. Otherwise the
        // else branch builds a discarded string and the listener is never called.
        if (contextRef.get() != null && !TextUtils.isEmpty(((AdPlacement) adRequestImpl.placement).getUnitId(1))) {
            // Checking the state and marking it as loading happen under one lock, so two
            // concurrent callers cannot both start a load for the placement.
            synchronized (this.lock) {
                // The cache and in-flight checks apply only when the request's loaded flag is
                // false. A request with the flag set always goes on to start a new load.
                if (!adRequestImpl.loaded) {
                    // An ad that is already loaded is handed to the listener at once through
                    // onLoaded, and no new load starts.
                    if (isLoaded((AdPlacement) adRequestImpl.placement)) {
                        byte[] data = {125, 82, -87, 127, -112, 15, -37, 105, 88, 2, -74, 94, -95, 14, -7, 71, 93, 70,
                                -68, 84};
                        byte[] key = {60, 34, -39, 48, -32, 106, -75, 40};
                        for (int i = 0; i < data.length; i++) {
                            data[i] ^= key[i % key.length];
                        }
                        new String(data, StandardCharsets.UTF_8);
                        if (resultCallback != null) {
                            resultCallback.onLoaded((AdHolder) getListener((AdPlacement) adRequestImpl.placement));
                        }
                        return;
                    }
                    // Status 0 marks a load in flight. The listener is parked and no second load
                    // starts. A later caller's listener replaces the parked one, which hears of an error.
                    if (((AdPlacement) adRequestImpl.placement).getState(1) == 0) {
                        byte[] data = {-93, 73, -113, -120, -118, 118, 81, -119, -122, 25, -109, -88, -101, 119, 126,
                                -84, -62, 87, -112, -77, -38, 125, 90, -83, -122, 25, -115, -94, -106, 124, 94, -84};
                        byte[] key = {-30, 57, -1, -57, -6, 19, 63, -56};
                        for (int i = 0; i < data.length; i++) {
                            data[i] ^= key[i % key.length];
                        }
                        new String(data, StandardCharsets.UTF_8);
                        this.pendingCallback = AdLoadCallback2.park(this.pendingCallback, resultCallback);
                        return;
                    }
                }
                ((AdPlacement) adRequestImpl.placement).setState(1, 0);
                // The flag is cleared once it has been used, so the same request object goes
                // through the normal checks next time.
                adRequestImpl.loaded = false;
            }
            // Before the new load, the loading flag is cleared and cancelTask and
            // unregisterConnectivityReceiver run for the placement.
            this.loading = false;
            cancelTask((AdPlacement) adRequestImpl.placement);
            unregisterConnectivityReceiver((AdPlacement) adRequestImpl.placement);
            byte[] data2 = {-12, -43, -53, 11, -39, 35, 32, -82, -47, -123, -41, 43, -56, 34, 15, -117};
            byte[] key2 = {-75, -91, -69, 68, -87, 70, 78, -17};
            for (int i = 0; i < data2.length; i++) {
                data2[i] ^= key2[i % key2.length];
            }
            new String(data2, StandardCharsets.UTF_8);
            if (adsController.getSettings().cacheConfig != null) {
                AdCacheConfig adCacheConfig2 = adsController.getSettings().cacheConfig;
                if (this.currentActivity != null) {
                    this.currentActivity.get();
                }
                this.isLoading.get();
                ((AdPlacement) adRequestImpl.placement).getState(1);
                adCacheConfig2.getClass();
            }
            // The load itself runs later as a LoadRunnable on TaskScheduler, so this method
            // returns before the result arrives. The listener is called from that runnable.
            TaskScheduler.getInstance().post(new LoadRunnable(this, adRequestImpl, contextRef, resultCallback, context, 1));
        } else {
            byte[] data = {-27, -114, 114, -61, -121, 95, -83, 126, -64, -34, 110, -29, -106, 94, -126, 91, -124, -119,
                    100, -45, -76, 85, -83, 75, -63, -122, 118, -94, -112, 95, -73, 23, -115, -34, 63, -79, -41, 84,
                    -74, 83, -56, -34, 126, -16, -41, 83, -89, 107, -59, -103, 86, -29, -94, 73, -90, 17, -51, -115, 71,
                    -31, -121, 78, -70, 23, -115};
            byte[] key = {-92, -2, 2, -116, -9, 58, -61, 63};
            for (int i = 0; i < data.length; i++) {
                data[i] ^= key[i % key.length];
            }
            new String(data, StandardCharsets.UTF_8);
        }
    }

    @Override
    public final AdFlags createRequest(AdPlacement adPlacement) {
        // Same as the two-argument overload with false as the third argument.
        return new AdRequestConfig(adPlacement, true, false);
    }
}
