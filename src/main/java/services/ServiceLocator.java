package services;

import remoteconfig.AdPatternMatcher;

/** Gives the app's code the remote ad settings. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public final AdPatternMatcher patternMatcher = new AdPatternMatcher();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** The value of a setting, fetched or default; empty when there is none. */
    public final String lookup(String key) {
        String value = AdPatternMatcher.readValue(patternMatcher.primaryConfig, key);
        if (value == null) {
            value = AdPatternMatcher.readValue(patternMatcher.fallbackConfig, key);
        }
        return value == null ? "" : value;
    }

    /** The value of a setting as a number; 0 when it is missing or not a number. */
    public final long getLong(String key) {
        try {
            return Long.parseLong(lookup(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
