package ads.bridge;

import app.ads.startup.AdsController;

import app.billing.AdPlacement;

import cipher.StringCipher;

import ads.config.BaseAdController;

import ads.config.AdRequestManager;

import ads.config.AdLoadAwareListener;

import ads.model.AdHolder;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * AdMob {@link AdListener} for a banner request.
 *
 * <p>On a failed load it may start a new load, and on an impression
 * whose reload flag is {@code false} it fetches the next ad.
 */
public final class DelegatingAdListener extends AdListener {

    public final AdHolder defaultRequest;
    public final AdPlacement adRequest;
    public final WeakReference contextRef;
    public final AtomicReference pendingRef;
    public final String adUnitId;
    public final BannerAdManager manager;

    /**
     * Constructs a new DelegatingAdListener.
     *
     * @param manager        the banner ad manager that manages ad state
     * @param defaultRequest the default ad holder used as a fallback
     * @param requestListener unused
     * @param contextRef     weak reference to the host context, used when loading again
     * @param pendingRef     atomic reference stored with this listener
     * @param adUnitId       the ad unit identifier (nullable)
     */
    public DelegatingAdListener(BannerAdManager manager, AdHolder defaultRequest,
                         AdLoadAwareListener requestListener, WeakReference contextRef,
                         AtomicReference pendingRef, String adUnitId) {
        this.manager = manager;
        this.defaultRequest = defaultRequest;
        this.contextRef = contextRef;
        this.pendingRef = pendingRef;
        this.adUnitId = adUnitId;
        this.adRequest = (AdPlacement) defaultRequest.placement;
    }

    @Override
    public void onAdOpened() {
        BannerAdManager mgr = manager;
        byte[] buf = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < buf.length) {
            if (k >= 8) {
                k = 0;
            }
            buf[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(buf, charset);
        mgr.createConfig();
        AdLoadAwareListener listener = (AdLoadAwareListener) mgr.getPendingRequest(mgr.getTagForKey(adRequest));
    }

    /** {@inheritDoc} */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        BannerAdManager mgr = manager;
        byte[] buf0 = {};
        byte[] k0 = {};
        StringCipher.decode(buf0, k0);
        if (error != null) {
            error.getCode();
            error.getMessage();
        } else {
            byte[] buf1 = {};
            byte[] k1 = {};
            StringCipher.decode(buf1, k1);
        }
        AdPlacement req = adRequest;
        String tag = mgr.getTagForKey(req);
        if (tag != null) {
            mgr.adViews.remove(tag);
        }
        AdLoadAwareListener listener = (AdLoadAwareListener) mgr.getPendingRequest(tag);
        AdHolder holder = mgr.getViewHolder(tag);
        if (holder == null) holder = defaultRequest;
        mgr.putLoadState(req, tag, 2);
        req.setState(1, 2);
        mgr.loadingFlags.remove(req);
        if (!TextUtils.isEmpty(req.getUnitId(1)) && contextRef.get() != null) {
            if (mgr.createConfig().checkEligibility(AdsController.INSTANCE.getSpoofSettings())) {
                mgr.cancelScheduledTask(req);
                Context ctx = ((Context) contextRef.get()).getApplicationContext();
                if (error != null) {
                    error.getCode();
                }
                mgr.loadAd(listener, holder, ctx, tag);
            }
        }
        mgr.createConfig();
        if (listener != null && error != null) {
            error.getCode();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onAdClicked() {
        BannerAdManager mgr = manager;
        StringCipher.decode(new byte[]{}, new byte[]{});
        String tag = mgr.getTagForKey(adRequest);
        AdLoadAwareListener listener = (AdLoadAwareListener) mgr.getPendingRequest(tag);
        AdHolder holder = mgr.getViewHolder(tag);
        if (holder == null) {
            holder = defaultRequest;
        }
        AdPlacement nativeReq = (AdPlacement) holder.placement;
        String unitId = holder.adUnitId;
        BaseAdController appRef = AdsController.INSTANCE;
        mgr.requestTertiary(appRef.getContext(), nativeReq, unitId);
        mgr.createConfig();
        AdRequestManager.recordShown();
        appRef.getSpoofSettings();
    }

    /** {@inheritDoc} */
    @Override
    public void onAdClosed() {
        BannerAdManager mgr = manager;
        byte[] buf = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < buf.length) {
            if (k >= 8) {
                k = 0;
            }
            buf[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(buf, charset);
        mgr.createConfig();
        AdLoadAwareListener listener = (AdLoadAwareListener) mgr.getPendingRequest(mgr.getTagForKey(adRequest));
    }

    /** {@inheritDoc} */
    @Override
    public void onAdLoaded() {
        // Not used by this adapter.
    }

    /** {@inheritDoc} */
    @Override
    public void onAdImpression() {
        BannerAdManager mgr = manager;
        byte[] buf = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < buf.length) {
            if (k >= 8) {
                k = 0;
            }
            buf[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(buf, charset);
        AdPlacement req = adRequest;
        String tag = mgr.getTagForKey(req);
        AdLoadAwareListener listener = (AdLoadAwareListener) mgr.getPendingRequest(tag);
        AdHolder holder = mgr.getViewHolder(tag);
        if (holder == null) {
            holder = defaultRequest;
        }
        Object flag = mgr.loadingFlags.get(req);
        if (flag != null && Boolean.FALSE.equals(flag)) {
            mgr.loadingFlags.remove(req);
            Context ctx = AdsController.INSTANCE.getContext();
            String holderUnit = holder.adUnitId;
            StringCipher.decode(new byte[]{}, new byte[]{});
            byte[] byKeyBuf = {};
            byte[] byKeyKey = {};
            String byKey = StringCipher.decode(byKeyBuf, byKeyKey);
            mgr.fetchAd(ctx, req, holderUnit, byKey);
        }
        mgr.createConfig();
    }
}
