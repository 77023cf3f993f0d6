package app.dialog;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

/**
 * Buttons of the subscribe-retain page (PageDialog mode 1): 0 close, 1 get VIP (buys the offered
 * plan on the subscription screen that shows the page).
 */
public final class SubscribeRetainClickListener implements View.OnClickListener {
    public final int mode;
    public final PageDialog dialog;

    public SubscribeRetainClickListener(PageDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.mode == 1) {
            SubscriptionActivity.startPurchase((SubscriptionActivity) this.dialog.getOwnerActivity());
        }
    }
}
