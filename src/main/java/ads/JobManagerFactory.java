/*
 * Builds the job runner from the ApiService and ExecutorProvider fetched from the locator, plus a
 * new JobRequestFactory. Mask 1 makes isSingleton default to true.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import K6.ApiService;
import K6.JobRequestFactory;
import K6.JobRunner;
import K6.JobRunnerImpl;


import w6.ExecutorProvider;
import w6.ExecutorProviderImpl;

public final class JobManagerFactory extends ServiceFactory {
    final ServiceLocator locator;

    public JobManagerFactory(ServiceLocator serviceLocator) {
        super(serviceLocator, false, 1, (DefaultConstructorMarker) null);
        this.locator = serviceLocator;
    }

    @Override
    public JobRunner create() {
        ApiService apiService = (ApiService) this.locator.getOrBuild(ApiService.class);
        ExecutorProvider executorProvider = (ExecutorProvider) this.locator.getOrBuild(ExecutorProvider.class);
        // The runner gets the provider's job executor. This requires the provider to be an
        // ExecutorProviderImpl; any other implementation throws ClassCastException here.
        return new JobRunnerImpl(apiService, ((ExecutorProviderImpl) executorProvider).getJobExecutor(), new JobRequestFactory());
    }
}
