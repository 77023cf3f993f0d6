package app.dispatch4;

import com.ironsource.hl;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import c8.k_2;

public abstract class RewardValidator {
   /**
    * Reward and adInfo go to k_2.e with their names. Owner is never examined.
    */
   public static void validateReward(final hl owner, final LevelPlayReward reward, final LevelPlayAdInfo adInfo) {
      k_2.e(reward, "reward");
      k_2.e(adInfo, "adInfo");
   }
}
