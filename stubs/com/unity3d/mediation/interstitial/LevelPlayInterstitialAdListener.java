// Stand-in for LevelPlay's LevelPlayInterstitialAdListener: only what the bundled callbacks use (a type to pass on).
package com.unity3d.mediation.interstitial;

public interface LevelPlayInterstitialAdListener {
}
