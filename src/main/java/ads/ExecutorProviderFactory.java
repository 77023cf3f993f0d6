/*
 * Creates a new ExecutorProviderImpl with no dependencies; because mask 1 is passed, isSingleton
 * defaults to true.
 */
package ads;


import kotlin.jvm.internal.DefaultConstructorMarker;
import w6.ExecutorProvider;
import w6.ExecutorProviderImpl;

public final class ExecutorProviderFactory extends ServiceFactory {
    public ExecutorProviderFactory(ServiceLocator serviceLocator) {
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public ExecutorProvider create() {
        return new ExecutorProviderImpl();
    }
}
