package ads.bridge;

import app.billing.AdPlacement;

import cipher.StringCipher;

import ads.banner.BannerAd;
import ads.banner.BannerManager;

import ads.config.AdRequestManager;

import ads.config.AdLoadAwareListener;

import ads.model.AdHolder;

import android.text.TextUtils;

import com.google.android.gms.ads.BaseAdView;
import com.unity3d.services.banners.BannerView;

/**
 * Resolves the placement of a pending banner request, either through
 * the AdMob banner manager (type 0) or the Unity banner manager.
 */
public final class AdTypeResolver {

    public final int type;

    public final AdRequestManager host;

    public final AdHolder request;

    public final String adUnitId;

    public AdTypeResolver(AdRequestManager host, AdLoadAwareListener listener, AdHolder request, String adUnitId, int type) {
        this.type = type;
        this.host = host;
        this.request = request;
        this.adUnitId = adUnitId;
    }

    /**
     * Returns the placement of the pending request and sets the manager's
     * state to 7.
     *
     * @return the pending request's {@link AdPlacement}, or {@code null}
     *         when there is none or the manager is in state 3 with a valid
     *         cached banner
     */
    public AdPlacement resolveAd() {
        switch (type) {
            case 0: {
                AdPlacement request = (AdPlacement) this.request.placement;
                BannerAdHolder ad = (BannerAdHolder) ((BannerAdManager) host).findCachedAd(request, adUnitId);
                BaseAdView view = ad != null ? ad.adView : null;
                boolean valid = view != null && view.getAdSize() != null && !TextUtils.isEmpty(view.getAdUnitId()) && !((BannerAdManager) host).isExpired(this.request);
                byte[] buf = {};
                byte[] k1 = {};
                StringCipher.decode(buf, k1);
                ((BannerAdManager) host).createConfig();
                String tag = ((BannerAdManager) host).getTagForKey((AdPlacement) this.request.placement);
                AdLoadAwareListener listener = (AdLoadAwareListener) ((BannerAdManager) host).getPendingRequest(tag);
                if (listener == null || (((BannerAdManager) host).loadState == 3 && valid)) {
                    byte[] bufError = {};
                    byte[] kError = {};
                    StringCipher.decode(bufError, kError);
                    return null;
                } else {
                    ((BannerAdManager) host).loadState = 7;
                }
                return (AdPlacement) this.request.placement;
            }
            default: {
                AdPlacement request = (AdPlacement) this.request.placement;
                BannerAd ad = (BannerAd) ((BannerManager) this.host).resolveAd(request, adUnitId);
                BannerView view = ad != null ? ad.banner : null;
                boolean ready = view != null && view.getSize() != null && !TextUtils.isEmpty(view.getPlacementId()) && !((BannerManager) this.host).isStale(this.request);
                ((BannerManager) this.host).createConfig();
                String key = ((BannerManager) this.host).getTagOf((AdPlacement) this.request.placement);
                AdLoadAwareListener req = (AdLoadAwareListener) ((BannerManager) this.host).getSlotConfig(key);
                if (req == null || (((BannerManager) this.host).state == 3 && ready)) {
                    return null;
                } else {
                    ((BannerManager) this.host).state = 7;
                }
                return (AdPlacement) this.request.placement;
            }
        }
    }
}
