/*
 * Builds a DownloaderImpl from two things the locator supplies: the downloader executor of its
 * executor provider, and the device info.
 */
package ads;

import v6.Downloader;
import v6.DownloaderImpl;

import w6.ExecutorProvider;
import w6.ExecutorProviderImpl;

public final class ExecutorServiceFactory extends ServiceFactory {
    final ServiceLocator locator;

    public ExecutorServiceFactory(ServiceLocator serviceLocator) {
        // Calls the two-argument base constructor directly, so isSingleton really is false here,
        // unlike the factories that pass mask 1.
        super(serviceLocator, false);
        this.locator = serviceLocator;
    }

    @Override
    public Downloader create() {
        // The provider is cast to ExecutorProviderImpl, so the locator must supply that
        // implementation or this throws ClassCastException.
        return new DownloaderImpl(((ExecutorProviderImpl) (ExecutorProvider) this.locator.getOrBuild(ExecutorProvider.class)).getDownloaderExecutor(), (N6.DeviceInfo) this.locator.getOrBuild(N6.DeviceInfo.class));
    }
}
