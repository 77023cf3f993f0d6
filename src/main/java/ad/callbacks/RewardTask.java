/*
 * Wraps a reward-listener call: run() passes the stored listener, ad and map to l2_2.O for kind 0,
 * l2_2.F for kind 1 and l2_2.z for any other kind.
 */
package ad.callbacks;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardTask implements Runnable {
    public final int kind;
    public final AppLovinAdRewardListener listener;
    public final AppLovinAd ad;
    /**
     * Stored by reference, not copied, so changes the caller makes to the map before run()
     * executes are what the callee sees.
     */
    public final Map extras;

    public RewardTask(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, Map map, int kind) {
        this.kind = kind;
        listener = appLovinAdRewardListener;
        ad = appLovinAd;
        extras = map;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l2_2.O(listener, ad, extras);
                break;
            case 1:
                l2_2.F(listener, ad, extras);
                break;
            default:
                l2_2.z(listener, ad, extras);
                break;
        }
    }
}
