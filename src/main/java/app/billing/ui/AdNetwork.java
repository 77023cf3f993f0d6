package app.billing.ui;

import android.app.Activity;

import ads.base.AdAdapterBase;
import ads.config.BaseFullscreenAd;
import app.billing.AdPlacement;
import library.version.TaggedCallback;

/**
 * Base of the network that serves the main full-screen slot (AdMob: PrimaryAdNetwork, Unity:
 * MobileAdsAdapter): says whether the slot's ad is ready and shows it for an activity.
 */
public abstract class AdNetwork extends AdAdapterBase implements ActivityCallback {

    public AdNetwork() {
        super(0);
    }

    public abstract BaseFullscreenAd createFullscreenAd(AdPlacement placement, boolean reload);

    public abstract boolean isReady(AdPlacement placement);

    public abstract void show(Activity activity, TaggedCallback callback);

    /** The start-up waits for the main slot until its ad can be shown. */
    public final boolean canShow(AdPlacement placement) {
        return isReady(placement);
    }

    @Override
    public final void onActivityReady(Activity activity, TaggedCallback callback) {
        show(activity, callback);
    }
}
