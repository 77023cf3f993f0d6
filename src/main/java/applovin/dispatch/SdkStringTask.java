/*
 * Carries a j_2 instance and a string to one of three static j_2 methods when run, chosen by kind.
 */
package applovin.dispatch;

import com.applovin.impl.sdk.j_2;

public final class SdkStringTask implements Runnable {
    public SdkStringTask(j_2 sdk, String value, int i) {
        kind = i;
        this.sdk = sdk;
        this.value = value;
    }

    @Override
    public final void run() {
        // 0 calls m, 1 calls n, and any other kind calls b.
        switch (kind) {
            case 0:
                j_2.m(sdk, value);
                break;
            case 1:
                j_2.n(sdk, value);
                break;
            default:
                j_2.b(sdk, value);
                break;
        }
    }

    public final int kind;
    public final j_2 sdk;
    public final String value;
}
