// Stand-in for the AdMob IronSource mediation adapter: only its "SDK initialized" flag is used.
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IronSourceMediationAdapter {
    /** Set once the IronSource SDK reports its initialization. */
    public static final AtomicBoolean a = new AtomicBoolean(false);

    private IronSourceMediationAdapter() {
    }
}
