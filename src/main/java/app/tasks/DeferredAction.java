package app.tasks;

import android.content.Intent;

import app.callbacks2.JoystickTask2;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

/**
 * An action handed to a dialog and run when it is confirmed; kind picks it. 7: the upgrade dialog
 * that the joystick unlock shows without network (JoystickTask2) opens the subscription screen
 * "FROM_JOYSTICK", whose purchase is logged as "upgrade_dialog".
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        JoystickActivity activity = (JoystickActivity) ((JoystickTask2) this.target).target;
        Intent intent = new Intent(activity.activity, SubscriptionActivity.class);
        intent.putExtra("from where", "FROM_JOYSTICK");
        activity.startActivity(intent);
    }
}
