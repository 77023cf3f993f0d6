/*
 * Base for factories that build services from a ServiceLocator. Subclasses produce one service in
 * create, and isSingleton records the flag fixed at construction.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;


public abstract class ServiceFactory {
    private final boolean isSingleton;
    final ServiceLocator locator;

    public /* synthetic */ ServiceFactory(ServiceLocator serviceLocator, boolean z, int i, DefaultConstructorMarker defaultMarker) {
        // Bit 1 of the mask selects the default, so z is replaced by true: mask 1 with z false
        // gives isSingleton true.
        this(serviceLocator, (i & 1) != 0 ? true : z);
    }

    public abstract Object create();

    public final boolean isSingleton() {
        return this.isSingleton;
    }

    public ServiceFactory(ServiceLocator serviceLocator, boolean z) {
        this.locator = serviceLocator;
        this.isSingleton = z;
    }
}
