// Stand-in for a Vungle SDK service (u6.ContextService) that the bundled ContextBoundServiceFactory builds; none of its members is called.
package u6;

import android.content.Context;

public class ContextService {
    public ContextService(Context context) {
    }
}
