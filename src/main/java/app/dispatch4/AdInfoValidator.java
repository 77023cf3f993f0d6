/*
 * Only null-checks adInfo through Kotlin's Intrinsics, throwing when it is null. The dispatcher
 * argument is ignored.
 */
package app.dispatch4;

import kotlin.jvm.internal.Intrinsics;
import com.ironsource.n2_2;
import com.unity3d.mediation.LevelPlayAdInfo;


public abstract class AdInfoValidator {
   public static void validateAdInfo(final n2_2 dispatcher, final LevelPlayAdInfo adInfo) {
      Intrinsics.checkNotNullParameter(adInfo, "adInfo");
   }
}
