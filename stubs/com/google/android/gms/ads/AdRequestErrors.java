// Stand-in helper for Google Mobile Ads' error codes used by the stand-in ads.
package com.google.android.gms.ads;

final class AdRequestErrors {
    static final String DOMAIN = "com.google.android.gms.ads";
    static final int INVALID_REQUEST = 1;

    private AdRequestErrors() {
    }
}
