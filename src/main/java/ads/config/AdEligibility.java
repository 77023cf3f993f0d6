/*
 * Decides whether ads are eligible by looking up the settings' query in remote config values and
 * testing each value against an enabled and a disabled pattern, then caching the verdict in a
 * public field. The primary config's value is read first. Only when that value is missing or
 * matches neither pattern is the fallback config consulted. Only decisions taken from the primary
 * config are reported through recordMatch.
 */
package ads.config;

import app.analytics.AnalyticsHelper;
import app.lifecycle.AppConfig;
import services.ServiceLocator;
import remoteconfig.AdPatternMatcher;
import remoteconfig.ConfigData;
import java.util.regex.Pattern;

public abstract class AdEligibility {
    /**
     * Last verdict. It starts true and is returned unchanged when the settings are null or the
     * query is not a known parameter.
     */
    public boolean eligible = true;

    public final boolean checkEligibility(SpoofSettings spoof) {
        if (spoof != null) {
            String query = spoof.getQuery();
            if (AnalyticsHelper.isKnownParam(query)) {
                String prefix = AppConfig.secondKey;
                AdPatternMatcher serviceLocatorBridge = ServiceLocator.getInstance().patternMatcher;
                ConfigData configData = serviceLocatorBridge.primaryConfig;
                String pattern = AdPatternMatcher.readValue(configData, query);
                Pattern disabledPattern = AdPatternMatcher.DISABLED_PATTERN;
                Pattern enabledPattern = AdPatternMatcher.ENABLED_PATTERN;
                boolean isValid = true;
                // The primary config decides first; otherwise only an enabling match in the fallback config counts.
                check: {
                    if (pattern != null) {
                        if (enabledPattern.matcher(pattern).matches()) {
                            serviceLocatorBridge.recordMatch(query, AdPatternMatcher.sourceOf(configData));
                            break check;
                        }
                        if (disabledPattern.matcher(pattern).matches()) {
                            serviceLocatorBridge.recordMatch(query, AdPatternMatcher.sourceOf(configData));
                            isValid = false;
                            break check;
                        }
                    }
                    // Reached when the primary value is null or matches neither pattern. A null
                    // fallback value makes the result false, and nothing is recorded on this path.
                    String fallback = AdPatternMatcher.readValue(serviceLocatorBridge.fallbackConfig, query);
                    if (fallback != null) {
                        if (!enabledPattern.matcher(fallback).matches()) {
                            disabledPattern.matcher(fallback).matches();
                            isValid = false;
                        }
                    } else {
                        isValid = false;
                    }
                }
                // Example: the primary value matches neither pattern and the fallback value
                // matches the enabled pattern, so isValid stays true and eligible becomes true.
                this.eligible = isValid;
            }
        }
        return this.eligible;
    }
}
