/*
 * Adds a fixed retry limit of 2, a raw listener list and a mutable 30000 ms delay to the
 * eligibility check.
 */
package ads.config;

import java.util.ArrayList;

public abstract class AdRetryPolicy extends AdEligibility {
    public final int retryLimit = 2;
    public final ArrayList listeners = new ArrayList();
    public long retryDelayMillis = 30000L;
}
