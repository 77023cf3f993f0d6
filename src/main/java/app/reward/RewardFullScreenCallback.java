package app.reward;

import ads.base.FullScreenListener;

import app.ads.startup.AdsController;
import app.billing.AdPlacement;

import ads.unity.AdEventHandler;
import ads.unity.UnityShowParams;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;

// Handles the full-screen events of a rewarded ad.
public final class RewardFullScreenCallback extends FullScreenContentCallback {

    // Listener the full-screen events are forwarded to
    public final FullScreenListener callbackProxy;

    // Metadata associated with the current ad
    public final UnityShowParams loadHolder;

    // Handlers to manage the ad lifecycle
    public final AdEventHandler adHolder;
    public final RewardedAd rewardedAd;

    // Placement or unit of the rewarded ad
    public final AdPlacement adUnit;

    // Manager responsible for ad lifecycle
    public final RewardAdManager cache;

    /**
     * contextRef must still hold an activity when this is built; a cleared reference throws when
     * its application context is taken.
     */
    public RewardFullScreenCallback(RewardAdManager cache, UnityShowParams loadHolder, WeakReference<? extends Activity> contextRef, AdEventHandler adHolder, RewardedAd rewardedAd) {
        // Store core components for use in various event methods
        this.cache = cache;
        this.loadHolder = loadHolder;

        this.adHolder = adHolder;
        this.rewardedAd = rewardedAd;

        // Store the placement information
        this.adUnit = (AdPlacement) loadHolder.placement;

        // Get application context and wrap in a WeakReference
        Context baseContext = contextRef.get().getApplicationContext();
        // Only the application context is kept, and only weakly, so this callback does not hold
        // the activity.
        WeakReference<Context> contextRef2 = new WeakReference<Context>(baseContext);

        callbackProxy = new FullScreenListener(cache, adHolder, loadHolder, contextRef2);

    }

    @Override
    public final void onAdClicked() {
        // A click starts a new native request for the same placement and unit before the listener
        // hears of it.
        cache.requestTertiary(AdsController.INSTANCE.getContext(), (AdPlacement) this.loadHolder.placement, this.loadHolder.adUnitId);
        this.callbackProxy.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // On dismissal the callback is detached from the ad first, so the ad sends it no further
        // events.
        RewardedAd ad = this.rewardedAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
        }

        RewardAdManager manager = this.cache;
        manager.pendingCallback = null;
        this.callbackProxy.onAdDismissedFullScreenContent();

        AdPlacement placement = this.adUnit;
        // The removal shares the loaders lock with the put in onAdShowedFullScreenContent. The
        // handler stays registered from showing until dismissal or show failure.
        synchronized (manager.loaders) {
            manager.loaders.remove(placement);
        }
    }

    @Override
    public final void onAdImpression() {
        this.callbackProxy.onAdImpression();

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Remember the event handler of the shown placement
        AdPlacement placement = (AdPlacement) loadHolder.placement;
        AdEventHandler handler = adHolder;
        synchronized (cache.loaders) {
            cache.loaders.put(placement, handler);
        }

        // The next rewarded ad for this placement is requested as soon as this one shows.
        cache.requestQuaternary(AdsController.INSTANCE.getContext(), (AdPlacement) loadHolder.placement, loadHolder.adUnitId);

        // Notify the callback that the ad has been presented
        this.callbackProxy.onAdShowedFullScreenContent();


    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

        // This mirrors dismissal: detach, clear the manager callback, notify the listener, and
        // only then drop the placement's handler.
        RewardedAd ad = this.rewardedAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
        }

        RewardAdManager manager = this.cache;
        manager.pendingCallback = null;

        this.callbackProxy.onAdFailedToShowFullScreenContent(adError);
        AdPlacement placement = this.adUnit;
        synchronized (manager.loaders) {
            manager.loaders.remove(placement);
        }

    }
}
