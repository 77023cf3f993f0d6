// Stand-in for AppLovin's MaxAdReviewListener: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.mediation;

public interface MaxAdReviewListener {
}
