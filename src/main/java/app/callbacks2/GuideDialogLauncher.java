/*
 * Opens GuideDialogActivity from the runner's activity unless that activity is finishing or
 * destroyed. Both values of kind do exactly the same thing.
 */
package app.callbacks2;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.GuideDialogActivity;

public final class GuideDialogLauncher implements Runnable {

    public final int kind;
    public final JoystickActionRunner owner;

    public GuideDialogLauncher(JoystickActionRunner runner, int kind) {
        this.kind = kind;
        this.owner = runner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0               :
                JoystickActionRunner runner = this.owner;
                // A Runnable can run later than it was created, so the host activity is checked
                // again here instead of when the launcher is built.
                if(!runner.activity.isFinishingOrDestroyed()) {
                    // Any exception from building or starting the intent is caught and printed, so
                    // a failed launch does not propagate to whoever runs this Runnable.
                    try {
                        Intent intent = new Intent(runner.activity.activity, GuideDialogActivity.class);
                        runner.activity.activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return ;
            // Identical to case 0; every kind other than 0 lands here.
            default              :
                JoystickActionRunner runner2 = this.owner;
                if(!runner2.activity.isFinishingOrDestroyed()) {
                    try {
                        Intent intent = new Intent(runner2.activity.activity, GuideDialogActivity.class);
                        runner2.activity.activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }


    }

}
