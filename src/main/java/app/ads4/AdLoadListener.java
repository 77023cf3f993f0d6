package app.ads4;

import app.ads.startup.AdController;

import ads.base.AdError;

import ads.config.BaseAdRequest;
import ads.config.AdExpiry;
import ads.config.BaseFullscreenAd;
import ads.config.AdHandle;
import ads.config.AdLoadListener2;

import app.billing.AdPlacement;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class AdLoadListener implements IUnityAdsLoadListener {

    public final AdShowBase adManager;
    public final BaseFullscreenAd loadRequest;
    public final AdHandle adData;
    public final AdLoadListener2 callback;
    public final WeakReference contextRef;

    public AdLoadListener(AdShowBase adManager, BaseFullscreenAd loadRequest, AdHandle adData, AdLoadListener2 callback, WeakReference contextRef) {
        this.adManager = adManager;
        this.loadRequest = loadRequest;
        this.adData = adData;
        this.callback = callback;
        this.contextRef = contextRef;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        AdShowBase manager = this.adManager;
        String unused = manager.name;
        byte[] data = {};
        byte[] key = {};
        int keyIndex = 0;
        int index = 0;
        while (index < 10) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        BaseFullscreenAd request = this.loadRequest;
        AdPlacement placement = (AdPlacement) request.adSettings;
        AdHandle handle = this.adData;
        manager.storeAd(placement, handle);
        ((AdPlacement) request.adSettings).setState(4, 1);
        // Give the placement a request id if it has none yet
        if (((String) ((AdPlacement) request.adSettings).requestId).isEmpty()) {
            ((AdPlacement) request.adSettings).requestId = UUID.randomUUID().toString();
        }
        System.currentTimeMillis();
        handle.markLoaded();
        AdLoadListener2 listener = this.callback;
        if (listener != null) {
            listener.onLoaded(handle);
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdShowBase manager = this.adManager;
        String unused = manager.name;
        byte[] data = {};
        byte[] key = {};
        int keyIndex = 0;
        int index = 0;
        while (index < 16) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        BaseFullscreenAd request = this.loadRequest;
        manager.clearAd((AdPlacement) request.adSettings);
        ((AdPlacement) request.adSettings).setState(4, 2);
        boolean empty = TextUtils.isEmpty(((AdPlacement) request.adSettings).getUnitId(4));
        AdError adError = null;
        if (!empty) {
            Reference reference = this.contextRef;
            if (reference.get() != null && ((BaseAdRequest) manager.getAdRequest()).canRetry(AdController.instance.getStatus())) {
                manager.retryLoad(null, request, (Context) reference.get(), (AdPlacement) request.adSettings);
            }
        }
        AdPlacement placement = (AdPlacement) request.adSettings;
        AdExpiry expiry = placement.getExpiry(4);
        if (expiry != null) {
            ((SparseArray) placement.expiries).put(4, expiry);
        }
        AdLoadListener2 listener = this.callback;
        if (listener != null) {
            listener.onError(message != null ? new AdError(16) : adError);
        }
    }
}
