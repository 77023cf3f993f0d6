/*
 * Receives an Activity through the d.b_2 callback and forwards it, with the stored j_2, d2_2 and
 * sdk.j_2, to l.d for kind 0 or to l.b otherwise.
 */
package ad.callbacks;

import android.app.Activity;

import com.applovin.impl.d2_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public final class DebuggerActivityHandler implements com.applovin.impl.d.b_2 {
    public final int kind;
    public final com.applovin.impl.j_2 owner;
    public final d2_2 ad;
    public final com.applovin.impl.sdk.j_2 sdk;

    public DebuggerActivityHandler(com.applovin.impl.j_2 owner, d2_2 ad, com.applovin.impl.sdk.j_2 sdk, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
        this.sdk = sdk;
    }

    @Override
    public final void a(Activity activity) {
        // Each branch casts the activity to a different debugger activity class. The kind chosen
        // at construction must match the Activity that arrives, or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                com.applovin.impl.l.d(owner, ad, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            default:
                com.applovin.impl.l.b(owner, ad, sdk, (MaxDebuggerWaterfallSegmentsActivity) activity);
        }
    }
}
