/*
 * Background task that writes counter values to preferences for the given activity, chosen by
 * type: type 0 stores count under "start counting" and, once count reaches 10, resets "stop
 * counting" to 0, while every other type stores count + 1 under "stop counting".
 */
package app.callbacks2;

import app.prefs.PrefsUtil;
import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class CountdownTask implements DbTask {
    public final int count;
    public final int type;
    public final MockLocationActivity activity;

    public CountdownTask(MockLocationActivity mockLocationActivity, int i, int i2) {
        this.type = i2;
        this.activity = mockLocationActivity;
        this.count = i;
    }

    @Override
    public final void subscribe(SafeObserver safeObserver) {
        int i = this.count;
        MockLocationActivity mockLocationActivity = this.activity;
        switch (this.type) {
            case 0: {
                int guard = MockLocationActivity.initGuard;
                PrefsUtil.putInt(mockLocationActivity.activity, i, "start counting");
                // Example: count 10 stores 10 under "start counting" and 0 under "stop counting";
                // count 9 stores 9 and leaves "stop counting" as it was.
                if (i == 10) {
                    PrefsUtil.putInt(mockLocationActivity.activity, 0, "stop counting");
                    return;
                }
                return;
            }
            case 1: {
                int guard = MockLocationActivity.initGuard;
                PrefsUtil.putInt(mockLocationActivity.activity, i + 1, "stop counting");
                return;
            }
            // Same as type 1: count 4 stores 5 under "stop counting".
            default: {
                int guard = MockLocationActivity.initGuard;
                PrefsUtil.putInt(mockLocationActivity.activity, i + 1, "stop counting");
                return;
            }
        }
    }
}
