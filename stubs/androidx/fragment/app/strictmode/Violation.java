// Stand-in for fragment 1.3's strict-mode Violation (fragment 1.1.0 has none): what CallbackTask uses.
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
