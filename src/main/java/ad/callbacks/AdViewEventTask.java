/*
 * Wraps an ad-view event call: run() forwards the stored listener, ad and AppLovinAdView to l2_2.x
 * for kind 0, l2_2.p for kind 1, and l2_2.K for any other kind.
 */
package ad.callbacks;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventTask implements Runnable {
    public final int kind;
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    /**
     * Captured at construction and passed as the third parameter to whichever method runs.
     */
    public final AppLovinAdView view;

    public AdViewEventTask(AppLovinAdViewEventListener appLovinAdViewEventListener, AppLovinAd appLovinAd, AppLovinAdView appLovinAdView, int kind) {
        this.kind = kind;
        listener = appLovinAdViewEventListener;
        ad = appLovinAd;
        view = appLovinAdView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l2_2.x(listener, ad, view);
                break;
            case 1:
                l2_2.p(listener, ad, view);
                break;
            default:
                l2_2.K(listener, ad, view);
                break;
        }
    }
}
