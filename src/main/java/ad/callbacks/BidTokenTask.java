/*
 * Wraps a bid-token call: run() gives the stored listener and token to l2_2.o when kind is 0 and
 * to l2_2.I for every other kind.
 */
package ad.callbacks;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenTask implements Runnable {
    public final int kind;
    public final AppLovinBidTokenCollectionListener listener;
    /**
     * Passed through unchanged, so a null token reaches the callee as null.
     */
    public final String token;

    public BidTokenTask(AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener, String token, int kind) {
        this.kind = kind;
        listener = appLovinBidTokenCollectionListener;
        this.token = token;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l2_2.o(listener, token);
                break;
            default:
                l2_2.I(listener, token);
                break;
        }
    }
}
