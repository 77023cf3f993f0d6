/*
 * Click handler that forwards every click to SplashActivity.onViewClicked. Index 0 and the default
 * branch make the same call.
 */
package app.callbacks;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.SplashActivity;

public final class SplashViewClickListener extends app.click.ClickHandler {
    public final int index;
    public final SplashActivity activity;

    public SplashViewClickListener(SplashActivity splashActivity, int i) {
        this.index = i;
        this.activity = splashActivity;
    }

    @Override
    public final void handleClick(View view) {
        // Every index, 0 or otherwise, makes the same call; only the view tells the clicks apart.
        switch (this.index) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
