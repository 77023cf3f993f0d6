/*
 * Defers one of two static calls on l, using the stored manager, ad and context, so it can run
 * later on any executor.
 */
package applovin.dispatch;

import android.content.Context;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.ad.b_2;

public final class AdDispatchTask implements Runnable {
    public AdDispatchTask(l manager, b_2 ad, Context context, int i) {
        kind = i;
        this.manager = manager;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public final void run() {
        // kind 0 calls b, and every other value, not just 1, calls a.
        switch (kind) {
            case 0:
                l.b(manager, ad, context);
                break;
            default:
                l.a(manager, ad, context);
                break;
        }
    }

    public final int kind;
    public final l manager;
    public final b_2 ad;
    public final Context context;
}
