/*
 * When the last-mock banner's fade animation ends, removes the banner's click listener, reaching
 * the activity through the AdShowBase payload of the ActionRunnable that started it; nothing is
 * touched once the activity is finishing or destroyed.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.callbacks.AdShowBase;

public final class LastMockAnimationListener extends AnimatorListenerAdapter {

    public final ActionRunnable task;

    public LastMockAnimationListener(ActionRunnable task) {
        this.task = task;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (((MockLocationActivity) ((AdShowBase) this.task.payload).target).isFinishingOrDestroyed()) {
            return;
        }
        ((MockLocationActivity) ((AdShowBase) this.task.payload).target).clLastMock.setOnClickListener(null);
    }
}
