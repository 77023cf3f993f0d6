/*
 * Records ad lifecycle events on the owner before forwarding each one to the F6.d superclass:
 * start sets PLAYING, end sets FINISHED and failure sets ERROR. Because the owner is updated
 * first, its state has already changed when the parent's handling runs.
 */
package app.ads.player;

import ads.y1_2;
import app.ads.player.A_2;
import app.ads.player.g_2;

/**
 * Updates the owner's ad state when an ad starts, ends or fails.
 */
public final class AdStateListener extends F6.d {
    final A_2 owner;

    public AdStateListener(F6.c callback, A_2 owner) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onAdEnd(String s) {
        owner.setAdState(g_2.FINISHED);
        super.onAdEnd(s);
    }

    @Override
    public void onAdStart(String s) {
        owner.setAdState(g_2.PLAYING);
        super.onAdStart(s);
    }

    @Override
    public void onFailure(y1_2 error) {
        owner.setAdState(g_2.ERROR);
        super.onFailure(error);
    }
}
