// The R8 name (ads.d1) under which the bundled Vungle providers reach the service locator: the same locator as ServiceLocator.
package ads;

public final class d1 {
    public static final ServiceLocator.Companion Companion = ServiceLocator.Companion;

    private d1() {
    }
}
