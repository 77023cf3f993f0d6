// Stand-in for Unity Ads' internal CommonInitAwaitingGetHeaderBiddingToken: only the lambda bodies the app's dispatchers call; the SDK work is not rebuilt, so they do nothing.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void a(CommonInitAwaitingGetHeaderBiddingToken owner, String token) {
    }

    public static void b(CommonInitAwaitingGetHeaderBiddingToken owner) {
    }
}
