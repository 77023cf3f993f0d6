/*
 * Creates a JobService from the locator's context; because mask 1 is passed, isSingleton defaults
 * to true, not the false given.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import J6.JobService;


public final class JobServiceFactory extends ServiceFactory {
    final ServiceLocator locator;

    public JobServiceFactory(ServiceLocator serviceLocator) {
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
        this.locator = serviceLocator;
    }

    @Override
    public JobService create() {
        return new JobService(this.locator.ctx);
    }
}
