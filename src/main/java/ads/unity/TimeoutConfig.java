/*
 * Banner-ad configuration that sets a fixed timeout for every id.
 */
package ads.unity;

import ads.config.BaseBannerAd;

public final class TimeoutConfig extends BaseBannerAd {
    public TimeoutConfig(int id) {
        super();
        // Both branches set 3,000,000 ms, which is 3,000,000 / 60,000 = 50 minutes, so the id has
        // no effect.
        switch (id) {
            case 1:
                timeoutMillis = 3000000L;
                return;
            default:
                timeoutMillis = 3000000L;
        }
    }
}
