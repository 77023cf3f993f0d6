package tasks;

import ads.core.AdHolder;

/**
 * A pending ad request: the ad holder it is for, its state and an optional extra.
 */
public final class AdTask {
    public Object extra;
    public int state;
    public AdHolder holder;
}
