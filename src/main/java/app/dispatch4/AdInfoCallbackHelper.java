/*
 * Holds two static hooks that take an od owner. One only null-checks adInfo, and the other has an
 * empty body.
 */
package app.dispatch4;

import kotlin.jvm.internal.Intrinsics;
import com.ironsource.od;
import com.unity3d.mediation.LevelPlayAdInfo;


public abstract class AdInfoCallbackHelper {
   /**
    * Throws through Kotlin's Intrinsics when adInfo is null. The owner is neither checked nor
    * used.
    */
   public static void validateAdInfo(final od owner, final LevelPlayAdInfo adInfo) {
      Intrinsics.checkNotNullParameter(adInfo, "adInfo");
   }

   public static void handleAdInstance(final od owner) {
   }
}
