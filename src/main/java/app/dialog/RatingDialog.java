/*
 * Rating dialog whose views and host are public fields that the listeners in this package read and
 * change directly. updateButtons sets up the buttons for a chosen star count.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import location.changer.fake.gps.spoof.emulator.R;

public final class RatingDialog extends Dialog {

    /**
     * Receives rating results; every listener checks it for null before use.
     */
    public RatingDialogHost host;
    public RatingBar ratingBar;
    public ImageView bgImage;
    public TextView messageText;
    public boolean submitted;
    public Button secondaryButton;
    public TextView hintText;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView goodAnimation;
    /**
     * Hides the hint, then for n up to 3 shows only the primary button labelled feedback, for 4
     * shows it as rate-on-Google plus the secondary button, and for 5 or more hides both. Both
     * button fields and hintText must be set first.
     */
    public static void updateButtons(RatingDialog RatingDialog, int n) {
        RatingDialog.hintText.setVisibility(View.GONE);
        Button secondary = RatingDialog.secondaryButton;
        Button primary = RatingDialog.primaryButton;
        if (n <= 3) {
            primary.setText(R.string.feedback);
            primary.setVisibility(View.VISIBLE);
            secondary.setVisibility(View.GONE);
        } else {
            if (n <= 4) {
                primary.setText(R.string.rate_on_google);
                primary.setVisibility(View.VISIBLE);
                secondary.setVisibility(View.VISIBLE);
                return;
            }
            primary.setVisibility(View.GONE);
            secondary.setVisibility(8);
        }
    }

    public Button primaryButton;

    /**
     * i is passed to Dialog as the theme resource ID.
     */
    public RatingDialog(Context context, int i) {
        super(context, i);
    }
}
