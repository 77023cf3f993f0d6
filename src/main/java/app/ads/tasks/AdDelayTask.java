package app.ads.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.lang.ref.Reference;

import ads.config.AdListener2;
import app.ads.interstitial.InterstitialManager;
import app.ads.interstitial.InterstitialRequest;
import app.ads.interstitial.InterstitialShowCallback;
import app.ads5.UnityAdsProvider;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Runs once the dialog before an interstitial has been on screen for the request's delay: closes
 * the dialog and shows the ad, kind 1 through the AdMob interstitial manager, kind 8 through the
 * Unity one. A collected activity or disabled ads end the request with a failure.
 */
public final class AdDelayTask implements Runnable {
    public final Object manager;
    public final InterstitialRequest request;
    public final Reference activityRef;
    public final InterstitialShowCallback adapter;
    public final AdListener2 callback;
    public final int kind;

    public AdDelayTask(Object manager, InterstitialRequest request, Reference activityRef, Activity activity, InterstitialShowCallback adapter, AdListener2 callback, int kind) {
        this.manager = manager;
        this.request = request;
        this.activityRef = activityRef;
        this.adapter = adapter;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Dialog dialog = request.dialog;
        try {
            if (dialog != null && dialog.isShowing()) {
                Context context = dialog.getContext();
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
        Activity activity = (Activity) activityRef.get();
        if (activity == null || MyApplication.isAdsDisabled()) {
            if (callback != null) {
                callback.onAdFailed(null);
                callback.onAdVisibilityChanged(false);
            }
            return;
        }
        if (kind == 8) {
            ((UnityAdsProvider) manager).showAd(activity, request, adapter);
        } else {
            ((InterstitialManager) manager).showInterstitial(activity, request, adapter);
        }
    }
}
