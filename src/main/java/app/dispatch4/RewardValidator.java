/*
 * Null-checks reward and then adInfo through Kotlin's Intrinsics, throwing on the first one that
 * is null. The hl owner is unused.
 */
package app.dispatch4;

import kotlin.jvm.internal.Intrinsics;
import com.ironsource.hl;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;


public abstract class RewardValidator {
   public static void validateReward(final hl owner, final LevelPlayReward reward, final LevelPlayAdInfo adInfo) {
      Intrinsics.checkNotNullParameter(reward, "reward");
      Intrinsics.checkNotNullParameter(adInfo, "adInfo");
   }
}
