/*
 * Wraps a possibly null RewardedAd as a reward ad handle and callback marker. Its unit id is read
 * through null-safely, and each getAd call returns a new AdEventHandler bound to this wrapper.
 */
package app.reward;

import ads.config.AdTextSource;

import app.billing.AdEventHandler;

import ads.unity.AdCallbackMarker;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAdWrapper extends AbstractRewardAd implements AdCallbackMarker {

    public final RewardedAd rewardedAd;

    public RewardAdWrapper(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final String getAdUnitId() {
        RewardedAd ad = this.rewardedAd;
        // Returns null when no ad is wrapped.
        return ad != null ? ad.getAdUnitId() : null;
    }

    @Override
    public final AdTextSource getAd() {
         return new AdEventHandler(this, 10);
    }

    @Override
    public final void load() {
        System.currentTimeMillis();
    }

    @Override
    public final void show() {
    }

    @Override
    public final void destroy() {
    }
}
