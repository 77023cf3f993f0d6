package app.service;

import app.prefs.PrefsUtil;
import app.rx.core.DbTask;
import app.rx.operators.SafeObserver;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Saves the count of "change location" unlocks (MockLocationActivity.rewardCount) in the
 * background. Kind 2 comes from the reward ad (target RewardAdListener), kind 3 from the
 * interstitial after it (target TaggedCallback); both save the same counter.
 */
public final class UnlockCountTask implements DbTask {
    public final int count;
    public final int kind;
    public final Object target;

    public UnlockCountTask(Object target, int count, int kind) {
        this.count = count;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        PrefsUtil.putInt(MyApplication.appContext, this.count, "reward unlock count");
    }
}
