/*
 * Creates a new N6.Tracker with no dependencies; the mask 1 super call leaves isSingleton at its
 * default of true.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class MetricServiceFactory extends ServiceFactory {
    public MetricServiceFactory(ServiceLocator serviceLocator) {
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public N6.Tracker create() {
        return new N6.Tracker();
    }
}
