/*
 * Runnable that calls one of five static methods on b_2 with its target, picked by an integer kind
 * fixed at construction.
 */
package lifecycle;

import com.ironsource.lifecycle.b_2;

public final class LifecycleTask implements Runnable {
    public final int kind;
    public final b_2 target;

    public LifecycleTask(b_2 b2, int i) {
        this.kind = i;
        this.target = b2;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 call a, b and c, kind 3 calls e, and any other value, such as 4 or 9,
        // calls d.
        switch (this.kind) {
            case 0:
                b_2.a(this.target);
                return;
            case 1:
                b_2.b(this.target);
                return;
            case 2:
                b_2.c(this.target);
                return;
            case 3:
                b_2.e(this.target);
                return;
            default:
                b_2.d(this.target);
                return;
        }
    }
}
