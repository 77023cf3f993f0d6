// Stand-in for an internal Vungle SDK class (R8 name app.ads.player.y) that the bundled TaskRunner holds; none of its members is called.
package app.ads.player;

public class y {
}
