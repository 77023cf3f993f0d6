/*
 * Builds an ApiServiceImpl, returned as an ApiService, from the locator's context and the
 * N6.DeviceInfo it obtains through getOrBuild.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import K6.ApiService;
import K6.ApiServiceImpl;


public final class AssetServiceFactory extends ServiceFactory {
    final ServiceLocator locator;

    public AssetServiceFactory(ServiceLocator serviceLocator) {
        // Mask 1 means the default singleton flag, true, replaces the false passed here.
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
        this.locator = serviceLocator;
    }

    @Override
    public ApiService create() {
        return new ApiServiceImpl(this.locator.ctx, (N6.DeviceInfo) this.locator.getOrBuild(N6.DeviceInfo.class));
    }
}
