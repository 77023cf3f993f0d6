package p2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings known per app id. This app fetches none from the server, so only settings stored here
 * are found; a lookup of any other id gives null and callers use their defaults.
 */
public final class FetchedAppSettingsManager {
    public static final Map<String, AppSettings> settingsByAppId = new ConcurrentHashMap<>();

    private FetchedAppSettingsManager() {
    }

    public static AppSettings queryAppSettings(String appId, boolean forceRequery) {
        return appId == null ? null : settingsByAppId.get(appId);
    }
}
