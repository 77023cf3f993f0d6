// Stand-in for LevelPlay's LevelPlayInitListener: only what the bundled init and load tasks use (a type to hold and pass on).
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
