/*
 * Builds the API client from the locator's context, plus the UaService and ApiConfig it fetches
 * through getOrBuild.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import D6.ApiConfig;

import E6.UaService;


import com.vungle.ads.internal.network.VungleApiClient;

public final class ApiClientFactory extends ServiceFactory {
    final ServiceLocator locator;

    public ApiClientFactory(ServiceLocator serviceLocator) {
        // Mask 1 selects the default for the singleton flag, so isSingleton ends up true and the
        // false argument is ignored.
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
        this.locator = serviceLocator;
    }

    @Override
    public VungleApiClient create() {
        return new VungleApiClient(this.locator.ctx, (UaService) this.locator.getOrBuild(UaService.class), (ApiConfig) this.locator.getOrBuild(ApiConfig.class));
    }
}
