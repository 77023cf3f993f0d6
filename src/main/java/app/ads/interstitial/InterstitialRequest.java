/*
 * Request objects for InterstitialManager.showAd, built on DialogAd. The two shorter constructors
 * fix no dialog, a 1000 ms duration, index 0, loaded true and delay 1, and differ only in the tag
 * and the final flag.
 */
package app.ads.interstitial;

import ads.config.DialogAd;

import app.billing.AdPlacement;

import android.app.Dialog;

public final class InterstitialRequest extends DialogAd {

    public InterstitialRequest(AdPlacement placement) {
        // Uses the fixed tag "Inter_Enter" with the final flag true; the named-tag form passes
        // false.
        super(placement, "Inter_Enter", null, 1000L, 0, true, 1, true);
    }

    public InterstitialRequest(AdPlacement placement, String name) {
        super(placement, name, null, 1000L, 0, true, 1, false);
    }

    public InterstitialRequest(AdPlacement placement, String tag, Dialog dialog, long duration, int index, boolean loaded, int delay, boolean disable) {
        super(placement, tag, dialog, duration, index, loaded, delay, disable);
    }
}
