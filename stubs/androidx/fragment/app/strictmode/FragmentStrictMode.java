// Stand-in for fragment 1.3's FragmentStrictMode (fragment 1.1.0 has none): the two callbacks CallbackTask 17/18 run.
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    private FragmentStrictMode() {
    }

    /** Told of each violation the policy sees. */
    public interface OnViolationListener {
        void onViolation(Violation violation);
    }

    /** A strict-mode policy: the listener its violations go to. */
    public static final class Policy {
        public OnViolationListener listener;
    }

    /** Reports the violation to the policy's listener. */
    public static void a(Policy policy, Violation violation) {
        if (policy.listener != null) {
            policy.listener.onViolation(violation);
        }
    }

    /** The death penalty: the violation in the named fragment is thrown. */
    public static void b(String fragmentName, Violation violation) {
        throw violation;
    }
}
