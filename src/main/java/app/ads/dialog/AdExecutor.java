package app.ads.dialog;

import android.app.Dialog;

import ads.config.DialogAd;

import app.billing.AdPlacement;

/**
 * One request to show an app-open ad: the placement and name, the progress dialog shown meanwhile, the
 * delay before the ad, the show mode (0 at once, 1 after the dialog) and how the ad settings apply.
 */
public final class AdExecutor extends DialogAd {
    /** Show the ad whatever the screen limits of the ad settings say. */
    public final boolean ignoreSettings;
    public final boolean immersive;
    public boolean forceReload;

    public AdExecutor(AdPlacement placement, String name, Dialog progressDialog, long delayMillis, int showMode, boolean ignoreSettings, boolean immersive) {
        super(placement, name, progressDialog, delayMillis, showMode, true, 1, false);
        this.ignoreSettings = ignoreSettings;
        this.immersive = immersive;
    }
}
