/*
 * Relays Unity Ads show events for one request to an AdListener2 and keeps the adapter's shared
 * show state up to date. A start reports an impression and a load, sets isShowing and resets the
 * placement's state. When the request's attempts is 2, a new request is built and handed to showAd
 * right away. A completion or failure clears isShowing and reports close or failure. When attempts
 * is 1, the new request is built only after the show ends.
 */
package app.ads4;

import ads.base.SchedulerConfigProvider;

import ads.config.BaseAdRequest;
import ads.config.BaseAdState;
import ads.config.AdListener2;

import app.billing.AdPlacement;

import cipher.StringCipher;

import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public final class AdShowListener implements IUnityAdsShowListener {

    public final AdShowBase adManager;
    public final BaseAdState showRequest;
    /**
     * Held weakly; a follow-up request is built only while the Context is still reachable.
     */
    public final WeakReference contextRef;
    public final AdListener2 callback;

    public AdShowListener(AdShowBase adManager, BaseAdState showRequest, WeakReference contextRef, AdListener2 callback) {
        this.adManager = adManager;
        this.showRequest = showRequest;
        this.contextRef = contextRef;
        this.callback = callback;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        String unused = this.adManager.tag;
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
        this.callback.onAdClicked();
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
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
        // lastShowTime is written only for formats 0, 1 and 2; other formats leave it as it was.
        if (manager.getFormat() == 0 || manager.getFormat() == 1 || manager.getFormat() == 2) {
            AdShowBase.lastShowTime = System.currentTimeMillis();
        }
        AdShowBase.isShowing = false;
        ((BaseAdRequest) manager.createConfig()).getClass();
        BaseAdState state = this.showRequest;
        // With attempts equal to 2, onUnityAdsShowStart has already reset the state, so it is not
        // reset here a second time.
        if (state.attempts != 2) {
            manager.resetAdState(state);
        }
        // With attempts equal to 1, the next request is built and handed to showAd when this show
        // ends; nothing is built if the Context is gone or the placement is null.
        if (state.attempts == 1) {
            Context context = (Context) this.contextRef.get();
            AdPlacement placement = (AdPlacement) state.placement;
            boolean paused = state.paused;
            manager.getClass();
            if (!(context == null || placement == null)) {
                manager.showAd(context, manager.buildRequest(placement, paused), null);
            }
        }
        AdListener2 listener = this.callback;
        // Close is reported before the visibility change, which carries true here and false on
        // failure.
        listener.onAdClosed();
        listener.onAdVisibilityChanged(true);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        String unused = this.adManager.tag;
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
        // Cleared first, so a show failure never leaves isShowing set.
        AdShowBase.isShowing = false;
        AdShowBase manager = this.adManager;
        BaseAdState state = this.showRequest;
        // A failed show always resets the state, whatever the value of attempts.
        manager.resetAdState(state);
        SchedulerConfigProvider adError = null;
        if (state.attempts == 1) {
            Context context = (Context) this.contextRef.get();
            AdPlacement placement = (AdPlacement) state.placement;
            boolean paused = state.paused;
            manager.getClass();
            if (!(context == null || placement == null)) {
                manager.showAd(context, manager.buildRequest(placement, paused), null);
            }
        }
        AdListener2 listener = this.callback;
        // adError is never assigned, so the listener gets a SchedulerConfigProvider built with 16
        // when the SDK supplied a message, and null otherwise.
        listener.onAdFailed(message != null ? new SchedulerConfigProvider(16) : adError);
        listener.onAdVisibilityChanged(false);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        AdShowBase manager = this.adManager;
        String unused = manager.tag;
        StringCipher.decode(new byte[]{}, new byte[]{});
        AdListener2 listener = this.callback;
        listener.onAdImpression();
        StringCipher.decode(new byte[]{}, new byte[]{});
        AdShowBase.isShowing = true;
        ((BaseAdRequest) manager.createConfig()).getClass();
        listener.onAdLoaded();
        BaseAdState state = this.showRequest;
        // The state is reset as soon as the show starts, so the placement no longer counts as
        // ready while this ad is on screen.
        manager.resetAdState(state);
        // With attempts equal to 2, the next request is built now, during the show, rather than
        // after it ends.
        if (state.attempts == 2) {
            Context context = (Context) this.contextRef.get();
            AdPlacement placement = (AdPlacement) state.placement;
            boolean paused = state.paused;
            manager.getClass();
            if (!(context == null || placement == null)) {
                manager.showAd(context, manager.buildRequest(placement, paused), null);
            }
        }
    }
}
