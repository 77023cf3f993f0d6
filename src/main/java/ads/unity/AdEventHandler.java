/*
 * Extends AdListener2 with one callback that receives a SchedulerConfigProvider result.
 */
package ads.unity;

import ads.base.SchedulerConfigProvider;
import ads.config.AdListener2;

public interface AdEventHandler extends AdListener2 {

    void handleEvent(SchedulerConfigProvider result);

}
