package app.main;

import app.callbacks.AdShowBase;
import location.changer.fake.gps.spoof.emulator.MainActivity;

/**
 * Runs when the main screen's map-loading dialog has been shown long enough: it closes the dialog
 * and opens the change-location screen when it is still pending (AdShowBase 0).
 */
public final class LoadingDialogTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public LoadingDialogTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity main = this.activity;
        if (main.isFinishing() || main.isDestroyed()) {
            return;
        }
        if (main.loadingDialog != null && main.loadingDialog.isShowing()) {
            main.loadingDialog.dismiss();
        }
        main.loadingDialog = null;
        new AdShowBase(main, 0).onAdVisibilityChanged(false);
    }
}
