package app.billing;

import android.util.Log;

/** The billing connection's bookkeeping: the purchase listener it reports to, and its event log. */
public final class BillingTracker {
    public final Holder holder = new Holder();

    public void track(String event) {
        Log.d("BillingClient", event);
    }

    /** Holds the listener that hears about purchase updates (a ConsentRecord of kind 26). */
    public static final class Holder {
        public Object record;
    }
}
