// Stand-in for LevelPlay's LevelPlayInitRequest: only what the bundled init and load tasks use (a type to hold and pass on).
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
