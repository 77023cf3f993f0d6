// Stand-in for UMP's ConsentRequestParameters: no consent is asked, so nothing in it is read.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
