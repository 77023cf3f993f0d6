/*
 * Runnable whose mode selects one of two actions: mode 0 tries to show a dialog for the
 * UpdateManager reached through an ActivityCallbacks target, and any other mode hands target and
 * force to b4.r. In mode 0, the manager's weak activity reference, its dismissing flag and its
 * eventHandler choose the path. With a live activity and force set, a loaded AdResponse is shown
 * in a new PageDialog, and otherwise showUpdateDialog runs. When the activity is gone or force is
 * false, only the dismissing flag is cleared.
 */
package app.update;

import app.dialog.PageDialog;

import app.billing.AdEventHandler;

import data.AdHolder;

import app.ads.response.AdResponse;

import app.billing.ui.ActivityCallbacks;

import android.app.Activity;
import android.app.Dialog;

import com.applovin.impl.b4;

import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdShowTask implements Runnable {
    /**
     * 0 takes the UpdateManager path, and every other value goes to the default branch.
     */
    public final int mode;
    /**
     * Its type depends on mode: an ActivityCallbacks whose delegate is an UpdateManager for mode
     * 0, a b4 otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * In mode 0 a false value skips showing entirely and only clears the dismissing flag.
     */
    public final boolean force;

    public AdShowTask(int mode, Object target, boolean force) {
        this.mode = mode;
        this.target = target;
        this.force = force;
    }

    @Override
    public final void run() {
        boolean force = this.force;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                {
                    UpdateManager manager = (UpdateManager) ((ActivityCallbacks) target).delegate;
                    Reference activityRef = manager.weakReference;
                    // Counts as present only when the reference exists and its activity has not
                    // been collected.
                    int hasActivity = activityRef != null && activityRef.get() != null ? 1 : 0;
                    AtomicBoolean dismissing = manager.dismissing;
                    if (hasActivity != 0 && force) {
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
                        dismissing.get();
                        // While the flag is set the task does nothing further, not even
                        // incrementing retryCount.
                        if (!dismissing.get()) {
                            AdEventHandler host = manager.eventHandler;
                            // A null eventHandler counts as no response, so the else branch falls
                            // back to showUpdateDialog.
                            if ((host == null ? null : (AdResponse) ((AdHolder) host.target).value) != null) {
                                // The reference is read again because it may have been cleared
                                // since the check above.
                                Activity activity = (Activity) manager.weakReference.get();
                                // A destroyed, finishing or restricted activity is not used to
                                // host a dialog; that case clears the dismissing flag instead.
                                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()
                                        && !activity.isRestricted()) {
                                    AdEventHandler host2 = manager.eventHandler;
                                    AdResponse response;
                                    // The response is fetched again the same way; if it is now
                                    // null, showUpdateDialog is used instead of a PageDialog.
                                    if (host2 == null) {
                                        response = null;
                                    } else {
                                        response = (AdResponse) ((AdHolder) host2.target).value;
                                    }
                                    if (response == null) {
                                        manager.showUpdateDialog(activity);
                                    } else {
                                        try {
                                            // A dialog already showing is dismissed and the field
                                            // cleared before a new one is assigned; an exception
                                            // during dismissal is printed and the new dialog is
                                            // still shown.
                                            Dialog dialog = manager.dialog;
                                            if (dialog != null && dialog.isShowing()) {
                                                manager.dialog.dismiss();
                                                manager.dialog = null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        (manager.dialog = new PageDialog(manager, activity, response, activity)).show();
                                    }
                                } else {
                                    if (manager.getDelegate() != null) {
                                        manager.getDelegate().getClass();
                                        manager.getDelegate().getClass();
                                    }
                                    // Clearing the flag lets later tasks pass the dismissing check
                                    // above.
                                    dismissing.set(false);
                                }
                            } else {
                                // Passes whatever the reference holds now, which may be null if it
                                // was cleared after the earlier check.
                                manager.showUpdateDialog((Activity) manager.weakReference.get());
                            }
                            // Incremented on every run that passed the dismissing check, whether
                            // or not a dialog was shown.
                            manager.retryCount++;
                        }
                    } else {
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
                        if (manager.getDelegate() != null) {
                            manager.getDelegate().getClass();
                            manager.getDelegate().getClass();
                        }
                        // Reached when the activity is gone or force is false; the flag is reset
                        // so the manager is not left marked as dismissing.
                        dismissing.set(false);
                    }
                    return;
                }
            default:
                // Every mode other than 0 delegates wholly to b4.r with the same force value.
                b4.r((b4) target, force);
                return;
        }
    }
}
