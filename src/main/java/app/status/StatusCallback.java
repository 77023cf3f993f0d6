package app.status;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.config.AdLoadAwareListener;

/**
 * The banner managers' listener once the first full-screen ad was preloaded (kind 1): the managers
 * hold it weakly and only compare it with a slot's own listener; a banner's load result needs no
 * further work here.
 */
public final class StatusCallback implements AdLoadAwareListener {
    public final int kind;

    public StatusCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onLoaded(AdHandle value) {
    }

    @Override
    public void onError(SchedulerConfigProvider error) {
    }
}
