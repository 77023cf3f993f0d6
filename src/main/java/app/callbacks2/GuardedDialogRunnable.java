/*
 * Either asks for confirmation or starts mock location, depending on mode, and does nothing once
 * the activity is finishing or destroyed. Mode zero or below shows a confirm dialog; a positive
 * mode calls startMockLocation directly.
 */
package app.callbacks2;

import app.billing.ui.ActivityCallbacks;
import app.dialog.ConfirmDialog;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class GuardedDialogRunnable implements Runnable {
    public final int mode;
    public final MockAdListener holder;

    public GuardedDialogRunnable(MockAdListener adListener, int mode) {
        this.mode = mode;
        this.holder = adListener;
    }

    @Override
    public final void run() {
        MockAdListener adListener = this.holder;
        // Posted work can run after the screen has closed, and this guard keeps it from showing a
        // dialog or starting mocking then.
        if (adListener.activity.isFinishingOrDestroyed()) {
            return;
        }
        int currentMode = this.mode;
        if (currentMode <= 0) {
            try {
                ConfirmDialog confirmDialog = new ConfirmDialog(adListener.activity.activity);
                confirmDialog.callback = new ActivityCallbacks(this, 6);
                // Confirming starts mocking, as a positive mode does.
                confirmDialog.positiveAction = new GuardedDialogRunnable(adListener, 1);
                confirmDialog.show();
                return;
            } catch (Exception unused) {
                return;
            }
        }
        MockLocationActivity.startMockLocation(adListener.activity);
    }
}
