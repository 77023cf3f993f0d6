package app.ads.player;

import consent.g1_2;

/**
 * Plain subclass of {@link F6.b_2}.
 */
public final class AdSessionWrapper extends F6.b_2 {

    public AdSessionWrapper(F6.c listener, g1_2 consent) {
        super(listener, consent);
    }
}
