/*
 * Ad listener that resumes the activity's flow through continueAfterAd, passing the animated flag
 * stored at construction, when the ad's visibility changes. If the ad was shown, it first starts
 * background work with no observer attached, choosing ServiceHub or AdShowBase by type. The other
 * AdListener2 callbacks only read type, and the private hooks have empty bodies.
 */
package app.callbacks2;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.unity.ServiceHub;
import ads.config.AdListener2;
import app.callbacks.AdShowBase;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class InterstitialAdListener implements AdListener2 {
    public final boolean animated;
    public final int delay;
    public final int type;
    public final MockLocationActivity activity;

    /**
     * Constructor argument order differs from field order: i becomes delay, z becomes animated and
     * i2 becomes type.
     */
    public InterstitialAdListener(MockLocationActivity mockLocationActivity, int i, boolean z, int i2) {
        this.type = i2;
        this.activity = mockLocationActivity;
        this.delay = i;
        this.animated = z;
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

    /**
     * Like the other callbacks except onAdVisibilityChanged, this only reads type and has no other
     * effect.
     */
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
    public final void onAdLoaded() {
        int i = this.type;
    }

    @Override
    public final void onAdReady(AdHandle adHandle) {
        int i = this.type;
    }

    @Override
    public final void onAdVisibilityChanged(boolean z) {
        // z2 is the animated flag captured at construction, not the z passed in, which tells
        // whether the ad was shown.
        boolean z2 = this.animated;
        MockLocationActivity mockLocationActivity = this.activity;
        switch (this.type) {
            case 0:
                // When the ad was shown, background work starts first: ServiceHub type 5 for type
                // 0, AdShowBase type 4 otherwise.
                if (z) {
                    // subscribe() with no observer on the background scheduler: the result and any
                    // error are not handled here, and continueAfterAd runs without waiting for
                    // this work.
                    new SourceObservable(new ServiceHub(this, 5)).subscribeOn(WorkerSchedulers.background).subscribe();
                }
                int i = MockLocationActivity.initGuard;
                // continueAfterAd runs whether or not the ad was shown, so a failed display does
                // not stop the flow.
                mockLocationActivity.continueAfterAd(z2);
                return;
            default:
                if (z) {
                    new SourceObservable(new AdShowBase(this, 4)).subscribeOn(WorkerSchedulers.background).subscribe();
                }
                int i2 = MockLocationActivity.initGuard;
                mockLocationActivity.continueAfterAd(z2);
                return;
        }
    }
}
