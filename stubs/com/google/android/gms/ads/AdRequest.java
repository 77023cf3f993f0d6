// Stand-in for Google Mobile Ads' AdRequest: the options of one ad request.
package com.google.android.gms.ads;

/**
 * This stub keeps only the HTTP timeout, unlike Google's full AdRequest.
 */
public class AdRequest {
    private final int httpTimeoutMillis;

    protected AdRequest(Builder builder) {
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public int getHttpTimeoutMillis() {
        return httpTimeoutMillis;
    }

    public static class Builder {
        int httpTimeoutMillis = 60000;

        public Builder setHttpTimeoutMillis(int millis) {
            this.httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
