/*
 * Passes a LoadOperationState to one of two Unity Ads static methods, chosen by mode: 0 calls
 * LoadModuleDecoratorTimeout.a, and any other value calls LoadOperationState.a.
 */
package app.load;

import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class LoadTask implements Runnable {
    public final int mode;
    public final LoadOperationState state;

    public LoadTask(LoadOperationState t, int m) {
        this.mode = m;
        this.state = t;
    }

    @Override
    public final void run() {
        int i = this.mode;
        LoadOperationState loadOperationState = this.state;
        // The mode is fixed at construction, so one class can serve as two different posted
        // actions.
        switch (i) {
            case 0:
                LoadModuleDecoratorTimeout.a(loadOperationState);
                return;
            default:
                LoadOperationState.a(loadOperationState);
                return;
        }
    }
}
