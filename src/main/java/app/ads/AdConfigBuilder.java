/*
 * Collects ad settings in public fields and turns them into an AdConfigImpl that is exposed
 * through the SpoofSettings interface. The constructor seeds the strings from AppConfig keys and
 * sets numeric defaults: a 6000 ms timeout, a refresh interval of 1000, a scale of 1.0 and a retry
 * delay of -1, which means unset. Callers may overwrite the mutable fields before calling
 * buildConfig. buildConfig creates any part that is still null, replaces a negative retry delay
 * with 3000 and copies the fields into the result, so the builder and every config it returns
 * share the same part objects.
 */
package app.ads;


import com.google.android.gms.ads.AdActivity;

import ads.config.SpoofSettings;

import app.ads2.DefaultConfig;

import app.ads.core.AdConfig;

import exclusion.ActivityExclusionList;

import app.lifecycle.AppConfig;

import network.NetworkConfig;

import app.billing.ui.SessionConfig;

import ads.model.AdTargeting;

import ads.unity.TimeoutConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

// Assembles the ad settings, creating a default for every part that was left unset.
public final class AdConfigBuilder {

    // 0 builds an AdConfigImpl, any other value an AdConfigImpl
    public final int mode;

    /**
     * Taken from AppConfig.firstKey at construction and copied into the config, where getQuery
     * returns it.
     */
    public final String adUnitId;

    /**
     * Starts at 6000 and is copied as is; the config exposes it through getTimestamp and can
     * change its own copy through setTimestamp.
     */
    public long timeoutMillis;

    /**
     * Stays null until the caller sets it or buildConfig fills it with a new SessionConfig; the
     * config's getMediator returns it.
     */
    public SessionConfig requestConfig;

    public AdConfig adConfig;

    /**
     * Built with TimeoutConfig(0) when null, and the config returns it from getFallbackSource;
     * primaryLoader is built with TimeoutConfig(1) and comes back from getLocationSource.
     */
    public TimeoutConfig secondaryLoader;

    public TimeoutConfig primaryLoader;

    /**
     * In mode 0, a list that buildConfig creates gets AdActivity added; a list supplied by the
     * caller is used unchanged in every mode.
     */
    public ActivityExclusionList activityExclusions;

    public AdTargeting eventLogger;

    public DefaultConfig sessionTracker;

    public NetworkConfig networkConfig;

    /**
     * A negative value means unset: buildConfig turns any negative value, including the initial
     * -1, into 3000 before copying it, while zero or positive values pass through. The config
     * reports it from getStatus.
     */
    public int retryDelayMs;

    /**
     * Fixed at 1000; the config reports it from getAccuracy.
     */
    public final int refreshIntervalMs;

    public final String tagPrefix;

    public final String appId;

    /**
     * Fixed at 1.0 here; a built config can change its own copy through setSpeed without touching
     * the builder.
     */
    public final float scale;

    public final String version;

    public final String label;

    /**
     * Copied into the config, where isEnabled returns it.
     */
    public boolean enabled;

    public final String suffix;

    /** The Unity app-open dialogs: -1 turns a dialog off; its theme; how long the loading dialog stays. */
    public int loadingDialogMode;

    public int noticeDialogMode;

    public int dialogStyle;

    public long loadingDuration;

    /**
     * The caller chooses only the mode; every part object starts null and is created on demand by
     * buildConfig, so a part assigned between construction and the first build takes precedence
     * over the default.
     */
    public AdConfigBuilder(int mode) {
        this.mode = mode;
        adUnitId = AppConfig.firstKey;
        timeoutMillis = 6000L;
        requestConfig = null;
        adConfig = null;
        secondaryLoader = null;
        primaryLoader = null;
        activityExclusions = null;
        eventLogger = null;
        sessionTracker = null;
        networkConfig = null;
        retryDelayMs = -1;
        refreshIntervalMs = 1000;
        tagPrefix = AppConfig.secondKey;
        appId = AppConfig.thirdKey;
        scale = 1.0f;
        version = AppConfig.fourthKey;
        label = AppConfig.fifthKey;
        enabled = true;
        suffix = "";
    }

    /**
     * Fills every null part with a new default and stores it back in this builder, so a second
     * call reuses those same instances. Mode 0 returns an AdConfigImpl and any other mode an
     * AdConfigImpl.
     */
    public final SpoofSettings buildConfig() {
        // Both branches fill the same defaults. Mode 0 differs only in registering AdActivity in a
        // newly created exclusion list and in the bytes it decodes.
        switch (mode) {
            case 0: {
                // Each null check writes the new default back into the builder field, so repeated
                // builds hand out the same instances instead of creating new ones.
                if (adConfig == null) {
                    adConfig = new AdConfig();
                }

                if (requestConfig == null) {
                    requestConfig = new SessionConfig();
                }

                if (activityExclusions == null) {
                    // Assigning the field and the local in one step lets the list be set up
                    // through the local while the builder keeps the same object.
                    ActivityExclusionList exclusions = activityExclusions = new ActivityExclusionList();
                    Class[] excluded = { AdActivity.class };
                    ArrayList excludedActivities = exclusions.excludedActivities;
                    // Removing AdActivity before adding it leaves at most one entry for that
                    // class, however the new list was prefilled.
                    excludedActivities.removeAll(Arrays.asList(excluded));
                    excludedActivities.addAll(Arrays.asList(excluded));
                }

                if (secondaryLoader == null) {
                    secondaryLoader = new TimeoutConfig(0);
                }

                if (primaryLoader == null) {
                    primaryLoader = new TimeoutConfig(1);
                }

                if (eventLogger == null) {
                    eventLogger = new AdTargeting();
                }

                if (networkConfig == null) {
                    networkConfig = new NetworkConfig();
                }

                if (sessionTracker == null) {
                    sessionTracker = new DefaultConfig();
                }

                // Only negative values are replaced, so a caller-set 0 stays 0. For example, -1
                // becomes 3000 here, and the new value stays in the builder for later builds.
                if (retryDelayMs < 0) {
                    byte[] encoded = {
                            -110, -35, -66, 20, 97, 14, 95, 112, -89, -42, -21, 81, 106, 3, 83, 112, -65, -41,
                            -21, 22, 97, 3, 68, 85, -71, -41, -89, 91, 115, 2, 100, 108, -90, -41, -29, 29, 48, 70,
                            86, 108, -71, -63, -65, 88, 107, 71, 16, 72, -66, -63, -65, 20, 127, 7, 91, 96, -21,
                            -63, -66, 70, 119, 70, 68, 109, -82, -110, -101, 70, 119, 10, 95, 100, -81, -26, -94,
                            89, 119, 70, 89, 118, -21, -47, -92, 70, 96, 3, 83, 113, -22
                        };
                    byte[] key = { -53, -78, -53, 52, 18, 102, 48, 5 };
                    // XOR-decodes the bytes in place; the decoded text is not used
                    int index = 0;
                    int keyIndex = 0;
                    // Walks all 89 bytes and wraps the key index back to 0 after 8, so the 8-byte
                    // key repeats; for example, byte 9 is combined with key[1].
                    while (index < 89) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    retryDelayMs = 3000;
                }

                // The config is filled field by field; the defaults written first are overwritten
                // by this builder's values below, so the result matches the builder.
                AdConfigImpl config = new AdConfigImpl();
                config.adUnitId = AppConfig.firstKey;
                config.timeoutMillis = 6000L;
                config.requestConfig = null;
                config.adConfig = null;
                config.secondaryLoader = null;
                config.primaryLoader = null;
                config.activityExclusions = null;
                config.eventLogger = null;
                config.sessionTracker = null;
                config.networkConfig = null;
                config.retryDelayMs = -1;
                config.refreshIntervalMs = 1000;
                config.tagPrefix = AppConfig.secondKey;
                config.appId = AppConfig.thirdKey;
                config.scale = 1.0f;
                String defaultTagPrefix = AppConfig.secondKey;
                // Part objects are copied by reference, so later changes made to a part through
                // the builder are visible in every config built from it. Primitives such as
                // timeoutMillis and scale are copied by value.
                config.adUnitId = adUnitId;
                config.timeoutMillis = timeoutMillis;
                config.requestConfig = requestConfig;
                config.adConfig = adConfig;
                config.secondaryLoader = secondaryLoader;
                config.primaryLoader = primaryLoader;
                config.activityExclusions = activityExclusions;
                config.eventLogger = eventLogger;
                config.sessionTracker = sessionTracker;
                config.networkConfig = networkConfig;
                config.retryDelayMs = retryDelayMs;
                config.refreshIntervalMs = refreshIntervalMs;
                config.tagPrefix = tagPrefix;
                config.appId = appId;
                config.scale = scale;
                config.version = version;
                config.label = label;
                config.enabled = enabled;
                return config;
            }
            default: {
                if (adConfig == null) {
                    adConfig = new AdConfig();
                }

                if (requestConfig == null) {
                    requestConfig = new SessionConfig();
                }

                // Unlike in mode 0, no entries are added to the list created here.
                if (activityExclusions == null) {
                    activityExclusions = new ActivityExclusionList();
                }

                if (secondaryLoader == null) {
                    secondaryLoader = new TimeoutConfig(0);
                }

                if (primaryLoader == null) {
                    primaryLoader = new TimeoutConfig(1);
                }

                if (eventLogger == null) {
                    eventLogger = new AdTargeting();
                }

                if (networkConfig == null) {
                    networkConfig = new NetworkConfig();
                }

                if (sessionTracker == null) {
                    sessionTracker = new DefaultConfig();
                }

                // Same rule as in mode 0: a negative delay becomes 3000 and is stored back in the
                // builder.
                if (retryDelayMs < 0) {
                    byte[] encoded = {
                            -51, -79, -71, -61, 19, -20, 72, -122, -8, -70, -20, -122, 24, -31, 68, -122, -32,
                            -69, -20, -63, 19, -31, 83, -93, -26, -69, -96, -116, 1, -32, 115, -102, -7, -69, -28,
                            -54, 66, -92, 65, -102, -26, -83, -72, -113, 25, -91, 7, -66, -31, -83, -72, -61, 13,
                            -27, 76, -106, -76, -83, -71, -111, 5, -92, 83, -101, -15, -2, -100, -111, 5, -24, 72,
                            -110, -16, -118, -91, -114, 5, -92, 78, -128, -76, -67, -93, -111, 18, -31, 68, -121,
                            -75
                        };
                    byte[] key = { -108, -34, -52, -29, 96, -124, 39, -13 };
                    // XOR-decodes the bytes in place; the decoded text is not used
                    int index = 0;
                    int keyIndex = 0;
                    // Same repeating 8-byte key walk over 89 bytes as in mode 0.
                    while (index < 89) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    retryDelayMs = 3000;
                }

                // Builds the result exactly as in mode 0, from parts that are all non-null by this
                // point.
                AdConfigImpl config = new AdConfigImpl();
                config.adUnitId = AppConfig.firstKey;
                config.timeoutMillis = 6000L;
                config.requestConfig = null;
                config.adConfig = null;
                config.secondaryLoader = null;
                config.primaryLoader = null;
                config.activityExclusions = null;
                config.eventLogger = null;
                config.sessionTracker = null;
                config.networkConfig = null;
                config.retryDelayMs = -1;
                config.refreshIntervalMs = 1000;
                config.tagPrefix = AppConfig.secondKey;
                config.appId = AppConfig.thirdKey;
                config.scale = 1.0f;
                String defaultTagPrefix = AppConfig.secondKey;
                config.adUnitId = adUnitId;
                config.timeoutMillis = timeoutMillis;
                config.requestConfig = requestConfig;
                config.adConfig = adConfig;
                config.secondaryLoader = secondaryLoader;
                config.primaryLoader = primaryLoader;
                config.activityExclusions = activityExclusions;
                config.eventLogger = eventLogger;
                config.sessionTracker = sessionTracker;
                config.networkConfig = networkConfig;
                config.retryDelayMs = retryDelayMs;
                config.refreshIntervalMs = refreshIntervalMs;
                config.tagPrefix = tagPrefix;
                config.appId = appId;
                config.scale = scale;
                config.version = version;
                config.label = label;
                config.enabled = enabled;
                return config;
            }
        }
    }
}
