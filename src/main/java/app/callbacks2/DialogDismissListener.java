/*
 * Acts on a dialog's dismissal according to mode. Mode 0 logs a failed joystick start if the
 * toggle is still unselected after the dialog closes. Any other mode closes the subscription
 * screen.
 */
package app.callbacks2;

import android.content.DialogInterface;

import app.analytics.AnalyticsTracker;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final BaseActivity activity;

    public DialogDismissListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0               :
                // Mode 0 requires the activity to be a JoystickActivity, and any other mode casts
                // to SubscriptionActivity, so a mismatched activity and mode pair throws
                // ClassCastException.
                JoystickActivity activity = (JoystickActivity) this.activity;
                if(!activity.binding.toggleButton.isSelected()) {
                    AnalyticsTracker.logEvent("joystick_page_btn_click", "start_fail_with_permission");
                }

                return;
            default              :
                SubscriptionActivity subcription = (SubscriptionActivity) this.activity;
                // Skips finish when the activity is already finishing or destroyed.
                if(!subcription.isFinishingOrDestroyed()) {
                    subcription.finish();
                }
        }
    }

}
