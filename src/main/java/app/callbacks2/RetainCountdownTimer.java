/*
 * Counts down the subscription screen's retain offer once a second and mirrors the remaining time
 * onto that screen. Each tick stores the remaining milliseconds and a Date built from them on the
 * activity, then formats that Date with the activity's timeFormat. It writes the text to the page
 * countdown and, while the retain dialog is showing, to the dialog's countdown too. The activity
 * is reached through the holder's target, an AdShowBase whose own target is the
 * SubscriptionActivity.
 */
package app.callbacks2;

import android.os.CountDownTimer;

import java.util.Date;

import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.databinding.DialogSubscribeRetainBinding;
import app.callbacks.AdShowBase;

public final class RetainCountdownTimer extends CountDownTimer {
    public final TimedTaskRunnable holder;

    public RetainCountdownTimer(TimedTaskRunnable timedTaskRunnable, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.holder = timedTaskRunnable;
    }

    /**
     * Finishing resets nothing, so the text from the last tick stays on screen.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (millisUntilFinished >= 0) {
            TimedTaskRunnable timedTaskRunnable = this.holder;
            Object obj = timedTaskRunnable.target;
            ((SubscriptionActivity) ((AdShowBase) obj).target).remainingMillis = millisUntilFinished;
            ((SubscriptionActivity) ((AdShowBase) obj).target).remainingDate = new Date(millisUntilFinished);
            AdShowBase multiCallbackHandler = (AdShowBase) timedTaskRunnable.target;
            // Example: with 90 000 ms remaining, the Date lies 90 seconds after the epoch, and the
            // text shown depends on timeFormat's pattern and time zone.
            String format = ((SubscriptionActivity) multiCallbackHandler.target).timeFormat.format(((SubscriptionActivity) multiCallbackHandler.target).remainingDate);
            ((SubscriptionActivity) ((AdShowBase) timedTaskRunnable.target).target).binding.tvCountdown.setText(format);
            if (((SubscriptionActivity) ((AdShowBase) timedTaskRunnable.target).target).retainDialog == null || !((SubscriptionActivity) ((AdShowBase) timedTaskRunnable.target).target).retainDialog.isShowing()) {
                return;
            }
            ((DialogSubscribeRetainBinding) ((SubscriptionActivity) ((AdShowBase) timedTaskRunnable.target).target).retainDialog.binding).tvCountdown.setText(format);
        }
    }
}
