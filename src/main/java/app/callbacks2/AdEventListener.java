/*
 * Ad load callback: a successful load only casts the handle to AdCallbackMarker and keeps nothing,
 * while a load error logs the reward_ad_unlock event with fail_to_display to analytics.
 */
package app.callbacks2;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.config.AdLoadCallback2;
import ads.unity.AdCallbackMarker;
import app.analytics.AnalyticsTracker;

public final class AdEventListener implements AdLoadCallback2 {
    @Override
    public final void onLoaded(AdHandle adHandle) {
        AdCallbackMarker adCallbackMarker = (AdCallbackMarker) adHandle;
    }

    @Override
    public final void onError(SchedulerConfigProvider schedulerConfigProvider) {
        AnalyticsTracker.logEvent("reward_ad_unlock", "fail_to_display");
    }
}
