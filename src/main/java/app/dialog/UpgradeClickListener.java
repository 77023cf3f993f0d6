package app.dialog;

import android.view.View;

/**
 * Buttons of the upgrade dialog (PageDialog mode 2): 0 closes it and runs its confirmAction, 1
 * only closes it.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final int mode;
    public final PageDialog dialog;

    public UpgradeClickListener(PageDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Runnable action = this.dialog.confirmAction;
        if (this.mode == 0 && action != null) {
            action.run();
        }
    }
}
