/*
 * Holds one Google InterstitialAd for the ad framework's AdHolder interface. getAdUnitId reports
 * the held ad's unit id, or null when the slot is empty. show, destroy and load leave the ad
 * alone; InterstitialManager reads and shows interstitialAd directly.
 */
package app.ads.interstitial;

import ads.config.AdTextSource;

import ads.core.AdHolder;

import app.callbacks.AdShowBase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialHolder implements AdHolder {

    /**
     * Null until an ad is stored. FullScreenAdCallback sets it back to null when the ad is
     * dismissed.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final AdTextSource getAd() {
        int constant = 13;
        return new AdShowBase((InterstitialHolder)this, constant);
    }

    @Override
    public final String getAdUnitId() {
        InterstitialAd adInstance = this.interstitialAd;
        if (adInstance != null) {
            return adInstance.getAdUnitId();
        }
        return null;
    }

    @Override
    public final void show() {
        System.currentTimeMillis();
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void load() {
    }
}
