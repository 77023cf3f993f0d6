/*
 * Receives results for JoystickActivity. Kind 0 marks the location as loaded. Any other kind shows
 * or hides the history view based on a list and then refreshes the controls. Neither branch
 * changes any state once the activity is finishing or destroyed.
 */
package app.callbacks2;

import android.view.View;

import java.util.List;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import app.rx.Action;

// Merged wrapper for 2 single-method Consumer implementations.
public final class ActivityUpdateConsumer implements Action {
    public final int kind;
    public final JoystickActivity activity;

    public ActivityUpdateConsumer(JoystickActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                JoystickActivity act = activity;
                LocationBean bean = (LocationBean) value;
                // The flag is set only while the activity is still live, so a result that arrives
                // late is dropped.
                if (!act.isFinishingOrDestroyed()) {
                    act.locationLoaded = true;
                }
                return;
            }
            default: {
                JoystickActivity act = activity;
                List data = (List) value;
                if (act.isFinishingOrDestroyed()) {
                    return;
                }
                // A null or empty list hides the history view and a list of one or more items
                // shows it. In both cases the controls are then updated.
                if (data != null && data.size() != 0) {
                    act.binding.historyView.setVisibility(View.VISIBLE);
                } else {
                    act.binding.historyView.setVisibility(View.GONE);
                }
                JoystickActivity.updateControls(act);
                return;
            }
        }
    }
}
