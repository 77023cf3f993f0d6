/*
 * Routes full-screen ads using the shared settings from AdController: networkType picks a provider
 * (1 goes to UnityAdsProvider, 2 to AppOpenManager for readiness), and mainPlacement supplies the
 * placement. isReady asks the chosen provider whether an ad is loaded. show builds an
 * InterstitialRequest from mainPlacement and passes it to showInterstitial, which uses
 * isConfigured to choose between requesting an ad for the placement and showing one by unit id
 * with a dialog. Loading goes through showAd, which casts the flags to ExtendedConfig and calls
 * loadAd; only networkType 1 there reaches a provider.
 */
package ads.adapter;

import app.ads.startup.AdController;

import app.ads.interstitial.InterstitialRequest;

import ads.config.BaseFullscreenAd;
import ads.config.AdEligibility;
import ads.config.AdFlags;
import ads.config.AdLoadCallback2;

import app.billing.AdPlacement;

import app.billing.ui.AdNetwork;
import app.billing.ui.ExtendedConfig;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import library.version.TaggedCallback;

import cipher.StringCipher;

import app.callbacks.AdShowBase;


import java.nio.charset.StandardCharsets;

import app.ads5.UnityAdsProvider;

public final class MobileAdsAdapter extends AdNetwork {

    /**
     * Returns the static instance built when the class initializes; synchronized does not make it
     * lazy.
     */
    public static synchronized MobileAdsAdapter getInstance() {
        return instance;
    }

    @Override
    public final BaseFullscreenAd createFullscreenAd(AdPlacement adPlacement, boolean z) {
        // The boolean argument is ignored, and ExtendedConfig always gets the two true flags.
        return new ExtendedConfig(adPlacement, true, true);
    }

    @Override
    public final boolean isReady(AdPlacement adPlacement) {
        // Becomes false only when both fallback lookups below report no ready ad.
        boolean flag = true;
        // A networkType of 1 asks UnityAdsProvider about the given placement, and 2 asks
        // AppOpenManager. A null placement or any other type drops to the fallback.
        if (AdController.INSTANCE.getAdSettings().networkType == 1 && adPlacement != null)
            return UnityAdsProvider.getInstance().isAdReady(adPlacement);
        else
            if (AdController.INSTANCE.getAdSettings().networkType == 2 && adPlacement != null) {
                return app.ads.display.AppOpenManager.INSTANCE.isAdReady(adPlacement);
            } else {
                // The fallback first checks the placement from the provider's own createConfig and
                // then retries with null. For example, false then true yields true, and false
                // twice yields false.
                UnityAdsProvider provider = UnityAdsProvider.getInstance();
                boolean result = provider.isAdReady(provider.createConfig().placement);
                if (!result)
                    result = provider.isAdReady(null);
                if (!result)
                    flag = false;
                return flag;
            }
    }

    public final void showInterstitial(Activity activity, InterstitialRequest request, TaggedCallback callback) {
        // Wraps the caller's callback, and the 16 is passed to AdShowBase as it stands.
        AdShowBase callback1 = new AdShowBase(callback, 16);
        // When mainPlacement has a non-empty unit id, the request is rebuilt around that
        // placement. adUnitId, dialog, duration, type, cancelable and attempts are copied from the
        // caller's request, and the last flag is forced to true.
        if (isConfigured()) {
            UnityAdsProvider provider = UnityAdsProvider.getInstance();
            AdPlacement placement = AdController.INSTANCE.getAdSettings().mainPlacement;
            String str = request.adUnitId;
            int i = request.attempts;
            provider.requestAd(activity, new InterstitialRequest(placement, str, request.dialog, request.durationMillis, request.type, request.cancelable, i, true), callback1);
        } else {
            // Without a configured placement the ad is shown directly by unit id, and attempts is
            // passed in the ad type position.
            UnityAdsProvider provider = UnityAdsProvider.getInstance();
            String placementId = request.adUnitId;
            int adType = request.attempts;
            provider.showWithDialog(activity, placementId, request.dialog, request.durationMillis, request.type, adType, request.cancelable,
                true, callback1);
        }
    }

    public final void loadAd(Context context, ExtendedConfig extendedConfig, AdLoadCallback2 listener) {
        // The return value is discarded, so it does not gate the branches below.
        AdController.INSTANCE.isAdsEnabled();
        // Only networkType 1 with a non-null mainPlacement leads to a provider call. Type 2 and
        // every other case end after the embedded string step.
        if (AdController.INSTANCE.getAdSettings().networkType == 1 && AdController.INSTANCE.getAdSettings().mainPlacement != null) {
            // decodes an embedded string; the result is not used
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < data.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
            // shown selects loadAd and otherwise requestLoad is used. Both receive the config's
            // placement cast to AdPlacement, plus the listener.
            if (extendedConfig.shown) {
                UnityAdsProvider.getInstance().loadAd(context, (AdPlacement) extendedConfig.placement, true, listener);
            } else {
                UnityAdsProvider.getInstance().requestLoad(context, (AdPlacement) extendedConfig.placement, true, listener);
            }
        } else
            if (AdController.INSTANCE.getAdSettings().networkType == 2 && AdController.INSTANCE.getAdSettings().mainPlacement != null) {
                // decodes an embedded string; the result is not used
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < data.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
            } else {
                // decodes an embedded string; the result is not used
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < data.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
            }
    }

    public final boolean isConfigured() {
        // True only when mainPlacement exists and the id it returns from getUnitId(4) is
        // non-empty. For example, a null placement or an empty id both give false.
        return (AdController.INSTANCE.getAdSettings().mainPlacement == null || TextUtils.isEmpty(AdController.INSTANCE.getAdSettings().mainPlacement.getUnitId(4))) ? false : true;
    }

    @Override
    public final void show(Activity activity, TaggedCallback callback) {
        // The request is built before the network checks. A networkType 1 with a null
        // mainPlacement fails the first test and still reaches showInterstitial through the final
        // branch, where isConfigured is false.
        final AdPlacement placement = AdController.INSTANCE.getAdSettings().mainPlacement;
        InterstitialRequest request = new InterstitialRequest(placement);
        AdController.INSTANCE.isAdsEnabled();
        if (AdController.INSTANCE.getAdSettings().networkType == 1 && AdController.INSTANCE.getAdSettings().mainPlacement != null) {
            // decodes an embedded string; the result is not used
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < data.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
            showInterstitial(activity, request, callback);
        } else
            if (AdController.INSTANCE.getAdSettings().networkType == 2 && AdController.INSTANCE.getAdSettings().mainPlacement != null) {
                // With networkType 2, only the decode calls run: no ad is shown and this method
                // never invokes the callback.
                StringCipher.decode(new byte[]{},
                        new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                // decodes an embedded string; the result is not used
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < data.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
                showInterstitial(activity, request, callback);
            }
    }

    @Override
    public final int getFormat() {
        return 0;
    }

    @Override
    public final AdEligibility createConfig() {
        // Hands back the settings object that AdController supplies to every routing decision in
        // this class.
        return AdController.INSTANCE.getAdSettings();
    }

    @Override
    public final AdFlags createRequest(AdPlacement adPlacement) {
        return new ExtendedConfig(adPlacement, true, true);
    }

    @Override
    public final void showAd(Context context, AdFlags adFlags, AdLoadCallback2 adLoadListener2) {
        // The cast requires an ExtendedConfig, which createRequest produces; any other AdFlags
        // type throws ClassCastException.
        ExtendedConfig extendedConfig = (ExtendedConfig) adFlags;
        loadAd(context, extendedConfig, adLoadListener2);
    }

    /**
     * Initialized with the class, so getInstance never returns null.
     */
    public static final MobileAdsAdapter instance = new MobileAdsAdapter();
}
