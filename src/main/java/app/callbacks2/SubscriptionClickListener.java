/*
 * Handles the subscription screen's buttons by action. Action 0 goes back, action 1 initialises
 * billing, restores purchases and shows a toast, and any other value starts a purchase.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import app.purchase.BillingCache;
import app.purchase.BillingSetup;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int action) {
        this.action = action;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (currentAction) {
            case 0:
                subscriptionActivity.onBackPressed();
                return;
            case 1:
                BillingSetup.init();
                BillingCache.INSTANCE.restorePurchases();
                // The success toast is shown whatever restorePurchases does, since no result from
                // it is checked here; duration 0 is the short length.
                Toast.makeText(subscriptionActivity, R.string.restore_success, 0).show();
                return;
            default:
                SubscriptionActivity.startPurchase(subscriptionActivity);
                return;
        }
    }
}
