package app.ads.core;

import ads.config.AdEligibility;

import app.billing.AdPlacement;

import java.util.ArrayList;

/** The interstitial part of the ad settings: the placement interstitials are loaded and shown for, and the screens they do not preload on. */
public final class AdConfig extends AdEligibility {
    public final AdPlacement placement = new AdPlacement("interstitial");
    public final ArrayList<Class> excludedActivities = new ArrayList<>();
    /** A loaded interstitial is dropped after this long. */
    public long timeoutMillis = 3000000L;
}
