package app.dispatch4;

import com.ironsource.od;
import com.unity3d.mediation.LevelPlayAdInfo;

import c8.k_2;

public abstract class AdInfoCallbackHelper {
   /**
    * Only adInfo goes to k_2.e, with its name. Owner is not used.
    */
   public static void validateAdInfo(final od owner, final LevelPlayAdInfo adInfo) {
      k_2.e(adInfo, "adInfo");
   }

   public static void handleAdInstance(final od owner) {
   }
}
