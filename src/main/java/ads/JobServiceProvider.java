/*
 * Deferred lookup of the JobService. Each invoke finds the locator instance for the stored context
 * and asks it for the service, so nothing is fetched at construction.
 */
package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;



import J6.JobService;

public final class JobServiceProvider extends Lambda implements Function0 {
    final /* synthetic */ Context $context;

    public JobServiceProvider(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.Companion.getInstance(this.$context).getService(JobService.class);
    }
}
