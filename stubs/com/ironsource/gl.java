// Stand-in for an internal IronSource SDK class (R8 name gl): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class gl {
    public static void h(gl owner) {
    }

    public static void i(gl owner, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
    }

    public static void j(gl owner) {
    }

    public static void k(gl owner, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
    }

    public static void l(gl owner) {
    }

    public static void m(gl owner, LevelPlayAdInfo adInfo) {
    }

    public static void n(gl owner) {
    }

    public static void o(gl owner) {
    }

    public static void p(gl owner) {
    }

    public static void q(gl owner) {
    }

    public static void s(gl owner, LevelPlayAdInfo adInfo) {
    }

    public static void t(gl owner, LevelPlayAdInfo adInfo) {
    }

    public static void u(gl owner, long timestamp, LevelPlayAdError error) {
    }

    public static void v(gl owner, LevelPlayAdInfo adInfo) {
    }

    public static void w(gl owner, LevelPlayAdError error) {
    }

    public static void x(gl owner, LevelPlayAdError error) {
    }

    public static void y(gl owner, LevelPlayAdInfo adInfo) {
    }
}
