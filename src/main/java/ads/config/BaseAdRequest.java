/*
 * Adds to the eligibility check a raw pending list, a null placement listener, a load limit of 1
 * and a 3000000 ms (50 minute) timeout.
 */
package ads.config;

import app.billing.AdPlacement;
import java.util.ArrayList;

public abstract class BaseAdRequest extends AdEligibility {
    public final ArrayList pendingAds = new ArrayList();
    public AdPlacement adListener = null;
    public String placement = "";
    public final int maxLoads = 1;
    public long timeoutMillis = 3000000L;
}
