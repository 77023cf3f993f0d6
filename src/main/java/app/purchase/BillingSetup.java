package app.purchase;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/** Sets up billing (once) before purchases are restored or products are shown. */
public final class BillingSetup {

    private BillingSetup() {
    }

    public static void init() {
        BillingCache.INSTANCE.setUp(MyApplication.instance);
    }
}
