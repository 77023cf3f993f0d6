/*
 * Wraps a loaded Unity Ads BannerView so the banner manager can store it as a DialogOwner for a
 * placement. Its ad unit id is read from the wrapped banner's placement id. The load, show and
 * destroy methods do no ad work, and getAd has no ad text to give.
 */
package ads.banner;

import ads.model.DialogOwner;

import ads.config.AdTextSource;
import ads.config.ElapsedTimer;

import com.unity3d.services.banners.BannerView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BannerAd extends ElapsedTimer implements DialogOwner {
    static {
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    /**
     * Leaves banner null. The creator assigns it right after construction, as onBannerLoaded does.
     */
    public BannerAd() { }

    @Override public void load() {
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }
    @Override public void show() { System.currentTimeMillis(); }
    @Override public void destroy() { }

    /**
     * Reads the field once into a local, so a reassignment between the null check and the call
     * cannot cause a NullPointerException. Returns null until a banner is set.
     */
    @Override public String getAdUnitId() { final BannerView ban = banner; return ban!=null?ban.getPlacementId():null; }
    /**
     * Always returns null, so callers get no ad text from a banner.
     */
    @Override public AdTextSource getAd() { return null; }

    /**
     * Holds the view passed to onBannerLoaded; null until assigned.
     */
    public BannerView banner;
}
