/*
 * Holds an ad's state and timing. isExpired is true only in state 1 with a positive start and
 * timeout, once the elapsed wall-clock time reaches the timeout.
 */
package ads.config;

public final class AdExpiry {
    public int state = 0;
    public String tag;
    public int retryCount = 0;
    public long startTime;
    public long timeoutMillis;
    public long updatedAt;

    public final boolean isExpired() {
        if (state != 1) return false;
        if (startTime <= 0 || timeoutMillis <= 0) return false;
        // Example: startTime 1000, timeoutMillis 500 and a current time of 1500 give 500 >= 500,
        // so the ad counts as expired.
        return System.currentTimeMillis() - startTime >= timeoutMillis;
    }
}
