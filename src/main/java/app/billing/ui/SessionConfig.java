package app.billing.ui;

import ads.config.BaseAdRequest;

import app.billing.AdPlacement;

public final class SessionConfig extends BaseAdRequest {
    /** The placement of the main full-screen slot (shown when the app opens). */
    public AdPlacement mainPlacement;
    /** Which network serves the main slot: 1 the interstitial network, 2 the app-open one, else both. */
    public int networkType;
    public int retryCount;

    public SessionConfig() {
        this.mainPlacement = null;
        this.retryCount = 1;
        this.timeoutMillis = 3000000L;
    }

    public SessionConfig(int variant) {
    }
}
