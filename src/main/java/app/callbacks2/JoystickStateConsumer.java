/*
 * Receives values from a reactive stream and updates JoystickActivity, with kind choosing the
 * handling. Kind 0 ignores the value and refreshes the screen. Other kinds read an Integer count,
 * show or hide the count view from it and then update the controls. Both skip all work once the
 * activity is finishing or destroyed, so late emissions do not touch a dead view.
 */
package app.callbacks2;

import android.view.View;

import app.rx.Action;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class JoystickStateConsumer implements Action {

    // region Fields
    public final int kind;
    public final JoystickActivity activity;

    // endregion

    // region Constructor

    public JoystickStateConsumer(JoystickActivity joystickActivity, int i) {
        this.kind = i;
        this.activity = joystickActivity;
    }
    // endregion

    // region State Updates

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                JoystickActivity joystickActivity = this.activity;
                if (!joystickActivity.isFinishingOrDestroyed()) {
                    joystickActivity.refresh();
                    return;
                }
                return;
            default:
                // The value must be an Integer: a null throws on unboxing and any other type fails
                // the cast. Zero hides countView entirely (GONE), while for example 3 shows it.
                Integer nvalue = (Integer) obj;
                JoystickActivity joystickActivity2 = this.activity;
                if (!joystickActivity2.isFinishingOrDestroyed()) {
                    if (nvalue.intValue() == 0) {
                        joystickActivity2.binding.countView.setVisibility(View.GONE);
                    } else {
                        joystickActivity2.binding.countView.setVisibility(View.VISIBLE);
                    }
                    JoystickActivity.updateControls(joystickActivity2);
                }
        }
    }

    // endregion
}
