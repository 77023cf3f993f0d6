/*
 * Shows a full-screen ad through the Unity Ads SDK. showAd builds show parameters from the
 * controller's current ad unit and asks the controller to prepare a request, then takes one of
 * three paths. It reports failure when a show is already running or the activity or placement is
 * missing. It calls UnityAds.show when a token listener is cached and the ad is ready. Otherwise
 * it starts a load and reports failure. Every failure path calls onAdFailed(null) and then
 * onAdVisibilityChanged(false) on the handler.
 */
package app.ads4;

import app.ads.startup.AdController;

import ads.config.BaseAdController;
import ads.config.BaseFullscreenAd;

import app.billing.AdPlacement;

import ads.unity.ActivityAdCallback;
import ads.unity.AdEventHandler;
import ads.unity.AdRequestConfig;
import ads.unity.UnityShowParams;

import ads.unity.show.AdUnitToken;
import ads.unity.show.ShowListener;
import ads.unity.show.UnityAdsController;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public abstract class InterstitialShowHelper extends AdShowBase implements ActivityAdCallback {
    /**
     * getListener2 synchronizes on this map, so the map must be assigned before that method is
     * first called.
     */
    public ArrayMap listeners;

    /**
     * Always builds an AdRequestConfig with the flags true and false. z is not used.
     */
    @Override
    public final BaseFullscreenAd buildRequest(AdPlacement adsAdUnit, final boolean z) {
        return new AdRequestConfig(adsAdUnit, true, false);
    }

    public final AdEventHandler getListener2(AdPlacement adUnit) {
        AdEventHandler eventHandler;
        synchronized (listeners) {
            eventHandler = (AdEventHandler) listeners.get(adUnit);
        }
        return eventHandler;
    }

    @Override
    public final void showAd(BaseActivity baseActivity, String unitToken, AdEventHandler eventHandler) {
        BaseAdController controller = AdController.INSTANCE;
        // The placement and slot id come from the controller's current ad unit, not from the
        // arguments.
        AdPlacement placement = controller.getAdUnit().adListener;
        int displaySlotId = controller.getAdUnit().maxLoads;

        final UnityShowParams request = new UnityShowParams(placement, unitToken, displaySlotId);

        UnityAdsController unityAdsController = (UnityAdsController) this;
        boolean isAdsEnabled = controller.isAdsEnabled();
        WeakReference weakActivity = new WeakReference<>(baseActivity);

        // A missing activity or placement fails immediately, without asking the controller for
        // anything.
        if (weakActivity.get() == null || (AdPlacement) request.placement == null) {
            byte[] encoded = new byte[]{};
            byte[] key = new byte[]{};
            int index = 0;
            int keyIndex = 0;
            while (index < encoded.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            new String(encoded, StandardCharsets.UTF_8);
            eventHandler.onAdFailed(null);
            eventHandler.onAdVisibilityChanged(false);
        } else {
            // Every call that gets this far asks the controller for a request before checking
            // readiness.
            unityAdsController.requestQuaternary(controller.getContext(), (AdPlacement) request.placement, request.adUnitId);
            // A second show while one is already on screen fails immediately.
            if (isShowing) {
                byte[] encoded = new byte[]{};
                byte[] key = new byte[]{};
                int index = 0;
                int keyIndex = 0;
                while (index < encoded.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                new String(encoded, StandardCharsets.UTF_8);
                eventHandler.onAdFailed(null);
                eventHandler.onAdVisibilityChanged(false);
            } else if ((unityAdsController.getListener((AdPlacement) request.placement) != null
                    ? (AdUnitToken) unityAdsController.getListener((AdPlacement) request.placement) : null) != null
                    && unityAdsController.isAdReady((AdPlacement) request.placement)) {
                byte[] encoded = new byte[]{};
                byte[] key = new byte[]{};
                int index = 0;
                int keyIndex = 0;
                while (index < encoded.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                new String(encoded, StandardCharsets.UTF_8);
                byte[] encoded2 = new byte[]{};
                byte[] key2 = new byte[]{};
                int index2 = 0;
                int keyIndex2 = 0;
                while (index2 < encoded2.length) {
                    if (keyIndex2 >= 8) {
                        keyIndex2 = 0;
                    }
                    encoded2[index2] ^= key2[keyIndex2];
                    index2++;
                    keyIndex2++;
                }
                new String(encoded2, StandardCharsets.UTF_8);
                WeakReference activityRef = new WeakReference<>(baseActivity);

                // Checks the activity reference and placement again before showing.
                if (activityRef.get() == null || (AdPlacement) request.placement == null) {
                    byte[] encoded3 = new byte[]{};
                    byte[] key3 = new byte[]{};
                    int index3 = 0;
                    int keyIndex3 = 0;
                    while (index3 < encoded3.length) {
                        if (keyIndex3 >= 8) {
                            keyIndex3 = 0;
                        }
                        encoded3[index3] ^= key3[keyIndex3];
                        index3++;
                        keyIndex3++;
                    }
                    new String(encoded3, StandardCharsets.UTF_8);
                    eventHandler.onAdFailed(null);
                    eventHandler.onAdVisibilityChanged(false);
                } else {
                    // The handler receives a token for the placement's unit id before the show
                    // call. The ShowListener gets the controller, the activity reference, the
                    // request and the handler, and UnityAds reports this show's events to it.
                    eventHandler.onAdReady(new AdUnitToken(((AdPlacement) request.placement).getUnitId(4)));
                    ShowListener shwListener = new ShowListener(unityAdsController, activityRef, request, eventHandler);

                    Activity act = (Activity) activityRef.get();
                    ((AdPlacement) request.placement).getUnitId(4);
                    UnityAdsShowOptions options = new UnityAdsShowOptions();
                    // Shows with default UnityAdsShowOptions for the same unit id.
                    UnityAds.show(act, ((AdPlacement) request.placement).getUnitId(4), options, shwListener);

                }
            } else {
                // When the ad is not ready, a load starts with the application context, but this
                // call still reports failure, so the caller has to try again later.
                byte[] encoded = new byte[]{};
                byte[] key = new byte[]{};
                int index = 0;
                int keyIndex = 0;
                while (index < encoded.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                new String(encoded, StandardCharsets.UTF_8);
                Activity act = (Activity) weakActivity.get();
                Context ctx = act.getApplicationContext();
                unityAdsController.load(ctx, (AdPlacement) request.placement);

                eventHandler.onAdFailed(null);
                eventHandler.onAdVisibilityChanged(false);
            }
        }
    }
}
