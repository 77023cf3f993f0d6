/*
 * Creates a C6.Dispatcher from the locator's context. Mask 1 in the super call makes isSingleton
 * default to true, whatever the false argument says.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import C6.Dispatcher;


public final class DownloaderServiceFactory extends ServiceFactory {
    final ServiceLocator locator;

    public DownloaderServiceFactory(ServiceLocator serviceLocator) {
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
        this.locator = serviceLocator;
    }

    @Override
    public Dispatcher create() {
        return new Dispatcher(this.locator.ctx);
    }
}
