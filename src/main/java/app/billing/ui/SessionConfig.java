package app.billing.ui;

import ads.config.BaseAdRequest;

import app.billing.AdPlacement;

public final class SessionConfig extends BaseAdRequest {
    public AdPlacement settings;
    public int retryCount;

    public SessionConfig() {
        this.settings = null;
        this.retryCount = 1;
        this.timeoutMillis = 3000000L;
    }

    public SessionConfig(int variant) {
    }
}
