package ads.unity;

import ads.config.BaseAdState;

import app.billing.AdPlacement;

/** One request to show a rewarded ad: the placement, the name it is shown under and its reload mode (attempts). */
public final class UnityShowParams extends BaseAdState {
    public UnityShowParams(AdPlacement placement, String adUnitId, int level) {
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.attempts = level;
    }
}
