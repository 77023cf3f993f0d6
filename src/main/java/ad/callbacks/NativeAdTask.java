/*
 * Wraps a MaxNativeAdListener call, forwarding the stored flag, listener and ad to l2_2.q when
 * kind is 0 and to l2_2.L otherwise.
 */
package ad.callbacks;

import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdTask implements Runnable {
    public final int kind;
    /**
     * Not examined here, only passed as the first parameter of both targets.
     */
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdTask(boolean flag, MaxNativeAdListener maxNativeAdListener, MaxAd maxAd, int kind) {
        this.kind = kind;
        this.flag = flag;
        listener = maxNativeAdListener;
        ad = maxAd;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l2_2.q(flag, listener, ad);
                return;
            default:
                l2_2.L(flag, listener, ad);
        }
    }
}
