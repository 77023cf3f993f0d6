/*
 * Builds a UaServiceImpl from the locator's context and the UA executor of the ExecutorProvider
 * fetched via getOrBuild. Mask 1 leaves isSingleton at true.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import E6.UaService;
import E6.UaServiceImpl;


import w6.ExecutorProvider;
import w6.ExecutorProviderImpl;

public final class UaServiceFactory extends ServiceFactory {
    final ServiceLocator locator;

    public UaServiceFactory(ServiceLocator serviceLocator) {
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
        this.locator = serviceLocator;
    }

    @Override
    public UaService create() {
        ExecutorProvider executorProvider = (ExecutorProvider) this.locator.getOrBuild(ExecutorProvider.class);
        // The cast requires the provider to be ExecutorProviderImpl; another implementation throws
        // ClassCastException.
        return new UaServiceImpl(this.locator.ctx, ((ExecutorProviderImpl) executorProvider).getUaExecutor());
    }
}
