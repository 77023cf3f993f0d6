/*
 * DialogInterface click listener that picks its action from mode, with target and data cast to the
 * types that action needs. Mode 0 calls handleUpdateAction on the UpdateManager target, passing
 * data as the activity along with the manager's updateInfo. Mode 1 calls dismissDialog with that
 * activity unless isForced returns true. Every other mode forwards target, data as a Uri, the
 * dialog and the clicked button index to q0.e. Modes 0 and 1 ignore which button was clicked.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import com.applovin.impl.q0;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Decides which casts of target and data apply; a mismatch throws ClassCastException only when
     * a click arrives.
     */
    public final int mode;
    /**
     * An UpdateManager for modes 0 and 1, a q0 otherwise.
     */
    public final Object target;
    /**
     * An Activity for modes 0 and 1, a Uri otherwise.
     */
    public final Object data;

    public DialogClickListener(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    UpdateManager manager = (UpdateManager) target;
                    // Throws NullPointerException here if target is null, before anything else
                    // runs.
                    manager.getClass();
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
                    if (manager.getDelegate() != null) {
                        manager.getDelegate().getClass();
                    }
                    // Read at click time, so an updateInfo set after construction is the one used.
                    AdInfo2 info = manager.updateInfo;
                    manager.handleUpdateAction((Activity) data, info);
                    return;
                }
            case 1:
                {
                    UpdateManager manager = (UpdateManager) target;
                    // Same null check on target as in mode 0.
                    manager.getClass();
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
                    if (manager.getDelegate() != null) {
                        manager.getDelegate().getClass();
                    }
                    // With isForced returning true the click does nothing.
                    if (!manager.isForced()) {
                        manager.dismissDialog((Activity) data);
                    }
                    return;
                }
            default:
                // Only this branch uses the clicked dialog and button index, forwarding both
                // unchanged.
                q0.e((q0) target, (Uri) data, dialog, which);
                return;
        }
    }
}
