/*
 * Reacts to a star selection in a RatingDialog. It locks the bar, reconfigures the buttons, swaps
 * the message and background for a low (up to 3) or high (4 or 5) rating, hides goodAnimation and
 * passes the chosen star count to the host activity.
 */
package app.dialog;

import android.widget.RatingBar;

import app.analytics.AnalyticsTracker;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    public RatingChangeListener(RatingDialog RatingDialog) {
       this.dialog = RatingDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, final float ratingValue, boolean fromUser) {
        RatingDialog RatingDialog = dialog;
        // As an indicator the bar no longer accepts touches, so later taps cannot change the
        // rating.
        RatingDialog.ratingBar.setIsIndicator(true);
        // The cast truncates, so 3.5 becomes 3 and takes the sorry branch; the ratingValue
        // argument is not used.
        final int rating = (int) bar.getRating();
        RatingDialog.updateButtons(RatingDialog, rating);
        if (rating <= 3) {
            AnalyticsTracker.logEvent("rating_sorry_dialog_display");
            RatingDialog.messageText.setText(R.string.sorry_for_the_bad_experience);
            RatingDialog.bgImage.setImageResource(R.mipmap.icon_rate_bad_bg);
        } else if (rating <= 5) {
            RatingDialog.messageText.setText(R.string.thank_you);
            RatingDialog.bgImage.setImageResource(R.mipmap.icon_rate_good_bg);
            if (rating == 5) {
                AnalyticsTracker.logEvent("rating_5_star_thank_dialog_display");
            } else {
                AnalyticsTracker.logEvent("rating_thank_dialog_display");
            }
        }
        RatingDialog.goodAnimation.setVisibility(8);
        RatingDialogHost con = RatingDialog.host;
        // Any host other than MockLocationActivity fails the cast.
        if (con != null) {
            ((MockLocationActivity) con).onRatingSelected(rating);
        }
    }
}
