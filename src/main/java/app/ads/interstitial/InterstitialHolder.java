package app.ads.interstitial;

import ads.config.AdTextSource;

import app.ads.core.AdHolder;

import app.callbacks.MultiCallbackHandler;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialHolder implements AdHolder {

    public InterstitialAd interstitialAd;

    @Override
    public final AdTextSource createLoader() {
        int constant = 13;
        return new MultiCallbackHandler((InterstitialHolder)this, constant);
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
    public final void markShown() {
        System.currentTimeMillis();
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
