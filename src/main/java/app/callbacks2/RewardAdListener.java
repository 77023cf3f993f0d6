/*
 * Reward ad event handler whose behaviour depends on type. Type 0 holds a MapStyleTask and acts on
 * that task's activity. Every other type treats its target as another RewardAdListener and
 * forwards reward and visibility events to it. For type 0, a reward increments the activity's
 * reward count, saves it, starts mocking and logs success, while a failed display loads a fallback
 * interstitial. The remaining callbacks only read type.
 */
package app.callbacks2;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.unity.AdEventHandler;
import app.analytics.AnalyticsTracker;
import app.dialog.LoadingDialog;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import app.service.UnlockCountTask;
import appevents.AppEventsHelper;
import library.version.TaggedCallback;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class RewardAdListener implements AdEventHandler {
    public final int type;
    public final Object target;

    /**
     * The target must match the type: a MapStyleTask for type 0 and a RewardAdListener for any
     * other, or the casts in the handlers throw ClassCastException.
     */
    public RewardAdListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    private void handleLoadError(AdHandle adHandle) {
    }

    private void handleShowError(AdHandle adHandle) {
    }

    private void onAdDisplay(SchedulerConfigProvider schedulerConfigProvider) {
    }

    private void onAdDismiss() {
    }

    private void onAdHide() {
    }

    private void onAdOpen() {
    }

    private void onAdPaid(SchedulerConfigProvider schedulerConfigProvider) {
    }

    private void onAdReady() {
    }

    private void onAdRefresh() {
    }

    private void onAdReward() {
    }

    private void onAdStart() {
    }

    private void onAdStop() {
    }

    @Override
    public final void onAdClicked() {
        int i = this.type;
    }

    @Override
    public final void onAdClosed() {
        int i = this.type;
    }

    @Override
    public final void onAdFailed(SchedulerConfigProvider schedulerConfigProvider) {
        int i = this.type;
    }

    @Override
    public final void onAdImpression() {
        int i = this.type;
    }

    @Override
    public final void handleEvent(SchedulerConfigProvider rewardEvent) {
        // On reward, type 0 increments rewardCount, saves the new value in the background
        // (UnlockCountTask type 2) and starts mocking through MockLocationTask type 2. Example:
        // rewardCount 2 becomes 3, and 3 is saved.
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                MapStyleTask mapStyleTask = (MapStyleTask) obj;
                // The count is updated on the activity before the background save, so code that
                // reads it afterwards on the same thread sees the new value at once.
                int i2 = mapStyleTask.activity.rewardCount + 1;
                mapStyleTask.activity.rewardCount = i2;
                SourceObservable sourceObservable = new SourceObservable(new UnlockCountTask(this, i2, 2));
                sourceObservable.subscribeOn(WorkerSchedulers.background).subscribe();
                MockLocationActivity mockLocationActivity = mapStyleTask.activity;
                // MockLocationTask type 2 sets isMocking, logs change_location_success and starts
                // its background dispatch.
                mockLocationActivity.runTask(new MockLocationTask(mockLocationActivity, 2));
                AnalyticsTracker.logEvent("reward_ad_unlock", "success");
                AnalyticsTracker.logEvent("reward_ad_unlock_success");
                return;
            default:
                ((RewardAdListener) obj).handleEvent(rewardEvent);
                return;
        }
    }

    @Override
    public final void onAdVisibilityChanged(boolean z) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Only when the reward ad could not be shown, the "Inter_FakeB" interstitial loads
                // behind a loading dialog.
                if (!z) {
                    MockLocationActivity mockLocationActivity = ((MapStyleTask) obj).activity;
                    int i2 = MockLocationActivity.initGuard;
                    // TaggedCallback type 6 receives the interstitial outcome, while the
                    // LoadingDialog shows the loading_ad text.
                    AppEventsHelper.loadInterstitialWithDialog(mockLocationActivity.activity, "Inter_FakeB", new LoadingDialog(mockLocationActivity, mockLocationActivity.getString(R.string.loading_ad)), new TaggedCallback(mockLocationActivity, 6));
                    return;
                }
                return;
            default:
                ((RewardAdListener) obj).onAdVisibilityChanged(z);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int i = this.type;
    }

    @Override
    public final void onAdReady(AdHandle adHandle) {
        int i = this.type;
    }
}
