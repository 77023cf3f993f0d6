/*
 * Fullscreen ad base whose constructor sets the inherited placement, shown and loaded flags,
 * leaving failed false.
 */
package ads.config;

import app.billing.AdPlacement;

public abstract class BaseFullscreenAd extends AdFlags {

    public BaseFullscreenAd(AdPlacement placement, boolean shown, boolean loaded) {
        this.placement = placement;
        this.shown = shown;
        this.loaded = loaded;
    }
}
