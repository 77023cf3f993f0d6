/*
 * Final fullscreen-ad configuration that passes the placement and both flags unchanged to
 * BaseFullscreenAd.
 */
package ads.unity;

import ads.config.BaseFullscreenAd;

import app.billing.AdPlacement;

public final class AdRequestConfig extends BaseFullscreenAd {
    public AdRequestConfig(AdPlacement placement, boolean read, boolean write) {
        super(placement, read, write);
    }
}
