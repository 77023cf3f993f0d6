/*
 * Wraps a d instance as a Runnable that calls d.d when kind is 0 and d.c for any other kind.
 */
package applovin.dispatch;

import com.applovin.impl.sdk.d;

public final class SdkDispatchTask implements Runnable {
    public SdkDispatchTask(d sdk, int i) {
        kind = i;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                d.d(sdk);
                break;
            default:
                d.c(sdk);
                break;
        }
    }

    public final int kind;
    public final d sdk;
}
