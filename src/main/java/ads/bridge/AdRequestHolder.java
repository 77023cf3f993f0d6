package ads.bridge;

import ads.model.AdLoaderHandle;
import ads.model.SessionState;

import app.billing.AdPlacement;

/**
 * Request container linking owner with its loader.
 */
public final class AdRequestHolder extends SessionState {

    public final AdLoaderHandle loader;

    public AdRequestHolder(AdPlacement owner, AdLoaderHandle loader, boolean ready) {
        super(owner, loader, ready);
        this.placement = owner;
        this.loader = loader;
        this.ready = ready;
    }

    @Override
    public final AdLoaderHandle getListener() {
        return loader;
    }
}
