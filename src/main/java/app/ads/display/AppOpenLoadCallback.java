package app.ads.display;

import ads.base.AdDebugFlags;

import app.billing.AdPlacement;

import adkit.AdRequestImpl;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public final AdPlacement adHolder;
    public final AppOpenManager host;
    public final AdRequestImpl request;

    public AppOpenLoadCallback(AppOpenManager appOpenManager, AdRequestImpl adRequestImpl, Context context) {
        this.host = appOpenManager;
        this.request = adRequestImpl;
        this.context = context;
        // The request's placement must be an AdPlacement, or construction throws.
        this.adHolder = (AdPlacement) adRequestImpl.placement;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The AppOpenManager host serves as the AdDebugFlags.
        AdDebugFlags adDebugFlags = this.host;
        AdPlacement adPlacement = this.adHolder;
        // A registered load callback sees the error before the placement is cleared. If none is
        // registered, only the cleanup runs.
        if (adDebugFlags.getLoadCallback(adPlacement) != null) {
            adDebugFlags.getLoadCallback(adPlacement).onAdFailedToLoad(loadAdError);
        }
        adDebugFlags.clearPlacement(adPlacement);
        loadAdError.getCode();
        adDebugFlags.afterLoadFailure();
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
    }
}
