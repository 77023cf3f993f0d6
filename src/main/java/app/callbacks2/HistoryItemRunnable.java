/*
 * Runs one of two actions for a chosen history LocationBean, picked by kind. Kind 0 returns the
 * bean to whoever started HistoryActivity and closes the screen. Any other kind opens
 * MockLocationActivity with the bean and a flag marking it as coming from favorites or history.
 */
package app.callbacks2;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class HistoryItemRunnable implements Runnable {

    // region Fields
    public final int kind;
    public final HistoryActivity activity;
    public final LocationBean bean;

    // endregion

    // region Constructor

    public HistoryItemRunnable(HistoryActivity historyActivity, LocationBean locationBean, int i) {
        this.kind = i;
        this.activity = historyActivity;
        this.bean = locationBean;
    }
    // endregion

    // region Action Dispatch

    @Override
    public final void run() {
        LocationBean locationBean = this.bean;
        HistoryActivity historyActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("data", locationBean);
                // The bean travels under the "data" extra with result code 30865, which the
                // receiving screen must check for. setResult has to come before finish() for the
                // result to be delivered.
                historyActivity.setResult(30865, intent);
                historyActivity.finish();
                return;
            default:
                int i = HistoryActivity.sStatus;
                BaseActivity context = historyActivity.activity;
                // Uses the activity's stored BaseActivity as the Intent context. HistoryActivity
                // is not finished here, so it stays beneath the new screen.
                Intent intent2 = new Intent(context, MockLocationActivity.class);
                intent2.putExtra("data", locationBean);
                intent2.putExtra("from favorite or history", true);
                historyActivity.startActivity(intent2);
        }
    }

    // endregion
}
