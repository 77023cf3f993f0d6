/*
 * Adapts Unity Ads interstitials to the app's ad framework through one shared instance. The show
 * entry points, show and showWithDialog, pick a placement and build an InterstitialRequest.
 * requestAd branches on the request type, optionally showing a dialog and delaying.
 * showAd(Activity, ...) then checks the minimum interval since AdShowBase.lastShowTime, the
 * isShowing flag and readiness before calling UnityAds.show with a UnityShowListener. The load
 * path showAd(Context, AdFlags, ...) validates the context and unit id, then under this.lock
 * either returns an already loaded ad, parks the callback in pendingCallback, or resets state and
 * registers an AdLoadListener. pendingCallback is shared with UnityLoadListener and
 * UnityShowListener, which deliver or clear it.
 */
package app.ads5;

import app.ads.core.AdConfig;
import app.ads.tasks.AdDelayTask;

import app.ads.startup.AdController;
import app.ads.startup.SessionListener;

import app.ads.interstitial.InterstitialShowCallback;
import app.ads.interstitial.InterstitialRequest;
import app.ads.interstitial.SessionCallbackAdapter;

import ads.config.AdControllerHolder;
import ads.config.AdFlags;
import ads.config.AdLoadCallback2;
import ads.config.BaseAdController;
import ads.config.BaseFullscreenAd;

import app.billing.AdPlacement;

import ads.core.AdHolder;
import ads.core.AdLoadCallbackImpl;
import rendering.AdRenderer;
import ads.unity.AdRequestConfig;
import ads.config.AdListener2;

import app.ads4.AdLoadListener;
import app.ads4.AdShowBase;

import app.dispatch3.DelegatingAdapter;

import app.scheduler.TaskScheduler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public final class UnityAdsProvider extends AdShowBase
    implements AdRenderer {

    /**
     * Created eagerly. getInstance is synchronized but only returns this field, so both ways of
     * access give the same object.
     */
    public static final UnityAdsProvider instance = new UnityAdsProvider();
    public static synchronized UnityAdsProvider getInstance() {
        return instance;
    }

    @Override
    public final BaseFullscreenAd buildRequest(AdPlacement adPlacement, boolean flag) {
        // The second argument is always true here. The caller's flag becomes the third argument,
        // whereas createRequest passes false in that position.
        return new AdRequestConfig(adPlacement, true, flag);
    }

    /**
     * Shows only when more than getShowInterval() ms have passed since AdShowBase.lastShowTime and
     * the activity is still reachable. For example, with an interval of 30000 and a last show
     * 20000 ms ago, the code falls through to the failure report at the end.
     */
    public final void showAd(Activity activity, InterstitialRequest request, InterstitialShowCallback adConfig) {
        BaseAdController controller = AdController.INSTANCE;
        // The result of isAdsEnabled is not read. The branches below depend only on the interval,
        // the activity, the placement and isShowing.
        controller.isAdsEnabled();
        WeakReference activityRef = new WeakReference<>(activity);
        // The interval comes from AdControllerHolder.EMPTY_INSTANCE, not from controller, and the
        // same source is read again after the main block.
        AdControllerHolder holder = AdControllerHolder.EMPTY_INSTANCE;
        long interval = holder.getSpoofSettings().getTimestamp();
        if(System.currentTimeMillis() - AdShowBase.lastShowTime > interval && activityRef.get() != null) {
            AdPlacement placement = (AdPlacement) request.placement;
            // A null placement skips this block and ends in the failure report at the bottom
            // rather than throwing.
            if(placement != null) {
                // requestSecondary runs before the isShowing check, so it is called even when the
                // show is then rejected because another ad is on screen.
                this.requestSecondary(activity, placement, (request.adUnitId));
                // While another ad is showing, the request fails at once with onAdFailed(null)
                // followed by onAdVisibilityChanged(false), the same order used by every failure
                // exit in this method.
                if(AdShowBase.isShowing) {
                    // The decoded text is not used.
                    byte[] data = new byte[]{123, -91, -92, 0, -127, 50, -37, 50, 18, -94, -93, 54, -101, 46, -19, 63, 92, -84, -106, 16, -97, 45, -55, 53, 64, -82, -75, 11, -78, 37};
                    byte[] key = new byte[]{50, -53, -48, 101, -13, 65, -102, 86};
                    int i = 0;
                    // XORs the 30 bytes with key[i % 8], resetting keyIndex to 0 each time it
                    // reaches 8.
                    for(int keyIndex = 0; i < 30; ++keyIndex, ++i) {
                        if(keyIndex >= 8) {
                            keyIndex = 0;
                        }

                        data[i] = ((byte)(data[i] ^ key[keyIndex]));
                    }

                    new String(data, StandardCharsets.UTF_8);
                    adConfig.onAdFailed(null);
                    adConfig.onAdVisibilityChanged(false);
                    return;
                }

                controller.getSpoofSettings().getClass();
                // The listener registered for the placement is cast to AdUnitInfo. Its adUnitId,
                // not the placement's current unit id, is what UnityAds.show receives below.
                AdUnitInfo info = (AdUnitInfo) this.getListener((AdPlacement) request.placement);
                if(info != null && this.isAdReady((AdPlacement) request.placement)) {
                    byte[] data = new byte[]{97, -96, 23, 89, 63, 39, -56, 11, 8, -99, 11, 83, 58, 116, -56, 43, 8, -67, 22, 95, 46, 49, -6, 28, 78, -69, 15, 80, 52};
                    byte[] key = new byte[]{40, -50, 99, 60, 77, 84, -119, 111};
                    int i = 0;
                    for(int keyIndex = 0; i < 29; ++keyIndex, ++i) {
                        if(keyIndex >= 8) {
                            keyIndex = 0;
                        }

                        data[i] = ((byte)(data[i] ^ key[keyIndex]));
                    }

                    new String(data, StandardCharsets.UTF_8);
                    // onAdReady fires before UnityAds.show, carrying a new AdUnitInfo built from
                    // the placement's unit id in slot 4, the slot this provider uses throughout.
                    adConfig.onAdReady(new AdUnitInfo(((AdPlacement) request.placement).getUnitId(4)));
                    // UnityShowListener dereferences activityRef inside its constructor to get the
                    // application context, so it is built here, right after the reference was
                    // checked.
                    UnityShowListener showListener = new UnityShowListener(this, activityRef, request, adConfig, info);
                    String adUnitId = info.adUnitId;
                    UnityAds.show(activity, adUnitId, new UnityAdsShowOptions(), showListener);
                }
                else {
                    byte[] data = new byte[]{37, -124, -17, 52, 103, -121, 105, 82, 76, -116, -6, 56, 121, -44, 92, 89, 76, -103, -13, 62, 98, -44, 18, 22, 0, -123, -6, 53, 84, -112, 97, 80, 34, -123, -17, 29, 122, -107, 76, 83, 8};
                    byte[] key = new byte[]{108, -22, -101, 81, 21, -12, 40, 54};
                    int i = 0;
                    int keyIndex = 0;
                    while(i < 41) {
                        if(keyIndex >= 8) {
                            keyIndex = 0;
                        }

                        data[i] = ((byte)(data[i] ^ key[keyIndex]));
                        ++i;
                        ++keyIndex;
                    }

                    new String(data, StandardCharsets.UTF_8);
                    // When the ad is not ready, a fresh load is started on the application context
                    // before failure is reported, so a later request for the same placement can
                    // find the ad ready.
                    this.load(((Activity) activityRef.get()).getApplicationContext(), (AdPlacement) request.placement);
                    adConfig.onAdFailed(null);
                    adConfig.onAdVisibilityChanged(false);
                }

                return;
            }
        }

        // Reached when the first check failed or the placement was null. This re-check only
        // decides whether the interval branch's text is built; failure is reported either way.
        // Example: with an interval of 30000 and a last show 10000 ms ago, 10000 <= 30000, so the
        // block runs.
        long minInterval = holder.getSpoofSettings().getTimestamp();
        if(System.currentTimeMillis() - AdShowBase.lastShowTime <= minInterval) {
            byte[] data = new byte[]{-20, -123, -112, -100, 10, 3, 81, -77, -123, -86, -128, -39, 49, 30, 100, -78, -41, -99, -123, -107, 53, 35, 48, -71, -54, -97, -60, -76, 25, 4, 115, -65};
            byte[] key = new byte[]{-91, -21, -28, -7, 120, 112, 16, -41};
            int i = 0;
            int keyIndex = 0;
            while(i < 32) {
                if(keyIndex >= 8) {
                    keyIndex = 0;
                }

                data[i] = ((byte)(data[i] ^ key[keyIndex]));
                ++i;
                ++keyIndex;
            }

            new String(data, StandardCharsets.UTF_8);
        }

        // Every path that does not return earlier ends with this failure pair.
        adConfig.onAdFailed(null);
        adConfig.onAdVisibilityChanged(false);
    }

    /**
     * Preloads the configured placement. With no placement, the listener, if given, gets
     * onError(null) and nothing is loaded.
     */
    public final void preloadAd(Context context, SessionListener listener) {
        if(this.createConfig().placement == null) {
            this.createConfig().getClass();
            if(listener != null) {
                listener.onError(null);
            }

            return;
        }

        // The listener is wrapped in a SessionCallbackAdapter with argument 1 and passed to loadAd
        // with the flag set to false.
        SessionCallbackAdapter wrapper = new SessionCallbackAdapter(listener, 1);
        if(this.createConfig().placement != null) {
            this.loadAd(context, this.createConfig().placement, false, wrapper);
        }

        this.createConfig().getClass();
    }

    /**
     * Dispatches on request.type. Type 0 shows at once. Type 1 with a dialog shows the dialog,
     * then shows the ad after request.durationMillis. Type 2 with a dialog goes to showAd. Every
     * other case, including types 1 and 2 without a dialog, ends in showAd.
     */
    public final void requestAd(final Activity activity, InterstitialRequest request, AdListener2 callback) {
        AdController.INSTANCE.isAdsEnabled();
        Reference activityRef = new WeakReference<>(activity);
        int mode = request.type;
        // One InterstitialShowCallback wraps the caller's callback for every branch. The one
        // exception is the early interval failure in type 1, which calls the caller's callback
        // directly.
        InterstitialShowCallback adConfig = new InterstitialShowCallback(this, mode, request, callback, 3);
        if(mode == 0) {
            byte[] data = new byte[]{-83, -110, -118, -14, -78, 34, 70, -28, -84, -119, -92, -31, -84, 37, 70, -23, -99, -107, -117, -29, -110, 43, 8, -95, -110, -75, -92, -63, -78, 2, 117, -34, -112, -75, -85, -64};
            byte[] key = new byte[]{-34, -6, -27, -123, -5, 76, 50, -127};
            int i = 0;
            int keyIndex = 0;
            while(i < 36) {
                if(keyIndex >= 8) {
                    keyIndex = 0;
                }

                data[i] = ((byte)(data[i] ^ key[keyIndex]));
                ++i;
                ++keyIndex;
            }

            new String(data, StandardCharsets.UTF_8);
            this.showAd(((Activity) activityRef.get()), request, adConfig);
            return;
        }

        Dialog dialog = request.dialog;
        if(mode == 1 && dialog != null) {
            byte[] data = new byte[]{-59, -103, 46, 38, -37, -124, 117, 74, -60, -126, 0, 53, -59, -125, 117, 71, -11, -98, 47, 55, -5, -115, 59, 15, -6, -66, 0, 21, -37, -92, 70, 112, -12, -76, 7, 30, -64, -81, 94, 124, -2, -66, 22};
            byte[] key = new byte[]{-74, -15, 65, 81, -110, -22, 1, 47};
            int i = 0;
            int keyIndex = 0;
            while(i < 43) {
                if(keyIndex >= 8) {
                    keyIndex = 0;
                }

                data[i] = ((byte)(data[i] ^ key[keyIndex]));
                ++i;
                ++keyIndex;
            }

            new String(data, StandardCharsets.UTF_8);
            long interval = AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings().getTimestamp();
            long delay = request.durationMillis;
            // The dialog delay shortens the required wait, because the ad itself appears only
            // after that delay. With an interval of 30000 and a delay of 5000, a last show 24000
            // ms ago fails (24000 <= 25000), while one 26000 ms ago proceeds.
            if(System.currentTimeMillis() - AdShowBase.lastShowTime <= interval - delay) {
                callback.onAdFailed(null);
                callback.onAdVisibilityChanged(false);
                return;
            }

            // If the ad is not ready in type 1, control drops to the final showAd call. That call
            // reports failure and, when it reaches the readiness check, starts a load.
            if(this.isAdReady((AdPlacement) request.placement)) {
                dialog.show();
                // Shows the ad after the dialog has been visible for the requested delay.
                TaskScheduler.getInstance().postDelayed(new AdDelayTask(this, request, activityRef, activity, adConfig, callback, 8), delay);
                return;
            }
        }
        else if(mode == 2 && dialog != null) {
            byte[] data = new byte[]{-115, -27, 99, -45, -86, -11, -53, -120, -116, -2, 77, -64, -76, -14, -53, -123, -67, -30, 98, -62, -118, -4, -123, -51, -78, -62, 77, -32, -86, -43, -8, -78, -65, -53, 88, -31, -79, -60, -4, -95, -79, -34, 73, -32};
            byte[] key = new byte[]{-2, -115, 12, -92, -29, -101, -65, -19};
            int i = 0;
            int keyIndex = 0;
            while(i < 44) {
                if(keyIndex >= 8) {
                    keyIndex = 0;
                }

                data[i] = ((byte)(data[i] ^ key[keyIndex]));
                ++i;
                ++keyIndex;
            }

            new String(data, StandardCharsets.UTF_8);
            // A ready ad in type 2 falls through to the same showAd call below, and the dialog is
            // never shown on this path.
            if(!this.isAdReady((AdPlacement) request.placement)) {
                this.showAd(((Activity) activityRef.get()), request, adConfig);
                return;
            }
        }
        else {
            byte[] data = new byte[]{50, -12, 88, -14, -53, -22, 63, 40, 51, -17, 118, -31, -43, -19, 63, 37, 2, -13, 89, -29, -21, -29, 113, 109, 13, -13, 86, -31, -21, -22, 44, 9, 40, -3, 91, -22, -27, -84, 98, 109, 124, -95, 23, -21, -9, -24, 39};
            byte[] key = new byte[]{65, -100, 55, -123, -126, -124, 75, 77};
            int i = 0;
            int keyIndex = 0;
            while(i < 47) {
                if(keyIndex >= 8) {
                    keyIndex = 0;
                }

                data[i] = ((byte)(data[i] ^ key[keyIndex]));
                ++i;
                ++keyIndex;
            }

            new String(data, StandardCharsets.UTF_8);
        }

        // Types 1 and 2 without a dialog arrive here through the else branch and are shown with no
        // delay.
        this.showAd(((Activity) activityRef.get()), request, adConfig);
    }

    @Override
    public final AdConfig createConfig() {
        // Returns the shared metrics object from AdController.INSTANCE. show, showWithDialog,
        // preloadAd and the load path read its placement, and the load path also reads its
        // timeoutMillis.
        return AdController.INSTANCE.getAdMetrics();
    }

    @Override
    public final void show(Activity activity, String tag, DelegatingAdapter callback) {
        AdPlacement adPlacement;
        if(this.isAdReady(this.createConfig().placement)) {
            adPlacement = this.createConfig().placement;
            InterstitialRequest request = new InterstitialRequest(adPlacement, tag);
            this.requestAd(activity, request, callback);
            return;
        }

        this.createConfig().getClass();
        if(this.isAdReady(null)) {
            this.createConfig().getClass();
            InterstitialRequest request = new InterstitialRequest(null, tag);
            this.requestAd(activity, request, callback);
            return;
        }

        adPlacement = this.createConfig().placement;
        InterstitialRequest request = new InterstitialRequest(adPlacement, tag);
        this.requestAd(activity, request, callback);
    }

    @Override
    public final int getFormat() {
        return 2;
    }

    @Override
    public final AdFlags createRequest(AdPlacement adPlacement) {
        return new AdRequestConfig(adPlacement, true, false);
    }

    @Override
    public final void showAd(Context context, AdFlags flags, AdLoadCallback2 listener) {
        AdRequestConfig request = (AdRequestConfig) flags;
        // The cast requires the listener to be an AdLoadCallbackImpl; any other AdLoadCallback2
        // throws ClassCastException, while null passes the cast.
        AdLoadCallback2 callback = (AdLoadCallbackImpl) listener;
        BaseAdController controller = AdController.INSTANCE;
        controller.isAdsEnabled();
        if(context == null) {
            if(callback != null) {
                callback.onError(null);
            }

            return;
        }

        controller.getSpoofSettings().getClass();
        Context applicationContext = context.getApplicationContext();
        // Only a weak reference to the application context is kept for the listeners registered
        // below.
        Reference contextRef = new WeakReference<>(applicationContext);
        if(contextRef.get() == null) {
            if(callback != null) {
                callback.onError(null);
            }

            return;
        }

        if(controller.getSpoofSettings().isMockEnabled()) {
            // In test mode the placement id is replaced by a decoded one.
            byte[] data = new byte[]{-125, 73, -72, -57, 121, -31, -57, 56, -66, 78, -83, -50, 84, -45, -35, 53, -72, 72, -91, -58};
            byte[] key = new byte[]{-54, 39, -52, -94, 11, -110, -77, 81};
            int i = 0;
            int keyIndex = 0;
            while(i < 20) {
                if(keyIndex >= 8) {
                    keyIndex = 0;
                }

                data[i] = ((byte)(data[i] ^ key[keyIndex]));
                ++i;
                ++keyIndex;
            }

            // The text built here is stored as the placement's unit id in slot 4, so every later
            // getUnitId(4) in this load returns it.
            String placementId = new String(data, StandardCharsets.UTF_8);
            ((AdPlacement) request.placement).setUnitId(4, placementId);
        }

        ((AdPlacement) request.placement).setTimeout(4, this.createConfig() == null ? 3000000L : this.createConfig().timeoutMillis);
        // The timeout was just set from createConfig, or 3000000 ms when that is null. A null or
        // empty unit id ends the load with onError(null), since TextUtils.isEmpty treats both as
        // empty.
        if(TextUtils.isEmpty(((AdPlacement) request.placement).getUnitId(4))) {
            if(callback != null) {
                callback.onError(null);
            }
        }
        else {
            // Holding the lock keeps one call's loaded check, pending check and state reset from
            // interleaving with another call's, since every caller shares this singleton's lock.
            synchronized(this.lock) {
                // Only requests not yet marked loaded check for an existing ad or a pending load.
                // A request with loaded set to true goes straight to the reset below.
                if(!request.loaded) {
                    // An ad already loaded for this placement is returned through onLoaded with
                    // the registered listener, and no new load starts.
                    if(this.isLoaded(((AdPlacement) request.placement))) {
                        byte[] data = new byte[]{-121, -113, 99, 23, 13, 102, 35, -29, -70, -120, 118, 30, 62, 113, 119, -27, -96, -96, 115, 62, 16, 116, 51, -17, -86};
                        byte[] key = new byte[]{-50, -31, 23, 114, 127, 21, 87, -118};
                        int i = 0;
                        int keyIndex = 0;
                        while(i < 25) {
                            if(keyIndex >= 8) {
                                keyIndex = 0;
                            }

                            data[i] = ((byte)(data[i] ^ key[keyIndex]));
                            ++i;
                            ++keyIndex;
                        }

                        new String(data, StandardCharsets.UTF_8);
                        if(callback != null) {
                            callback.onLoaded((AdHolder) this.getListener(((AdPlacement) request.placement)));
                        }

                        return;
                    }

                    // State 0 in slot 4 is the value the reset below writes. A second call
                    // arriving after that reset, while the state is still 0, therefore parks its
                    // callback instead of starting another load.
                    if(((AdPlacement) request.placement).getState(4) == 0) {
                        byte[] data = new byte[]{-77, -38, -77, 74, 120, 80, -53, -76, -114, -35, -90, 67, 75, 71, -97, -79, -107, -43, -93, 110, 110, 3, -47, -78, -114, -108, -87, 74, 111, 71, -97, -81, -97, -40, -88, 78, 110};
                        byte[] key = new byte[]{-6, -76, -57, 47, 10, 35, -65, -35};
                        int i = 0;
                        int keyIndex = 0;
                        while(i < 37) {
                            if(keyIndex >= 8) {
                                keyIndex = 0;
                            }

                            data[i] = ((byte)(data[i] ^ key[keyIndex]));
                            ++i;
                            ++keyIndex;
                        }

                        new String(data, StandardCharsets.UTF_8);
                        // A load is already running; its result goes to this callback.
                        this.pendingCallback = AdLoadCallback2.park(this.pendingCallback, callback);
                        return;
                    }
                }

                ((AdPlacement) request.placement).setState(4, 0);
                request.loaded = false;
            }

            // Old listeners for the placement are dropped first, so UnityLoadListener's lookups
            // find only the AdLoadListener registered below.
            this.removeListener(((AdPlacement) request.placement));
            this.removeLoadListener(((AdPlacement) request.placement));
            byte[] data = new byte[]{23, 112, 80, 33, 4, -63, 39, -2, 42, 119, 69, 40, 55, -42, 115, -5, 49, 127, 64, 5, 18};
            byte[] key = new byte[]{94, 30, 36, 68, 118, -78, 83, -105};
            int i = 0;
            int keyIndex = 0;
            while(i < 21) {
                if(keyIndex >= 8) {
                    keyIndex = 0;
                }

                data[i] = ((byte)(data[i] ^ key[keyIndex]));
                ++i;
                ++keyIndex;
            }

            new String(data, StandardCharsets.UTF_8);
            ((AdPlacement) request.placement).setLoadedAt(4, System.currentTimeMillis());
            // The load start time was recorded in slot 4 just before. The AdLoadListener gets a
            // fresh AdUnitInfo for the unit id and a new weak reference to the application
            // context.
            AdPlacement adPlacement = (AdPlacement) request.placement;
            Context contextTmp = (Context) contextRef.get();
            AdUnitInfo adUnitInfo = new AdUnitInfo(((AdPlacement) request.placement).getUnitId(4));
            WeakReference weakReference = new WeakReference<>(contextTmp);
            this.putLoadListener(adPlacement, new AdLoadListener(this, request, adUnitInfo, callback, weakReference));
            ((AdPlacement) request.placement).getUnitId(4);
            new UnityLoadListener(this, request);
        }
    }

    @Override
    public final void showWithDialog(Activity activity, String tag, Dialog dialog, long delay, int mode, int flags, boolean enabled, boolean unused, AdListener2 callback) {
        AdPlacement adPlacement;
        if(this.isAdReady(this.createConfig().placement)) {
            adPlacement = this.createConfig().placement;
            InterstitialRequest request = new InterstitialRequest(adPlacement, tag, dialog, delay, mode, enabled, flags, false);
            this.requestAd(activity, request, callback);
            return;
        }

        this.createConfig().getClass();
        if(this.isAdReady(null)) {
            this.createConfig().getClass();
            InterstitialRequest request = new InterstitialRequest(null, tag, dialog, delay, mode, enabled, flags, false);
            this.requestAd(activity, request, callback);
            return;
        }

        adPlacement = this.createConfig().placement;
        InterstitialRequest request = new InterstitialRequest(adPlacement, tag, dialog, delay, mode, enabled, flags, false);
        this.requestAd(activity, request, callback);
    }
}
