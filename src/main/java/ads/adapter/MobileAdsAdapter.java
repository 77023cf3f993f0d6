package ads.adapter;

import app.ads.startup.AdController;
import app.LoadListener;

import app.ads.interstitial.InterstitialRequest;

import ads.config.BaseFullscreenAd;
import ads.config.AdEligibility;
import ads.config.AdFlags;
import ads.config.AdLoadListener2;

import app.billing.AdPlacement;

import adbase.ActivityCallback;
import app.billing.ui.ExtendedConfig;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import library.version.TaggedCallback;

import crypto.StringCipher;

import app.callbacks.MultiCallbackHandler;

import managers.AdManager;

import java.nio.charset.StandardCharsets;

import app.ads5.UnityAdsProvider;

public final class MobileAdsAdapter extends AdManager implements ActivityCallback {

    public static synchronized MobileAdsAdapter getInstance() {
        return instance;
    }

    @Override
    public final BaseFullscreenAd createFullscreenAd(AdPlacement adPlacement, boolean z) {
        return new ExtendedConfig(adPlacement, true, true);
    }

    @Override
    public final boolean isReady(AdPlacement adPlacement) {
        boolean flag = true;
        if (AdController.INSTANCE.getAdSettings().networkType == 1 && adPlacement != null)
            return UnityAdsProvider.getInstance().isReady(adPlacement);
        else
            if (AdController.INSTANCE.getAdSettings().networkType == 2 && adPlacement != null) {
                return sessions.AdSession.INSTANCE.isReady(adPlacement);
            } else {
                UnityAdsProvider provider = UnityAdsProvider.getInstance();
                boolean result = provider.isReady(provider.getSettings().defaultPlacement);
                if (!result)
                    result = provider.isReady(null);
                if (!result)
                    flag = false;
                return flag;
            }
    }

    public final void showInterstitial(Activity activity, InterstitialRequest request, TaggedCallback callback) {
        MultiCallbackHandler callback1 = new MultiCallbackHandler(callback, 16);
        if (isConfigured()) {
            UnityAdsProvider provider = UnityAdsProvider.getInstance();
            AdPlacement placement = AdController.INSTANCE.getAdSettings().placement;
            String str = (String) request.placementId;
            int i = request.adType;
            provider.requestAd(activity, new InterstitialRequest(placement, str, request.label, request.tag, request.extras, request.options, i, true), callback1);
        } else {
            UnityAdsProvider provider = UnityAdsProvider.getInstance();
            String placementId = (String) request.placementId;
            int adType = request.adType;
            provider.showWithDialog(activity, placementId, request.label, request.tag, request.extras, adType, request.options,
                true, callback1);
        }
    }

    public final void loadAd(Context context, ExtendedConfig extendedConfig) {
        AdController.INSTANCE.isAdsEnabled();
        if (AdController.INSTANCE.getAdSettings().networkType == 1 && AdController.INSTANCE.getAdSettings().placement != null) {
            // decodes an embedded string; the result is not used
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < 18; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
            if (extendedConfig.directLoad) {
                UnityAdsProvider.getInstance().loadAd(context, (AdPlacement) extendedConfig.placement, true, new LoadListener(2));
            } else {
                UnityAdsProvider.getInstance().requestLoad(context, (AdPlacement) extendedConfig.placement, true, new LoadListener(2));
            }
        } else
            if (AdController.INSTANCE.getAdSettings().networkType == 2 && AdController.INSTANCE.getAdSettings().placement != null) {
                // decodes an embedded string; the result is not used
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < 40; i++, k++) {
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
                for (int i = 0, k = 0; i < 20; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
            }
    }

    public final boolean isConfigured() {
        return (AdController.INSTANCE.getAdSettings().placement == null || TextUtils.isEmpty(AdController.INSTANCE.getAdSettings().placement.getString(4))) ? false : true;
    }

    @Override
    public final void show(Activity activity, TaggedCallback callback) {
        final AdPlacement placement = AdController.INSTANCE.getAdSettings().placement;
        InterstitialRequest request = new InterstitialRequest(placement);
        AdController.INSTANCE.isAdsEnabled();
        if (AdController.INSTANCE.getAdSettings().networkType == 1 && AdController.INSTANCE.getAdSettings().placement != null) {
            // decodes an embedded string; the result is not used
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < 40; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
            showInterstitial(activity, request, callback);
        } else
            if (AdController.INSTANCE.getAdSettings().networkType == 2 && AdController.INSTANCE.getAdSettings().placement != null) {
                StringCipher.decode(new byte[]{},
                        new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                // decodes an embedded string; the result is not used
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < 23; i++, k++) {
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
    public final int getNetworkType() {
        return 0;
    }

    @Override
    public final AdEligibility getSettings() {
        return AdController.INSTANCE.getAdSettings();
    }

    @Override
    public final AdFlags createAdFlags(AdPlacement adPlacement) {
        return new ExtendedConfig(adPlacement, true, true);
    }

    @Override
    public final void load(Context context, AdFlags adFlags, AdLoadListener2 adLoadListener2) {
        ExtendedConfig extendedConfig = (ExtendedConfig) adFlags;
        if (adLoadListener2 == null) {
            loadAd(context, extendedConfig);
            return;
        }
        throw new ClassCastException();
    }

    public static final MobileAdsAdapter instance = new MobileAdsAdapter();
}
