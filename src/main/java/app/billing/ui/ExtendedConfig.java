/*
 * Full-screen ad configuration that passes a placement and two navigation flags straight to its
 * base class.
 */
package app.billing.ui;

import ads.config.BaseFullscreenAd;

import app.billing.AdPlacement;

public final class ExtendedConfig extends BaseFullscreenAd {
    public ExtendedConfig(AdPlacement adUnitIds, boolean adalternav, boolean admobnav) {
        super(adUnitIds, adalternav, admobnav);
    }
}
