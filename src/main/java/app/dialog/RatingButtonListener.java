/*
 * Handles the rating dialog's buttons according to mode. Every mode dismisses the dialog first,
 * then reads the star rating, which the bar still holds, to pick the sorry branch (3 or below) or
 * the thank branch. Mode 0 is the close button and reports the closing to the host activity. Mode
 * 1 opens the feedback form for low ratings and otherwise shows a five-star toast and posts
 * MockLocationTask mode 1. Any other mode opens the feedback form for every rating. Each host
 * action is skipped when the dialog has no host.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import app.callbacks2.MockLocationTask;
import app.analytics.AnalyticsTracker;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class RatingButtonListener implements View.OnClickListener {
    public final int mode;
    public final RatingDialog dialog;

    public RatingButtonListener(RatingDialog RatingDialog, int mode) {
        this.mode = mode;
        this.dialog = RatingDialog;
    }
     @Override  public final void onClick(View view) {
        switch (mode) {
            case 0:
                AnalyticsTracker.logEvent("rating_original_dialog_btn_click", "close");
                RatingDialog RatingDialog = dialog;
                RatingDialog.dismiss();
                // The threshold is inclusive: a rating of 3.0 logs the sorry close and 4.0 logs
                // the thank close.
                if (RatingDialog.ratingBar.getRating() <= 3.0f) {
                    AnalyticsTracker.logEvent("rating_sorry_dialog_btn_click", "close");
                } else {
                    AnalyticsTracker.logEvent("rating_thank_dialog_btn_click", "close");
                }
                RatingDialogHost con2 = RatingDialog.host;
                // host is cast to MockLocationActivity; any other RatingDialogHost implementation
                // would throw ClassCastException.
                if (con2 != null) {
                    ((MockLocationActivity) con2).onRateDialogClosed(true);
                    return;
                }
                return;
            case 1:
                RatingDialog dialog4 = dialog;
                dialog4.dismiss();
                // Low ratings send the user to the feedback form instead of the store prompt.
                if (dialog4.ratingBar.getRating() <= 3.0f) {
                    AnalyticsTracker.logEvent("rating_sorry_dialog_btn_click", "feedback");
                    RatingDialogHost con3 = dialog4.host;
                    if (con3 != null) {
                        ((MockLocationActivity) con3).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://feedback.example/form")));
                        return;
                    }
                    return;
                }
                // Ratings above 3 take the Google Play path.
                AnalyticsTracker.logEvent("rating_thank_dialog_btn_click", "rate_on_google");
                RatingDialogHost con4 = dialog4.host;
                if (con4 != null) {
                    MockLocationActivity MockLocationActivity = (MockLocationActivity) con4;
                    MockLocationActivity.showToast(R.string.please_give_us_5_stars_on_google_play);
                    // new Handler() binds to the looper of the calling thread, here the main
                    // thread handling the click, and runs the task 500 ms later.
                    new Handler().postDelayed(new MockLocationTask(MockLocationActivity, 1), 500L);
                    return;
                }
                return;
            default:
                RatingDialog dialog5 = dialog;
                dialog5.dismiss();
                // Unlike mode 1, both rating branches open the feedback form; only the logged
                // label differs.
                if (dialog5.ratingBar.getRating() <= 3.0f) {
                    AnalyticsTracker.logEvent("rating_sorry_dialog_btn_click", "feedback");
                } else {
                    AnalyticsTracker.logEvent("rating_thank_dialog_btn_click", "feedback");
                }
                RatingDialogHost con5 = dialog5.host;
                if (con5 != null) {
                    ((MockLocationActivity) con5).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://feedback.example/form")));
                    return;
                }
        }
    }
}
