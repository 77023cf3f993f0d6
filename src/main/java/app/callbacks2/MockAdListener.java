/*
 * Serves two roles for the mock-location screen. As an ad listener, any visibility change runs
 * MockLocationTask type 2 on the activity, and the other ad callbacks are empty. As a background
 * task, it reads the "start counting" value, default 0, and passes it to CountUpdateTask on the UI
 * thread.
 */
package app.callbacks2;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.config.AdListener2;
import app.prefs.PrefsUtil;
import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class MockAdListener implements AdListener2, DbTask {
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
        // The z flag is ignored, so mocking starts even if the ad was not shown.
        int i = MockLocationActivity.initGuard;
        MockLocationActivity mockLocationActivity = this.activity;
        mockLocationActivity.runTask(new MockLocationTask(mockLocationActivity, 2));
    }

    @Override
    public final void onAdReady(AdHandle adHandle) {
    }

    @Override
    public final void subscribe(SafeObserver safeObserver) {
        int i = MockLocationActivity.initGuard;
        MockLocationActivity mockLocationActivity = this.activity;
        int count = PrefsUtil.getInt(mockLocationActivity.activity, 0, "start counting");
        // The preference read stays on the calling thread; only the update that uses the count is
        // posted to the UI thread.
        mockLocationActivity.runOnUiThread(new CountUpdateTask(this, count));
    }
}
