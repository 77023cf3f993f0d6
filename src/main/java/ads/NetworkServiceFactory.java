/*
 * Creates an N6.DeviceInfo from the locator's context; mask 1 in the super call gives isSingleton
 * its default of true.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class NetworkServiceFactory extends ServiceFactory {
    final ServiceLocator locator;

    public NetworkServiceFactory(ServiceLocator serviceLocator) {
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
        this.locator = serviceLocator;
    }

    @Override
    public N6.DeviceInfo create() {
        return new N6.DeviceInfo(this.locator.ctx);
    }
}
