package app.ads.display;

/**
 * An entry of MyApplication.appStateListeners: the app-open manager (target) to tell when the app
 * comes to the front or goes to the back. The lifecycle dispatcher switches on the kind (0 AppOpenManager, 2 AdSession).
 */
public final class DismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
