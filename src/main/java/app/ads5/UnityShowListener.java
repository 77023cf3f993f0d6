/*
 * Bridges Unity Ads show events to an AdShowListener built in the constructor from the provider,
 * the request, the callback and a weak application-context reference. Every event is forwarded. A
 * click also calls AdRequestManager.recordShown, and completion and failure first clear the
 * provider's pendingCallback. The activity reference must still be live when the constructor runs.
 */
package app.ads5;

import app.ads.interstitial.InterstitialShowCallback;
import app.ads.interstitial.InterstitialRequest;

import ads.config.AdControllerHolder;
import ads.config.AdRequestManager;

import app.ads4.AdShowListener;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;

public final class UnityShowListener
    implements IUnityAdsShowListener {

    public final UnityAdsProvider provider;
    public final AdUnitInfo adUnitInfo;
    public final AdShowListener showListener;

    public UnityShowListener(UnityAdsProvider unityAdsProvider,
                             WeakReference weakReference,
                             InterstitialRequest interstitialRequest,
                             InterstitialShowCallback adConfig, AdUnitInfo adUnitInfo) {
        this.provider = unityAdsProvider;
        this.adUnitInfo = adUnitInfo;
        // weakReference.get() must return a live activity; a cleared reference throws
        // NullPointerException here.
        Context applicationContext = ((Activity) weakReference.get()).getApplicationContext();
        unityAdsProvider.getClass();
        WeakReference contextRef = new WeakReference<>(applicationContext);
        this.showListener = new AdShowListener(unityAdsProvider,
            interstitialRequest, contextRef, adConfig);
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        if (this.showListener != null) {
            this.showListener.onUnityAdsShowClick(placementId);
        }
        this.provider.getClass();
        // The shown count is recorded on click, not when the show starts or completes.
        AdRequestManager.recordShown();
        AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings().getClass();
    }


    @Override
    public final void onUnityAdsShowStart(String placementId) {
        if (this.showListener != null) {
            this.showListener.onUnityAdsShowStart(placementId);
        }
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // pendingCallback is cleared before forwarding, so anything reached from the forwarded
        // call sees no parked load callback.
        this.provider.pendingCallback = null;
        if (this.showListener != null) {
            this.showListener.onUnityAdsShowComplete(placementId, state);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Failure clears pendingCallback the same way completion does, so neither outcome leaves a
        // parked callback behind.
        this.provider.pendingCallback = null;
        if (this.showListener != null) {
            this.showListener.onUnityAdsShowFailure(placementId, error, message);
        }
    }
}
