package ads.bridge;

import app.ads.startup.AdsController;

import cipher.StringCipher;

import ads.base.SchedulerConfigProvider;

import ads.base.AdLoadCallback2;

import ads.config.AdRequestManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Banner variant of the AdMob listener. Similar to
 * {@link DelegatingAdListener} but simpler: it forwards lifecycle
 * events to the listener registered with the manager for the request.
 */
public final class ForwardingAdListener extends AdListener {

    public final AdRequestHolder holder;
    public final AdLoadCallback2 callback;
    public final BannerAdManager manager;

    public final BannerAdHolder[] banners;

    /**
     * Constructs a new ForwardingAdListener.
     *
     * @param manager  the banner manager
     * @param callback callback notified when loading fails
     * @param holder   the request holder
     * @param banners  array of banner holders
     */
    public ForwardingAdListener(BannerAdManager manager, AdLoadCallback2 callback, AdRequestHolder holder, BannerAdHolder[] banners) {
        this.manager = manager;
        this.callback = callback;
        this.holder = holder;
        this.banners = banners;
    }

    /** {@inheritDoc} */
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
        if (mgr.getAdListener(holder.placement) != null) {
            mgr.getAdListener(holder.placement).onAdOpened();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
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
        error.getCode();
        error.getMessage();
        mgr.putLoadState(holder.placement, "", 2);
        holder.placement.setState(1, 2);
        error.getCode();
        callback.onError(new SchedulerConfigProvider(16));
        if (mgr.getAdListener(holder.placement) != null) {
            mgr.getAdListener(holder.placement).onAdFailedToLoad(error);
        }
        mgr.removeAdListener(holder.placement);
    }

    /** {@inheritDoc} */
    @Override
    public void onAdClicked() {
        BannerAdManager mgr = manager;
        StringCipher.decode(new byte[]{}, new byte[]{});
        if (mgr.getAdListener(holder.placement) != null) {
            mgr.getAdListener(holder.placement).onAdClicked();
        }
        AdRequestManager.recordShown();
        AdsController.INSTANCE.getSpoofSettings();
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
        if (mgr.getAdListener(holder.placement) != null) {
            mgr.getAdListener(holder.placement).onAdClosed();
        }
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
        if (mgr.getAdListener(holder.placement) != null) {
            mgr.getAdListener(holder.placement).onAdImpression();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onAdLoaded() {
    }
}
