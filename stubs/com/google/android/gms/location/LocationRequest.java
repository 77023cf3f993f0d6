// Stand-in for Play services' LocationRequest: the priority and intervals of requested location updates.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    long intervalMillis = 3600000L;
    long fastestIntervalMillis = 600000L;

    /**
     * Takes any value; the real setters reject unknown priorities and negative intervals.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestIntervalMillis = millis;
        return this;
    }
}
