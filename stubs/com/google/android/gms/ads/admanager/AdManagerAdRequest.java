// Stand-in for Google Mobile Ads' AdManagerAdRequest: an AdRequest for Ad Manager units.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    AdManagerAdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends AdRequest.Builder {
        private final Bundle customTargeting = new Bundle();

        @Override
        public Builder setHttpTimeoutMillis(int millis) {
            super.setHttpTimeoutMillis(millis);
            return this;
        }

        /** Adds a key-value pair the ad server may match against. */
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
