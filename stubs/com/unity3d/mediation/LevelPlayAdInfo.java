// Stand-in for LevelPlay's LevelPlayAdInfo: only what the bundled dispatch tasks use (a type to hold and pass on).
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
