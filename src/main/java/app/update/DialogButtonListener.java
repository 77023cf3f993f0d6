/*
 * View click listener for a PageDialog whose payload is the UpdateManager to act on. Mode 0 runs
 * handleUpdateAction with the stored activity and the manager's updateInfo. Every other mode calls
 * dismissDialog with that activity unless isForced returns true. The dialog and activity are
 * captured at construction, so a later click still acts on them rather than on the clicked view.
 */
package app.update;

import app.dialog.PageDialog;

import android.app.Activity;
import android.view.View;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * 0 selects handleUpdateAction; every other value selects the dismiss path.
     */
    public final int mode;
    public final PageDialog dialog;
    /**
     * Passed to the manager instead of being taken from the clicked view, so the action targets
     * the activity the dialog was built for.
     */
    public final Activity activity;

    public DialogButtonListener(PageDialog dialog, Activity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        PageDialog dialog = this.dialog;
        int mode = this.mode;
        // Throws NullPointerException here if no dialog was given, before either mode runs.
        dialog.getClass();
        switch (mode) {
            case 0:
                {
                    UpdateManager instance = UpdateManager.instance;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    // XOR-decode an obfuscated string; the result is unused
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    // payload must hold an UpdateManager; any other type throws ClassCastException
                    // at click time.
                    UpdateManager manager = (UpdateManager) dialog.payload;
                    if (manager.getDelegate() != null) {
                        manager.getDelegate().getClass();
                    }
                    // updateInfo is read at click time, so changes made after the listener was
                    // built are seen.
                    manager.handleUpdateAction(activity, manager.updateInfo);
                    return;
                }
            default:
                {
                    UpdateManager instance = UpdateManager.instance;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    // XOR-decode an obfuscated string; the result is unused
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    // Same cast as in mode 0, with the same ClassCastException if payload holds
                    // another type.
                    UpdateManager manager = (UpdateManager) dialog.payload;
                    if (manager.getDelegate() != null) {
                        manager.getDelegate().getClass();
                    }
                    // When isForced returns true the click has no effect.
                    if (!manager.isForced()) {
                        manager.dismissDialog(activity);
                    }
                    return;
                }
        }
    }
}
