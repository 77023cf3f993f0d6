package ads.unity;

import ads.core.AdBase;

import app.billing.AdPlacement;

/** One request to show a rewarded ad: the placement, the name it is shown under and the reward level. */
public final class UnityShowParams extends AdBase {
   public final int level;

   public UnityShowParams(AdPlacement placement, String adUnitId, int level) {
      this.placement = placement;
      this.adUnitId = adUnitId;
      this.level = level;
   }
}
