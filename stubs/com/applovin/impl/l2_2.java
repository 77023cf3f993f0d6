// Stand-in for an internal AppLovin SDK class (R8 name l2_2): only the members the app's merged dispatchers and the bundled callback tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

import java.util.Map;

public class l2_2 {
    public static void B(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
    }

    public static void r(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
    }

    public static void h(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void M(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void E(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void t(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void C(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void g(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void q(boolean flag, MaxNativeAdListener listener, MaxAd ad) {
    }

    public static void L(boolean flag, MaxNativeAdListener listener, MaxAd ad) {
    }

    public static void e(AppLovinAdDisplayListener listener, AppLovinAd ad) {
    }

    public static void N(AppLovinAdDisplayListener listener, AppLovinAd ad) {
    }

    public static void o(AppLovinBidTokenCollectionListener listener, String token) {
    }

    public static void I(AppLovinBidTokenCollectionListener listener, String token) {
    }

    public static void O(AppLovinAdRewardListener listener, AppLovinAd ad, Map extras) {
    }

    public static void F(AppLovinAdRewardListener listener, AppLovinAd ad, Map extras) {
    }

    public static void z(AppLovinAdRewardListener listener, AppLovinAd ad, Map extras) {
    }

    public static void x(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView) {
    }

    public static void p(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView) {
    }

    public static void K(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView) {
    }
}
