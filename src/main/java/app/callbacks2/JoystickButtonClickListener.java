/*
 * Handles the joystick screen's buttons, with kind picking the button: history, back, search, my
 * location, map style, start/stop and, for any other kind, favorites. Each button except back logs
 * a joystick_page_btn_click event naming itself before acting. The history, search and favorites
 * screens are opened for a result with separate request codes and an EXTRA_FROM_JOYSTICK flag, so
 * JoystickActivity's result handling must match those codes. The selected state of the start
 * button is treated as the sign that a session is running.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import app.analytics.AnalyticsTracker;
import app.billing.ui.ActivityCallbacks;
import app.dialog.PageDialog;

public final class JoystickButtonClickListener implements View.OnClickListener {

    // region Fields
    public final int kind;
    public final JoystickActivity activity;

    // endregion

    // region Constructor

    public JoystickButtonClickListener(JoystickActivity joystickActivity, int i) {
        this.kind = i;
        this.activity = joystickActivity;
    }
    // endregion

    // region Joystick Controls

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        JoystickActivity joystickActivity = this.activity;
        switch (i) {
            case 0:
                // Request code 4934 goes with the history screen, search uses 4933 and favorites
                // 4935; the result handler tells the returning screens apart by these codes.
                AnalyticsTracker.logEvent("joystick_page_btn_click", "history");
                boolean z = JoystickActivity.sActive;
                BaseActivity context = joystickActivity.activity;
                Intent intent = new Intent(context, HistoryActivity.class);
                intent.putExtra("EXTRA_FROM_JOYSTICK", true);
                joystickActivity.startActivityForResult(intent, 4934);
                return;
            case 1:
                joystickActivity.onBackPressed();
                return;
            case 2:
                AnalyticsTracker.logEvent("joystick_page_btn_click", "search");
                boolean z2 = JoystickActivity.sActive;
                BaseActivity context2 = joystickActivity.activity;
                Intent intent2 = new Intent(context2, SearchAddressActivity.class);
                intent2.putExtra("EXTRA_FROM_JOYSTICK", true);
                joystickActivity.startActivityForResult(intent2, 4933);
                return;
            case 3:
                AnalyticsTracker.logEvent("joystick_page_btn_click", "my_location");
                // While the start button is selected, the my-location action is refused with a
                // toast. Otherwise startLocation(true) is called, while the start button in case 5
                // calls it with false.
                if (joystickActivity.binding.startButton.isSelected()) {
                    joystickActivity.showToast(R.string.please_stop_location);
                    return;
                } else {
                    joystickActivity.startLocation(true);
                    return;
                }
            case 4:
                AnalyticsTracker.logEvent("joystick_page_btn_click", "map_style");
                boolean z3 = JoystickActivity.sActive;
                // The dialog's callback is an ActivityCallbacks built from this listener and kind
                // 4, so its handling reaches the activity back through this listener.
                PageDialog pageDialog = new PageDialog(joystickActivity.activity, new ActivityCallbacks(this, 4));
                pageDialog.show();
                return;
            case 5:
                // Start and stop share one button. When it is selected, JoystickService is stopped
                // and onLocationStopped lets the activity update its state; the logged event name
                // records which action ran.
                if (joystickActivity.binding.startButton.isSelected()) {
                    AnalyticsTracker.logEvent("joystick_page_btn_click", "stop");
                    joystickActivity.stopService(new Intent(joystickActivity.activity, JoystickService.class));
                    joystickActivity.onLocationStopped();
                    return;
                }
                AnalyticsTracker.logEvent("joystick_page_btn_click", "start");
                joystickActivity.startLocation(false);
                return;
            default:
                AnalyticsTracker.logEvent("joystick_page_btn_click", "favorite");
                boolean z4 = JoystickActivity.sActive;
                BaseActivity context3 = joystickActivity.activity;
                Intent intent3 = new Intent(context3, FavoritesActivity.class);
                intent3.putExtra("EXTRA_FROM_JOYSTICK", true);
                joystickActivity.startActivityForResult(intent3, 4935);
        }
    }

    // endregion
}
