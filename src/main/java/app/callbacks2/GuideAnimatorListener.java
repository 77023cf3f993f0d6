/*
 * Drives the developer-guide animation, with index choosing the behaviour. With index 1, the first
 * repeat narrows playback to frames 72 to 112. With index 0, the animation start posts a
 * ModeRunnable of kind 3 to run 333 ms later on the current thread's looper. Every other pairing
 * of index and callback only calls the superclass.
 */
package app.callbacks2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import location.changer.fake.gps.spoof.emulator.activity.DeveloperGuideDialogActivity;
import app.tasks.ModeRunnable;

public final class GuideAnimatorListener extends AnimatorListenerAdapter {
    public final int index;
    public final DeveloperGuideDialogActivity activity;

    public GuideAnimatorListener(DeveloperGuideDialogActivity developerGuideDialogActivity, int index) {
        this.index = index;
        this.activity = developerGuideDialogActivity;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        DeveloperGuideDialogActivity developerGuideDialogActivity;
        switch (this.index) {
            case 1:
                super.onAnimationRepeat(animator);
                developerGuideDialogActivity = this.activity;
                developerGuideDialogActivity.binding.animationView.setMinAndMaxFrame(72, 112);
                // The listener removes itself inside its own callback, so later repeats do not set
                // the frame range again.
                developerGuideDialogActivity.binding.animationView.removeAnimatorListener(this);
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.index) {
            case 0:
                super.onAnimationStart(animator);
                new Handler().postDelayed(new ModeRunnable(this, 3), 333L);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
