package app.ads.player;

import app.ads.player.g_2;

/**
 * Maps each ad state to the index used by switches over {@link g_2}.
 */
public abstract class AdStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[g_2.values().length];
        mapping[g_2.NEW.ordinal()] = 1;
        mapping[g_2.LOADING.ordinal()] = 2;
        mapping[g_2.READY.ordinal()] = 3;
        mapping[g_2.PLAYING.ordinal()] = 4;
        mapping[g_2.FINISHED.ordinal()] = 5;
        mapping[g_2.ERROR.ordinal()] = 6;
        $EnumSwitchMapping$0 = mapping;
    }
}
