package app.ads.interstitial;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.config.AdLoadCallback2;
import app.ads.startup.SessionListener;

/**
 * Hands the result of a preload (kind 0 AdMob interstitial, 1 Unity) on to the start-up's session
 * listener, when there is one.
 */
public final class SessionCallbackAdapter implements AdLoadCallback2 {
    public final SessionListener listener;
    public final int kind;

    public SessionCallbackAdapter(SessionListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onLoaded(AdHandle ad) {
        if (listener != null) {
            listener.onLoaded(ad);
        }
    }

    @Override
    public void onError(SchedulerConfigProvider error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
