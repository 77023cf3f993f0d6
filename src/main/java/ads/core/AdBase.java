package ads.core;

import app.billing.AdPlacement;

/** An ad request or slot: the placement it is for and the ad unit (or slot) name it asks with. */
public abstract class AdBase {
    public AdPlacement placement;
    public String adUnitId;
}
