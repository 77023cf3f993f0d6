/*
 * Listens for ad events on behalf of MainActivity and starts the intent stored at construction
 * when the ad's visibility changes. All the other ad callbacks are empty, so loading, clicks,
 * failures and impressions have no effect here.
 */
package app.callbacks;

import ads.config.AdHandle;

import ads.base.SchedulerConfigProvider;

import ads.config.AdListener2;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.MainActivity;

public final class MainAdListener
implements AdListener2 {
    public final int type;
    public final MainActivity activity;
    public final Intent intent;

    public MainAdListener(MainActivity activity, Intent intent, int type) {
        this.type = type;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdFailed(SchedulerConfigProvider state) {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdVisibilityChanged(boolean visible) {
        // Both branches start the same intent and neither reads the visible value, so the activity
        // starts the intent on any visibility change in either direction, whatever the type.
        switch (type) {
            case 0: {
                activity.startActivity(intent);
                return;
            }
            default: {
                activity.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final void onAdReady(AdHandle handle) {
    }
}
