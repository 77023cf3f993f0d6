package ads.model;

import app.billing.AdPlacement;

import ads.core.AdBase;

/**
 * Holds a placement, its callback and a ready flag. The listener is fixed; placement and ready can be
 * reassigned.
 */
public class SessionState extends AdBase {
    public final AdManagerCallback listener;
    public boolean ready;

    public SessionState(AdPlacement adPlacement, AdManagerCallback adManagerCallback, boolean ready) {
        this.placement = adPlacement;
        this.listener = adManagerCallback;
        this.ready = ready;
    }

    public AdManagerCallback getListener() {
        return this.listener;
    }
}
