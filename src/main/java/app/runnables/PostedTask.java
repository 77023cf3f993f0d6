package app.runnables;

import android.view.View;

import app.callbacks2.ViewTouchHandler;
import app.dialog.RatingDialog;

/**
 * Work posted to a view's queue; kind picks it. 15: the rating bar was touched, so the finger
 * that points at the stars and the "tap to rate" hint go away.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        RatingDialog dialog = (RatingDialog) ((ViewTouchHandler) this.target).target;
        dialog.goodAnimation.cancelAnimation();
        dialog.goodAnimation.setVisibility(View.GONE);
        dialog.hintText.setVisibility(View.GONE);
    }
}
