/*
 * Receives Unity Ads load results for one request and forwards each one twice: first to the
 * AdLoadListener registered for the placement, then to any callback parked in the provider's
 * pendingCallback. On success the parked callback gets a new AdUnitInfo for the placement's slot-4
 * unit id. On failure it gets onError with a SchedulerConfigProvider built from 16. Both paths
 * then remove the load listener and clear pendingCallback.
 */
package app.ads5;

import ads.base.SchedulerConfigProvider;

import app.billing.AdPlacement;

import ads.unity.AdRequestConfig;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final UnityAdsProvider provider;
    public final AdRequestConfig request;

    public UnityLoadListener(UnityAdsProvider unityAdsProvider, AdRequestConfig adRequestImpl) {
        this.provider = unityAdsProvider;
        this.request = adRequestImpl;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        AdPlacement adPlacement = (AdPlacement) request.placement;
        if (provider.getLoadListener(adPlacement) != null) {
            provider.getLoadListener((AdPlacement) request.placement).onUnityAdsAdLoaded(placementId);
        }
        // Removed after forwarding, so each registered load listener receives at most one result
        // through this class.
        provider.removeLoadListener((AdPlacement) request.placement);
        AdUnitInfo info = new AdUnitInfo(((AdPlacement) request.placement).getUnitId(4));
        if (provider.pendingCallback != null) {
            provider.pendingCallback.onLoaded(info);
        }
        // Cleared after delivery, so the parked callback is called once and the next load starts
        // with no parked callback.
        provider.pendingCallback = null;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        if (provider.getLoadListener((AdPlacement) request.placement) != null) {
            provider.getLoadListener((AdPlacement) request.placement).onUnityAdsFailedToLoad(placementId, error, message);
        }
        provider.removeLoadListener((AdPlacement) request.placement);
        if (provider.pendingCallback != null) {
            provider.pendingCallback.onError(
                new SchedulerConfigProvider(16)
            );
        }
        provider.pendingCallback = null;
    }
}
