// Stand-in for Google Mobile Ads' mediation InitializationCompleteCallback: an adapter reports its SDK's initialization.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
