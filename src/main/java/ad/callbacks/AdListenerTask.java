/*
 * Wraps one of six MaxAdListener calls. run() passes flag, listener and ad unchanged to the l2_2
 * method chosen by kind: 0 to 4 pick h, M, E, t and C, and any other value picks g.
 */
package ad.callbacks;

import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdListenerTask implements Runnable {
    public final int kind;
    /**
     * Never read here, only forwarded as the first parameter of every target.
     */
    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public AdListenerTask(boolean flag, MaxAdListener maxAdListener, MaxAd maxAd, int kind) {
        this.kind = kind;
        this.flag = flag;
        listener = maxAdListener;
        ad = maxAd;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l2_2.h(flag, listener, ad);
                break;
            case 1:
                l2_2.M(flag, listener, ad);
                break;
            case 2:
                l2_2.E(flag, listener, ad);
                break;
            case 3:
                l2_2.t(flag, listener, ad);
                break;
            case 4:
                l2_2.C(flag, listener, ad);
                break;
            default:
                l2_2.g(flag, listener, ad);
                break;
        }
    }
}
