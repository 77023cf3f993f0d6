/*
 * Decides whether startup may proceed on ad readiness, and starts the preload once it may.
 * isEligible checks that the ad slots for the chosen stack can show. activate requests a preload
 * and then notifies the listener. Mode 0 pairs PrimaryAdNetwork and InterstitialManager with an
 * AdsController. Any other mode pairs MobileAdsAdapter and UnityAdsProvider with an AdController.
 * AdsController.withContext builds a mode-0 instance and hands it to a PollingRunnable scheduled
 * on a Handler.
 */
package app.ads.startup;

import ads.adapter.MobileAdsAdapter;
import ads.config.BaseAdController;
import ads.primary.PrimaryAdNetwork;
import app.ads5.UnityAdsProvider;

import app.ads.interstitial.InterstitialManager;
import app.condition.ReadyCondition;

import location.changer.fake.gps.spoof.emulator.AdsReadyListener;

public final class AccessGate extends ReadyCondition {
    /**
     * Selects the ad stack: 0 is the primary network with interstitials, and every other value
     * takes the default branch.
     */
    public final int mode;
    /**
     * Cast to AdsController in mode 0 and to AdController otherwise, so a controller of the wrong
     * type throws ClassCastException inside isEligible or activate.
     */
    public final BaseAdController controller;
    /**
     * Receives onReady from activate as soon as the preload has been requested.
     */
    public final AdsReadyListener locator;

    public AccessGate(BaseAdController baseAdController, AdsReadyListener listener, int mode) {
        this.mode = mode;
        this.controller = baseAdController;
        this.locator = listener;
    }

    @Override
    public final boolean isEligible() {
        // Each branch returns false at the first required slot that cannot show and true
        // otherwise. The getClass() calls only force a NullPointerException when their receiver is
        // null.
        switch (this.mode) {
            case 0:
                // With the primary network enabled, the main placement must be showable. The
                // metrics placement is checked only when it exists, and a refused placement still
                // passes if canShow(null) accepts.
                if (PrimaryAdNetwork.getInstance().isEnabled()) {
                    PrimaryAdNetwork network = PrimaryAdNetwork.getInstance();
                    network.getClass();
                    if (!network.canShow(AdsController.INSTANCE.getAdSettings().mainPlacement)) {
                        return false;
                    }
                    if (((AdsController) this.controller).getAdMetrics().placement != null) {
                        InterstitialManager interstitialManager = InterstitialManager.getInstance();
                        if (!interstitialManager.canShow(interstitialManager.createConfig().placement)) {
                            interstitialManager.createConfig().getClass();
                            if (!interstitialManager.canShow(null)) {
                                return false;
                            }
                        }
                    }
                } else {
                    // With the primary network disabled, only the interstitial config placement is
                    // checked, and a null placement counts as eligible.
                    InterstitialManager interstitialManager2 = InterstitialManager.getInstance();
                    if (interstitialManager2.createConfig().placement != null && !interstitialManager2.canShow(interstitialManager2.createConfig().placement)) {
                        return false;
                    }
                    interstitialManager2.createConfig().getClass();
                }
                return true;
            default:
                // Same decision shape as mode 0, using MobileAdsAdapter for the main placement and
                // UnityAdsProvider for the secondary one.
                if (MobileAdsAdapter.getInstance().isConfigured()) {
                    MobileAdsAdapter mobileAdsAdapter = MobileAdsAdapter.getInstance();
                    mobileAdsAdapter.getClass();
                    if (!mobileAdsAdapter.canShow(AdController.INSTANCE.getAdSettings().mainPlacement)) {
                        return false;
                    }
                    if (((AdController) this.controller).getAdMetrics().placement != null) {
                        UnityAdsProvider unityAdsProvider = UnityAdsProvider.getInstance();
                        if (!unityAdsProvider.canShow(unityAdsProvider.createConfig().placement)) {
                            unityAdsProvider.createConfig().getClass();
                            if (!unityAdsProvider.canShow(null)) {
                                return false;
                            }
                        }
                    }
                } else {
                    // A null UnityAdsProvider placement is treated as eligible, the same way as
                    // the disabled-network path in mode 0.
                    UnityAdsProvider unityAdsProvider2 = UnityAdsProvider.getInstance();
                    if (unityAdsProvider2.createConfig().placement != null && !unityAdsProvider2.canShow(unityAdsProvider2.createConfig().placement)) {
                        return false;
                    }
                    unityAdsProvider2.createConfig().getClass();
                }
                return true;
        }
    }

    @Override
    public final void activate() {
        switch (this.mode) {
            case 0:
                // Mode 0 preloads through InterstitialManager. SessionListener(0) routes the load
                // outcome to BannerAdManager.
                AdsController adsController = (AdsController) this.controller;
                adsController.getClass();
                InterstitialManager.getInstance().preload(adsController.application, new SessionListener(0));
                adsController.getAdUnit().getClass();
                adsController.getPrivacy().getClass();
                // Fires right after the preload is requested, not when it finishes, so the
                // listener must not assume an ad is loaded.
                this.locator.onReady();
                return;
            default:
                BaseAdController adController = (AdController) this.controller;
                adController.getClass();
                // The default mode preloads through UnityAdsProvider. SessionListener(1) routes
                // the outcome to BannerManager instead.
                UnityAdsProvider.getInstance().preloadAd(adController.application, new SessionListener(1));
                adController.getAdUnit().getClass();
                adController.getSpoofSettings().getLocationSource().getClass();
                this.locator.onReady();
                return;
        }
    }
}
