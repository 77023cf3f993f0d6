package ads.config;

import ads.base.SchedulerConfigProvider;

public interface AdLoadCallback2 {

    void onLoaded(AdHandle value);
    void onError(SchedulerConfigProvider error);
}
