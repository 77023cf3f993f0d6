package app.callbacks2;

import app.analytics.AnalyticsTracker;
import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.unity.AdEventHandler;
import app.dialog.LoadingDialog;
import appevents.AppEventsHelper;

import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/**
 * Listener for the interstitial shown by JoystickTask2. rewarded records whether a reward arrived
 * before the show ended.
 */
public final class RewardAdCallback implements AdEventHandler {

    public final JoystickTask2 parent;
    public boolean rewarded;

    public RewardAdCallback(JoystickTask2 parent)  {
        this.parent = parent;
        this.rewarded = false;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed(SchedulerConfigProvider adError) {
        AnalyticsTracker.logEvent("unlock_joystick", "fail_to_display");
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void handleEvent(SchedulerConfigProvider rewardItem) {
        AnalyticsTracker.logEvent("unlock_joystick", "success");
        this.rewarded = true;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdReady(AdHandle ad) {
    }

    @Override
    public final void onAdVisibilityChanged(boolean isVisible) {
        // isVisible is false when the ad could not be shown. Then, without a reward, a loading
        // dialog loads another ad before the start. Otherwise the service starts with the parent
        // task's flag.
        if(!this.rewarded && !isVisible) {
            JoystickActivity activity = (JoystickActivity) this.parent.target;
            AppEventsHelper.loadInterstitialWithDialog(activity.activity, "Reward_JoystickRewards", new LoadingDialog(((JoystickActivity) this.parent.target).activity, ((JoystickActivity) this.parent.target).getString(R.string.loading_ad)), new TaggedCallback(this, 4));
        } else {
            JoystickActivity activity = (JoystickActivity) this.parent.target;
            activity.startServiceWithDelay(this.parent.flag);
        }

    }

}
