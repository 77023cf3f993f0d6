// Stand-in for LevelPlay's LevelPlayBannerAdViewListener: only what the bundled banner events use (a type to pass on).
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
