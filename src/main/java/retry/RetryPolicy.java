/*
 * Tracks consecutive request failures and when the next attempt may run. recordStatus either
 * clears the count or raises it and sets a blocked-until time from computeDelay, and canRetry
 * compares the clock with that time. Every method that touches state is synchronized on the
 * instance.
 */
package retry;

import common.AdResponse;

import java.util.concurrent.TimeUnit;

import util.TimeHelper;

public final class RetryPolicy {

    /**
     * Applies to any failing status other than 429 and 5xx; a 403, for example, blocks retries for
     * 24 hours.
     */
    public static final long defaultDelayMillis = TimeUnit.HOURS.toMillis(24);
    public static final long maxDelayMillis = TimeUnit.MINUTES.toMillis(30);
    public final TimeHelper helper;
    public int failureCount;
    public long blockedUntilMillis;

    /**
     * Creates the shared AdResponse and TimeHelper instances on first use, then keeps the
     * TimeHelper.
     */
    public RetryPolicy() {
        if (AdResponse.instance == null) {
            AdResponse.instance = new AdResponse(2);
        }
        AdResponse response = AdResponse.instance;
        if (TimeHelper.instance == null) {
            TimeHelper.instance = new TimeHelper(response);
        }
        helper = TimeHelper.instance;
    }

    public final synchronized void recordStatus(int status) {
        // 2xx, 401 and 404 clear the backoff; anything else counts as a failure
        if (status >= 200 && status < 300 || status == 401 || status == 404) {
            reset();
            return;
        }
        // The count is raised before computeDelay reads it. A first 503 waits 2 ms plus jitter and
        // a third waits 8 ms plus jitter, and the 1,800,000 ms cap is first reached at the 21st
        // failure.
        failureCount++;
        blockedUntilMillis = System.currentTimeMillis() + computeDelay(status);
    }

    public final synchronized boolean canRetry() {
        // reset clears only the count, so after a success the old block time is ignored rather
        // than erased.
        return failureCount == 0 || System.currentTimeMillis() > blockedUntilMillis;
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    public final synchronized long computeDelay(int status) {
        long delay;
        if ((status == 429 || (status >= 500 && status < 600))) {
            // exponential backoff with up to one second of jitter, capped
            double exponential = Math.pow(2.0, failureCount);
            delay = (long) Math.min(exponential + (long) (Math.random() * 1000.0), maxDelayMillis);
        } else {
            delay = defaultDelayMillis;
        }
        return delay;
    }
}
