package app.callbacks2;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import app.adcallbacks.ShowCallback;
import app.prefs.PrefsHelper;
import app.rx.operators.SafeObserver;
import app.tasks.DbTask;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Among the ad callbacks, only visibility changes act; the others are empty.
 */
public final class MockAdListener implements ShowCallback, DbTask {
    public final MockLocationActivity activity;

    public MockAdListener(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailed(SchedulerConfigProvider schedulerConfigProvider) {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdVisibilityChanged(boolean z) {
        int i = MockLocationActivity.initGuard;
        MockLocationActivity mockLocationActivity = this.activity;
        mockLocationActivity.runTask(new MockLocationTask(mockLocationActivity, 2));
    }

    @Override
    public final void onAdReady(AdHandle adHandle) {
    }

    @Override
    public final void execute(SafeObserver safeObserver) {
        int i = MockLocationActivity.initGuard;
        MockLocationActivity mockLocationActivity = this.activity;
        int count = PrefsHelper.getInt(mockLocationActivity.activity, 0, "start counting");
        mockLocationActivity.runOnUiThread(new CountUpdateTask(this, count));
    }
}
