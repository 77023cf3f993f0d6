package ads.model;

import app.billing.y;

import ads.core.AdBase;

/**
 * Holds a placement, its callback and a ready flag. The listener is fixed; owner and ready can be
 * reassigned.
 */
public class SessionState extends AdBase {
    public y owner;
    public final AdManagerCallback listener;
    public boolean ready;

    public SessionState(y adPlacement, AdManagerCallback adManagerCallback, boolean ready) {
        this.owner = adPlacement;
        this.listener = adManagerCallback;
        this.ready = ready;
    }

    public AdManagerCallback getListener() {
        return this.listener;
    }
}
