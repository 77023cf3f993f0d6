/*
 * Packages a call to one of five static x methods on a fixed target so it can be posted and run
 * later. The kind given at construction picks the method: 0 calls f, 1 calls a, 2 calls d, 3 calls
 * b, and any other value, negative ones included, calls c.
 */
package app.ads.player;

import app.ads.player.x;
import app.ads.player.y;

/**
 * Runs one of the {@link x} actions on a target, chosen by kind.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final y target;

    public TaskRunner(y target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                x.f(target);
                break;
            case 1:
                x.a(target);
                break;
            case 2:
                x.d(target);
                break;
            case 3:
                x.b(target);
                break;
            default:
                x.c(target);
                break;
        }
    }
}
