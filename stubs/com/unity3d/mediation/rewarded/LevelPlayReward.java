// Stand-in for LevelPlay's LevelPlayReward: only what the bundled dispatch tasks use (a type to hold and pass on).
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {
}
