/*
 * Opens the joystick page from the main page once the interstitial ad is no longer visible,
 * treating the ClickHandler's target as the MainActivity. Only visibility changes act; every other
 * ad event is left empty.
 */
package interstitial;

import android.content.Intent;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.config.AdListener2;
import app.callbacks.ClickHandler;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/** The main page's joystick button: once the interstitial is gone (or none was shown), the joystick page opens. */
public final class InterstitialCallback implements AdListener2 {
    public final ClickHandler handler;

    public InterstitialCallback(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        MainActivity activity = (MainActivity) handler.target;
        // A main page that is finishing or already destroyed gets no new page started from it, so
        // an ad hidden after the user has left opens nothing.
        if (!visible && !activity.isFinishingOrDestroyed()) {
            activity.startActivity(new Intent(activity, JoystickActivity.class));
        }
    }

    @Override
    public void onAdReady(AdHandle handle) {
    }

    @Override
    public void onAdFailed(SchedulerConfigProvider provider) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
