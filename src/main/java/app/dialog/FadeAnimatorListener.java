/*
 * Animator listener for a RatingDialog whose reaction depends on a mode number. In mode 0, when
 * the watched animation ends, it shows the rating bar and hint text, hides the loading animation
 * and fades the rating bar in. In any other mode, each repeat of the watched animation narrows the
 * dialog's goodAnimation to frames 44 through 60. Start and cancel events do nothing in any mode,
 * and ends are ignored outside mode 0.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

// fade animation listeners

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final RatingDialog dialog;

    private final void resetAlpha(Animator animation) {

    }

    private final void showViews(Animator animation) {

    }
    private final void startPulse(Animator animation) {

    }

    private final void stopPulse(Animator animation) {

    }

    private final void hideViews(Animator animation) {

    }
    private final void fadeOut(Animator animation) {

    }

    public FadeAnimatorListener(RatingDialog RatingDialog, int mode) {
        this.mode = mode;
        this.dialog = RatingDialog;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        FadeAnimatorListener this_ = this;
        switch (mode) {

            default:
                return;
        }
    }


    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                RatingDialog RatingDialog = dialog;
                // 0 is View.VISIBLE; the bar must be visible before its alpha animation starts.
                RatingDialog.ratingBar.setVisibility(0);
                RatingDialog.hintText.setVisibility(View.VISIBLE);
                RatingDialog.loadingAnimation.setVisibility(View.GONE);
                // Animates alpha from 0.5 to 1.0 over 500 ms, so the bar appears half-transparent
                // and reaches full opacity.
                ObjectAnimator iberBlueFillStar = ObjectAnimator.ofFloat(RatingDialog.ratingBar, "alpha", 0.5f, 1.0f);
                iberBlueFillStar.setDuration(500);
                iberBlueFillStar.addListener(new AnimatorListenerAdapter() {});
                iberBlueFillStar.start();
                return;
            default:
                return;
        }
    }


    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (mode) {
            case 0:
                return;
            default:
                // After the first pass, each repeat plays only frames 44 to 60 of goodAnimation;
                // mode 0 ignores repeats.
                this.dialog.goodAnimation.setMinAndMaxFrame(44, 60);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        FadeAnimatorListener this_ = this;
        switch (mode) {

            default:
                return;
        }
    }
}
