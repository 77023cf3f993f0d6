package ads.config;

import ads.base.SchedulerConfigProvider;

public interface AdLoadCallback2 {

    void onLoaded(AdHandle value);
    void onError(SchedulerConfigProvider error);

    /**
     * The listener that waits for a running load once another caller asks: a null listener keeps
     * the parked one, and a parked one that is replaced hears of an error.
     */
    static AdLoadCallback2 park(AdLoadCallback2 parked, AdLoadCallback2 listener) {
        if (listener == null) {
            return parked;
        }
        if (parked != null && parked != listener) {
            parked.onError(null);
        }
        return listener;
    }
}
