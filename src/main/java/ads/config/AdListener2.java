package ads.config;

import ads.base.SchedulerConfigProvider;

public interface AdListener2 {

    void onAdReady (AdHandle handle);

    void onAdFailed(SchedulerConfigProvider provider);

    void onAdLoaded();

    /**
     * Called when the ad impression is recorded.
     */
    void onAdImpression();

    /**
     * Called when the ad is clicked.
     */
    void onAdClicked();

    void onAdVisibilityChanged(boolean visible);

    /**
     * Called when the ad is closed by the user.
     */
    void onAdClosed();
}
