/*
 * Closes a dialog and then shows an app-open ad, in two steps carried by one class. The
 * constructor used sets kind: the one taking the dialog holder before the activity reference gives
 * kind 0, and the other gives kind 1. Kind 0 closes the holder's dialog and then runs a kind 1
 * copy, either 800 ms later if isShowingAd is set or at once. Kind 1 shows the ad on the
 * remembered activity, or reports failure through the listener when that activity is gone or ads
 * are disabled.
 */
package app.ads.display;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import ads.config.AdListener2;
import app.ads.dialog.AdExecutor;
import app.ads.interstitial.InterstitialShowCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import app.scheduler.TaskScheduler;

public final class AdDismissTask implements Runnable {
    public final int kind;
    public final AppOpenManager manager;
    public final AdListener2 callback;
    public final InterstitialShowCallback adConfig;
    public final AdExecutor dialogHolder;
    public final WeakReference activityRef;

    public AdDismissTask(AppOpenManager manager, AdExecutor dialogHolder, WeakReference activityRef, InterstitialShowCallback adConfig, AdListener2 callback) {
        this.kind = 0;
        this.manager = manager;
        this.dialogHolder = dialogHolder;
        this.activityRef = activityRef;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    public AdDismissTask(AppOpenManager manager, WeakReference activityRef, AdExecutor dialogHolder, InterstitialShowCallback adConfig, AdListener2 callback) {
        this.kind = 1;
        this.manager = manager;
        this.activityRef = activityRef;
        this.dialogHolder = dialogHolder;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdExecutor dialogHolder = this.dialogHolder;
                AppOpenManager manager = this.manager;
                manager.getClass();
                try {
                    Dialog dialog = dialogHolder.dialog;
                    Context context = dialog.getContext();
                    if (dialog.isShowing()) {
                        // A null or restricted context leaves the dialog open but lets the user
                        // cancel it by back press or an outside touch, instead of calling dismiss.
                        if (context == null || context.isRestricted()) {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        } else {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Built with the kind 1 constructor from the same activity reference, dialog
                // holder, config and listener.
                AdDismissTask task = new AdDismissTask(manager, this.activityRef, dialogHolder, this.adConfig, this.callback);
                if (manager.isShowingAd.get()) {
                    TaskScheduler.getInstance().postDelayed(task, 800L);
                } else {
                    task.run();
                }
                return;
            }
            default: {
                AppOpenManager manager = this.manager;
                manager.getClass();
                Reference activityHolder = this.activityRef;
                // The activity may already have been collected. In that case, or when ads are
                // disabled, a non-null callback gets onAdFailed(null) and then
                // onAdVisibilityChanged(false), in that order.
                if (activityHolder.get() == null || MyApplication.isAdsDisabled()) {
                    AdListener2 callback = this.callback;
                    if (callback != null) {
                        callback.onAdFailed(null);
                        callback.onAdVisibilityChanged(false);
                    }
                } else {
                    manager.showAd((Activity) activityHolder.get(), this.dialogHolder, this.adConfig);
                }
                return;
            }
        }
    }
}
