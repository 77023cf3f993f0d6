/*
 * Settings contract exposing names, region, network, status flags and the config sources used by
 * ad code. Only the timestamp and speed can be changed through it.
 */
package ads.config;

import app.ads.core.AdConfig;
import app.ads2.DefaultConfig;
import network.NetworkConfig;
import ads.model.AdTargeting;
import exclusion.ActivityExclusionList;
import ads.unity.TimeoutConfig;
import app.billing.ui.SessionConfig;

public interface SpoofSettings {
    String getName();
    String getLabel();
    boolean isRunning();
    String getRegion();
    String getNetwork();
    long getTimestamp();
    void setTimestamp(long timestamp);
    int getStatus();
    boolean isActive();
    boolean isEnabled();
    TimeoutConfig getFallbackSource();
    TimeoutConfig getLocationSource();
    AdTargeting getTargeting();
    AdConfig getRoute();
    float getSpeed();
    void setSpeed(float speed);
    int getAccuracy();
    NetworkConfig getSensor();
    /**
     * AdEligibility.checkEligibility uses this value as the key for both remote config lookups.
     */
    String getQuery();
    ActivityExclusionList getTracker();
    boolean isMockEnabled();
    DefaultConfig getDevice();
    SessionConfig getMediator();
}
