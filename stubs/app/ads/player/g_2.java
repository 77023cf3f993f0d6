// Stand-in for the bundled Vungle SDK's ad state (R8 name app.ads.player.g_2), in the order its switch map (AdStateMapping) numbers them.
package app.ads.player;

public enum g_2 {
    NEW,
    LOADING,
    READY,
    PLAYING,
    FINISHED,
    ERROR
}
