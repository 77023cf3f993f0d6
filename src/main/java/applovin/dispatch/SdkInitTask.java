/*
 * Packages a j_2 instance and an initialization listener as a Runnable. kind picks which static
 * j_2 method receives them when the task runs.
 */
package applovin.dispatch;

import com.applovin.impl.sdk.j_2;
import com.applovin.sdk.AppLovinSdk;

public final class SdkInitTask implements Runnable {
    public SdkInitTask(j_2 sdk, AppLovinSdk.SdkInitializationListener listener, int i) {
        kind = i;
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // 0 calls h and 1 calls t; every other value falls through to j.
        switch (kind) {
            case 0:
                j_2.h(sdk, listener);
                break;
            case 1:
                j_2.t(sdk, listener);
                break;
            default:
                j_2.j(sdk, listener);
                break;
        }
    }

    public final int kind;
    public final j_2 sdk;
    public final AppLovinSdk.SdkInitializationListener listener;
}
