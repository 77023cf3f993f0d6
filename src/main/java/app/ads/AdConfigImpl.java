/*
 * Holds the settings produced by AdConfigBuilder and answers the SpoofSettings interface from
 * them. Each getter returns a single field whose name differs from the interface method: for
 * example, getQuery returns adUnitId, getStatus returns the retry delay and getLabel returns
 * tagPrefix. isMockEnabled, isRunning and isActive always return false. Through the interface,
 * only scale and timeoutMillis can be changed, via setSpeed and setTimestamp.
 */
package app.ads;

import ads.config.SpoofSettings;

import app.ads2.DefaultConfig;

import app.ads.core.AdConfig;

import exclusion.ActivityExclusionList;

import network.NetworkConfig;

import app.billing.ui.SessionConfig;

import ads.model.AdTargeting;

import ads.unity.TimeoutConfig;

/**
 * The fields are public and AdConfigBuilder.buildConfig writes them directly; after a build, none
 * of the part fields is null.
 */
public final class AdConfigImpl implements SpoofSettings {

    public String adUnitId;

    public AdConfig adConfig;

    public TimeoutConfig primaryLoader;

    public TimeoutConfig secondaryLoader;

    public ActivityExclusionList activityExclusions;

    public String appId;

    public AdTargeting eventLogger;

    public NetworkConfig networkConfig;

    public DefaultConfig sessionTracker;

    public String label;

    public SessionConfig requestConfig;

    public int refreshIntervalMs;

    public String tagPrefix;

    public String version;

    public float scale;

    public long timeoutMillis;

    public int retryDelayMs;

    public boolean enabled;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public AdConfig getRoute() {
        return adConfig;
    }

    @Override
    public long getTimestamp() {
        return timeoutMillis;
    }

    @Override
    public int getAccuracy() {
        return refreshIntervalMs;
    }

    @Override
    public float getSpeed() {
        return scale;
    }

    @Override
    public DefaultConfig getDevice() {
        return sessionTracker;
    }

    /**
     * Fixed at false, whatever the fields hold.
     */
    @Override
    public boolean isMockEnabled() {
        return false;
    }

    @Override
    public NetworkConfig getSensor() {
        return networkConfig;
    }

    @Override
    public AdTargeting getTargeting() {
        return eventLogger;
    }

    @Override
    public String getQuery() {
        return adUnitId;
    }

    @Override
    public ActivityExclusionList getTracker() {
        return activityExclusions;
    }

    @Override
    public TimeoutConfig getLocationSource() {
        return primaryLoader;
    }

    @Override
    public TimeoutConfig getFallbackSource() {
        return secondaryLoader;
    }

    @Override
    public String getNetwork() {
        return label;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public SessionConfig getMediator() {
        return requestConfig;
    }

    @Override
    public String getLabel() {
        return tagPrefix;
    }

    @Override
    public String getRegion() {
        return appId;
    }

    /**
     * Returns the retry delay, which buildConfig never leaves negative; an unset delay arrives
     * here as 3000.
     */
    @Override
    public int getStatus() {
        return retryDelayMs;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Changes only this config's scale; the builder's final scale is not affected.
     */
    @Override
    public void setSpeed(float speed) {
        scale = speed;
    }

    @Override
    public void setTimestamp(long millis) {
        timeoutMillis = millis;
    }

    @Override
    public String getName() {
        return version;
    }
}
