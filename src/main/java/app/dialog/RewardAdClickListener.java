/*
 * Handles the reward-ad unlock dialog's buttons according to mode. Mode 0 closes the dialog and
 * asks ServiceHub to show the Reward_ChangeLocation ad, wrapping the dialog's callback in two
 * RewardAdListener layers. Mode 1 opens SubscriptionActivity with a source extra, logs the upgrade
 * path and closes the dialog. Any other mode logs a close event and dismisses.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import ads.unity.ServiceHub;
import app.callbacks2.MapStyleTask;
import app.callbacks2.RewardAdListener;
import app.analytics.AnalyticsTracker;

import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.dialog.RewardAdDialog;

public final class RewardAdClickListener implements View.OnClickListener {
    public final int mode;
    public final RewardAdDialog dialog;

    public RewardAdClickListener(RewardAdDialog rewardAdDialog, int mode) {
        this.mode = mode;
        this.dialog = rewardAdDialog;
    }


    @Override public final void onClick(View view) {
        RewardAdDialog adDialog;
        switch (mode) {
            case 0 :
                MapStyleTask clickEvent = dialog.callback;
                // Without a callback, the watch-ad button does nothing, not even logging.
                if (clickEvent != null) {
                    AnalyticsTracker.logEvent("unlock_dialog_click", "watch_ad");
                    dialog.dismiss();
                    // The ad's host activity comes from the callback's nested activity, not from
                    // the dialog.
                    BaseActivity baseActivity = clickEvent.activity.activity;
                    // The mode-0 listener wraps the callback and is itself wrapped by the mode-1
                    // listener handed to showAd.
                    RewardAdListener rewardListener = new RewardAdListener(clickEvent, 0);
                    ServiceHub.getInstance().showAd(baseActivity, "Reward_ChangeLocation", new RewardAdListener(rewardListener, 1));
                    return;
                }
                return;
            case 1 :
                adDialog = dialog;
                Intent flags = new Intent(adDialog.getContext(), SubscriptionActivity.class);
                // Marks the unlock dialog as the source under the key "from where".
                flags.putExtra("from where", "FROM_UNLOCK_DIALOG");
                // Started from the dialog's stored activity; the dialog is dismissed only after
                // both events are logged.
                adDialog.activity.startActivity(flags);
                AnalyticsTracker.logEvent("unlock_dialog_click", "Upgrade_pro");
                AnalyticsTracker.logEvent("subscribe_page_display", "change_location_unlock_dialog");
                adDialog.dismiss();
                return;
            default :
                AnalyticsTracker.logEvent("unlock_dialog_click", "close");
                adDialog = dialog;
                adDialog.dismiss();
                return;
        }
    }
}
