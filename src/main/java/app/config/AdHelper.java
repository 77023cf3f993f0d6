package app.config;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.base.SchedulerConfigProvider;
import ads.unity.AdEventHandler;
import ads.unity.UnityShowParams;
import app.billing.AdPlacement;
import app.reward.RewardAdManager;

/**
 * Two roles with one shape: the reward listener of a shown AdMob rewarded ad (response is the
 * RewardAdManager, task the show request), whose reward goes to the placement's handler as event 22,
 * as the Unity side reports a completed rewarded show; and a permission request's pending task
 * (response the host told of the result, task the Runnable that finishes the request).
 */
public final class AdHelper implements OnUserEarnedRewardListener {
    public final Object response;
    public final Object task;

    public AdHelper(Object response, Object task) {
        this.response = response;
        this.task = task;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdEventHandler handler = ((RewardAdManager) response).getLoader((AdPlacement) ((UnityShowParams) task).placement);
        if (handler != null) {
            handler.handleEvent(new SchedulerConfigProvider(22));
        }
    }
}
