// Stand-in for a Vungle SDK service (J6.JobService) that the bundled JobServiceProvider asks the service locator for and JobServiceFactory builds; none of its members is called.
package J6;

import android.content.Context;

public class JobService {
    public JobService(Context context) {
    }
}
