// Stand-in for an internal Vungle SDK class (R8 name app.ads.player.x): only the lambda bodies the bundled TaskRunner calls; the SDK work behind them is not rebuilt, so they do nothing.
package app.ads.player;

public class x {
    public static void a(y target) {
    }

    public static void b(y target) {
    }

    public static void c(y target) {
    }

    public static void d(y target) {
    }

    public static void f(y target) {
    }
}
