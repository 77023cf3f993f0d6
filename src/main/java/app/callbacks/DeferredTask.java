/*
 * A small Runnable whose `mode` picks its work. In mode 0 it starts an ad load through ServiceHub
 * only when `value` exceeds 10. In every other mode it passes `value` to b2.i_2.e under the crash
 * reporter's guard.
 */
package app.callbacks;

import app.ads.startup.AdsController;
import app.callbacks2.AdEventListener;


import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import ads.unity.ServiceHub;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final int value;

    /**
     * The first argument becomes `value` and the second `mode`, the reverse of the field order.
     */
    public DeferredTask(int i, int i2) {
        this.mode = i2;
        this.value = i;
    }

    @Override
    public final void run() {
        int value = this.value;
        switch (this.mode) {
            case 0:
                // A value of 11 triggers the load; 10 or less does nothing.
                if (value > 10) {
                    MyApplication application = MyApplication.instance;
                    int state = MockLocationActivity.initGuard;
                    ServiceHub.getInstance().load(application, AdsController.INSTANCE.getAdUnit().adListener, new AdEventListener());
                }
                return;
            default:
                // skip the call once this task has been marked as crashing
                if (!app.crash.CrashReporter.disabledObjects.contains(this)) {
                    try {
                        b2.i_2.e(value);
                    } catch (Throwable th) {
                        // A throwable is handed to the crash reporter instead of escaping run(),
                        // so the posting thread keeps going.
                        app.crash.CrashReporter.handleThrowable(this, th);
                    }
                }
                return;
        }
    }
}
