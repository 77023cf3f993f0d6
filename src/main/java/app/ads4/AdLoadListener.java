/*
 * Relays Unity Ads load results for one fullscreen request back into its AdShowBase manager and
 * the caller's callback. On success it stores the ad handle for the placement, marks slot 4 of the
 * placement's state as 1, gives the placement a random request id if it has none, calls load on
 * the handle and then reports the handle. On failure it drops the stored handle, marks slot 4 as
 * 2, may start a new load, keeps any slot 4 expiry and reports an error.
 */
package app.ads4;

import app.ads.startup.AdController;

import ads.base.SchedulerConfigProvider;

import ads.config.BaseAdRequest;
import ads.config.AdExpiry;
import ads.config.BaseFullscreenAd;
import ads.config.AdHandle;
import ads.config.AdLoadCallback2;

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
    public final AdLoadCallback2 callback;
    /**
     * Held weakly so this pending listener does not keep a Context alive; it is read only on
     * failure, to decide whether a new load can start.
     */
    public final WeakReference contextRef;

    public AdLoadListener(AdShowBase adManager, BaseFullscreenAd loadRequest, AdHandle adData, AdLoadCallback2 callback, WeakReference contextRef) {
        this.adManager = adManager;
        this.loadRequest = loadRequest;
        this.adData = adData;
        this.callback = callback;
        this.contextRef = contextRef;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        AdShowBase manager = this.adManager;
        String unused = manager.tag;
        byte[] data = {};
        byte[] key = {};
        int keyIndex = 0;
        int index = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        BaseFullscreenAd request = this.loadRequest;
        AdPlacement placement = (AdPlacement) request.placement;
        AdHandle handle = this.adData;
        // Once stored, getListener returns this handle; isLoaded and isAdReady in AdShowBase need
        // it to be non-null.
        manager.putListener(placement, handle);
        ((AdPlacement) request.placement).setState(4, 1);
        // Give the placement a request id if it has none yet
        if (((String) ((AdPlacement) request.placement).requestId).isEmpty()) {
            ((AdPlacement) request.placement).requestId = UUID.randomUUID().toString();
        }
        System.currentTimeMillis();
        // The callback is optional; a null callback still leaves the handle stored and marked as
        // loaded.
        handle.load();
        AdLoadCallback2 listener = this.callback;
        if (listener != null) {
            listener.onLoaded(handle);
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdShowBase manager = this.adManager;
        String unused = manager.tag;
        byte[] data = {};
        byte[] key = {};
        int keyIndex = 0;
        int index = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        BaseFullscreenAd request = this.loadRequest;
        // Removing the handle makes getListener return null, so isLoaded and isAdReady report
        // false for this placement until a later load succeeds.
        manager.removeListener((AdPlacement) request.placement);
        ((AdPlacement) request.placement).setState(4, 2);
        // A new load is tried only when slot 4 still has a unit id.
        boolean empty = TextUtils.isEmpty(((AdPlacement) request.placement).getUnitId(4));
        SchedulerConfigProvider adError = null;
        if (!empty) {
            Reference reference = this.contextRef;
            // The Context may already have been collected; a new load also needs the manager's
            // config to pass its eligibility check.
            if (reference.get() != null && ((BaseAdRequest) manager.createConfig()).checkEligibility(AdController.INSTANCE.getSpoofSettings())) {
                manager.loadAd(null, request, (Context) reference.get(), (AdPlacement) request.placement);
            }
        }
        AdPlacement placement = (AdPlacement) request.placement;
        // When slot 4 has an expiry, it is stored again under key 4 in the placement's expiries.
        AdExpiry expiry = placement.getExpiry(4);
        if (expiry != null) {
            ((SparseArray) placement.expiries).put(4, expiry);
        }
        AdLoadCallback2 listener = this.callback;
        if (listener != null) {
            // adError is never assigned, so the callback gets a SchedulerConfigProvider built with
            // 16 when the SDK supplied a message, and null otherwise.
            listener.onError(message != null ? new SchedulerConfigProvider(16) : adError);
        }
    }
}
