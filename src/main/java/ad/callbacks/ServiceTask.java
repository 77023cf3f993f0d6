/*
 * Wraps work on an i3: kind 0 calls the instance method h() on it, and any other kind passes it to
 * the static i3.d.
 */
package ad.callbacks;

import com.applovin.impl.i3;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final i3 target;

    public ServiceTask(i3 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.h();
                break;
            default:
                i3.d(target);
                break;
        }
    }
}
