/*
 * Wraps a display-listener call: run() passes the stored listener and ad to l2_2.e when kind is 0
 * and to l2_2.N otherwise.
 */
package ad.callbacks;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayTask implements Runnable {
    public final int kind;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayTask(AppLovinAdDisplayListener appLovinAdDisplayListener, AppLovinAd appLovinAd, int kind) {
        this.kind = kind;
        listener = appLovinAdDisplayListener;
        ad = appLovinAd;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l2_2.e(listener, ad);
                break;
            // Every nonzero kind, negatives included, takes this branch.
            default:
                l2_2.N(listener, ad);
                break;
        }
    }
}
