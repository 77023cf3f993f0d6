/*
 * Lays out the reward-ad offer on the given activity. Its watch, upgrade and close buttons go to
 * one RewardAdClickListener type, told apart by the codes 0, 1 and 2. The activity and the
 * callback are kept in public final fields.
 */
package location.changer.fake.gps.spoof.emulator.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import app.callbacks2.MapStyleTask;
import app.dialog.RewardAdClickListener;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * Offers to unlock "change location" by watching a reward ad, or to upgrade.
 */
public class RewardAdDialog extends Dialog {
    public final Activity activity;
    /** Told when the reward is earned. */
    public final MapStyleTask callback;

    public RewardAdDialog(Activity activity, MapStyleTask callback) {
        super(activity, R.style.DeleteDialogTheme);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls, which would otherwise return
        // null.
        setContentView(R.layout.dialog_reward_ad);
        findViewById(R.id.btn_watch_ad).setOnClickListener(new RewardAdClickListener(this, 0));
        findViewById(R.id.btn_upgrade).setOnClickListener(new RewardAdClickListener(this, 1));
        findViewById(R.id.iv_close).setOnClickListener(new RewardAdClickListener(this, 2));
    }
}
