package ads.model;

import ads.config.AdRetryPolicy;

import app.billing.AdPlacement;

/** Banner settings of the ad configuration: the banner placement, whether banners show and how often a shown one is reloaded. */
public final class AdTargeting extends AdRetryPolicy {
    public final AdPlacement placement = new AdPlacement("banner");
    public boolean enabled = true;
    public long refreshInterval = 60000L;
}
