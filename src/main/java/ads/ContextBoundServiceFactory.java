/*
 * Builds a ContextService around the locator's context. With mask 1 the base constructor uses its
 * default singleton flag, true, not the false passed.
 */
package ads;


import kotlin.jvm.internal.DefaultConstructorMarker;
import u6.ContextService;

public final class ContextBoundServiceFactory extends ServiceFactory {
    final ServiceLocator locator;

    public ContextBoundServiceFactory(ServiceLocator serviceLocator) {
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
        this.locator = serviceLocator;
    }

    @Override
    public ContextService create() {
        return new ContextService(this.locator.ctx);
    }
}
