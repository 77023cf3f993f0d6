package app.dialog;

import android.content.DialogInterface;

import app.update.UpdateManager;

/**
 * On-dismiss counterpart of ShowActionListener for the update prompt: kind 1 has the UpdateManager
 * as target, kind 2 the PageDialog holding it. Clears the flag raised while the prompt shows.
 */
public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        UpdateManager manager = this.kind == 2 ? (UpdateManager) ((PageDialog) this.target).payload : (UpdateManager) this.target;
        manager.dismissing.set(false);
    }
}
