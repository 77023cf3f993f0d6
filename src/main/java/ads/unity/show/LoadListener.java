/*
 * Relays the Unity Ads load result for one AdRequestConfig. It first forwards the result to any
 * load listener that UnityAdsController has registered for the same placement, then reports it to
 * the controller's single pendingCallback. Both success and failure remove that placement's load
 * listener and set pendingCallback to null after notifying it, so a parked callback is told once
 * and then dropped.
 */
package ads.unity.show;

import ads.config.AdLoadCallback2;

import ads.base.SchedulerConfigProvider;

import app.billing.AdPlacement;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ads.unity.AdRequestConfig;

public final class LoadListener implements IUnityAdsLoadListener {
    public final UnityAdsController owner;
    public final AdRequestConfig request;
    public final AdPlacement placement;


    public LoadListener(UnityAdsController owner, AdRequestConfig conf) {
        this.owner = owner;
        this.request = conf;
        // The cast runs once, at construction. A request whose placement is not an AdPlacement
        // throws ClassCastException here.
        placement = (AdPlacement) request.placement;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        if (owner.getLoadListener(this.placement) != null) {
            owner.getLoadListener(this.placement).onUnityAdsAdLoaded(placementId);
        }

        // Removal comes after forwarding so the registered listener still receives this event, and
        // the next load for the placement starts without it.
        owner.removeLoadListener(this.placement);
        // Slot 4 is the unit-id slot that UnityAdsController.showAd sets and checks, so the token
        // carries the id that was actually loaded.
        AdUnitToken token = new AdUnitToken(((AdPlacement) this.request.placement).getUnitId(4));
        AdLoadCallback2 callback = owner.pendingCallback;
        if (callback != null) {
            callback.onLoaded(token);
        }
        // Cleared even when no callback was pending, so a later showAd starts with no parked
        // callback.
        owner.pendingCallback = null;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        if (owner.getLoadListener(placement) != null) {
            owner.getLoadListener(placement).onUnityAdsFailedToLoad(placementId, error, message);
        }

        owner.removeLoadListener(placement);
        AdLoadCallback2 callback = owner.pendingCallback;
        if (callback != null) {
            // Every failure reaches the pending callback as SchedulerConfigProvider 16, whatever the Unity error
            // kind or message.
            callback.onError(new SchedulerConfigProvider(16));
        }
        owner.pendingCallback = null;
    }
}
