/*
 * Routes the main full-screen slot's readiness, loading and showing by the ad settings'
 * networkType: type 1 goes to the interstitial manager, and type 2 goes to the app-open manager
 * for readiness only. A single shared instance serves all callers. createRequest and
 * createFullscreenAd both build an ExtendedConfig, which showAd then passes on to load. Showing
 * always goes through the interstitial manager with the settings' main placement.
 */
package ads.primary;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ads.config.AdEligibility;
import ads.config.AdFlags;
import ads.config.AdLoadCallback2;
import ads.config.BaseFullscreenAd;
import app.ads.display.AppOpenManager;
import app.ads.interstitial.InterstitialManager;
import app.ads.interstitial.InterstitialRequest;
import app.ads.startup.AdsController;
import app.billing.AdPlacement;
import app.billing.ui.AdNetwork;
import app.billing.ui.ExtendedConfig;
import app.billing.ui.SessionConfig;
import app.callbacks.AdShowBase;
import library.version.TaggedCallback;

/**
 * The AdMob side of the main full-screen slot (the Unity side is MobileAdsAdapter): the slot is
 * served by the interstitial manager (network type 1) or the app-open manager (type 2).
 */
public final class PrimaryAdNetwork extends AdNetwork {
    public static final PrimaryAdNetwork instance = new PrimaryAdNetwork();

    public static synchronized PrimaryAdNetwork getInstance() {
        return instance;
    }

    /** The main slot has an AdMob unit id. */
    public final boolean isEnabled() {
        AdPlacement placement = AdsController.INSTANCE.getAdSettings().mainPlacement;
        // A null placement or an empty unit id at index 1 both count as disabled.
        return placement != null && !TextUtils.isEmpty(placement.getUnitId(1));
    }

    @Override
    public final BaseFullscreenAd createFullscreenAd(AdPlacement placement, boolean reload) {
        // The reload argument is not used; every config is built with both flags true.
        return new ExtendedConfig(placement, true, true);
    }

    @Override
    public final boolean isReady(AdPlacement placement) {
        SessionConfig settings = AdsController.INSTANCE.getAdSettings();
        // With type 1 and a null placement, the call falls through to the default check below
        // instead of returning false.
        if (settings.networkType == 1 && placement != null) {
            return InterstitialManager.getInstance().isAdReady(placement);
        }
        if (settings.networkType == 2 && placement != null) {
            return AppOpenManager.INSTANCE.isAdReady(placement);
        }
        // Any other network type, or a null placement, is answered with the interstitial manager's
        // own default placement.
        InterstitialManager manager = InterstitialManager.getInstance();
        return manager.isAdReady(manager.createConfig().placement);
    }

    /** Starts the main slot's load where the interstitial manager serves it. */
    public final void load(Context context, ExtendedConfig config, AdLoadCallback2 listener) {
        AdsController.INSTANCE.isAdsEnabled();
        SessionConfig settings = AdsController.INSTANCE.getAdSettings();
        // With type 2 or no main placement, no load starts and the listener is not called here.
        if (settings.networkType == 1 && settings.mainPlacement != null) {
            InterstitialManager.getInstance().requestLoad(context, (AdPlacement) config.placement, true, listener);
        }
    }

    @Override
    public final void show(Activity activity, TaggedCallback callback) {
        AdsController.INSTANCE.isAdsEnabled();
        // The given callback is wrapped in an AdShowBase of kind 16 before it reaches the manager.
        InterstitialRequest request = new InterstitialRequest(AdsController.INSTANCE.getAdSettings().mainPlacement);
        InterstitialManager.getInstance().showAd(activity, request, new AdShowBase(callback, 16));
    }

    @Override
    public final int getFormat() {
        return 0;
    }

    @Override
    public final AdEligibility createConfig() {
        return AdsController.INSTANCE.getAdSettings();
    }

    @Override
    public final AdFlags createRequest(AdPlacement placement) {
        return new ExtendedConfig(placement, true, true);
    }

    @Override
    public final void showAd(Context context, AdFlags flags, AdLoadCallback2 listener) {
        // flags must be an ExtendedConfig, as createRequest returns, or the cast throws
        // ClassCastException.
        load(context, (ExtendedConfig) flags, listener);
    }
}
