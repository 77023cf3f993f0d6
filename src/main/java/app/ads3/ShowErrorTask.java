/*
 * Runnable that carries a show error (state, error and message) so it can be delivered later on
 * another thread. When run, it passes all three to ShowModuleDecoratorTimeout.a if mode is 0, and
 * to ShowOperationState.c for any other mode.
 */
package app.ads3;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowErrorTask implements Runnable {
    public final UnityAds.UnityAdsShowError error;
    public final ShowOperationState state;
    public final String message;
    /**
     * 0 selects the first path; every other value selects the second.
     */
    public final int mode;

    public ShowErrorTask(ShowOperationState state, UnityAds.UnityAdsShowError error, String message, int mode) {
        this.mode = mode;
        this.state = state;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                UnityAds.UnityAdsShowError error = this.error;
                String message = this.message;
                ShowModuleDecoratorTimeout.a(this.state, error, message);
                break;
            default:
                error = this.error;
                message = this.message;
                ShowOperationState.c(this.state, error, message);
                break;
        }
    }
}
