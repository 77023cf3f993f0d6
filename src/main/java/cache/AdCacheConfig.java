package cache;

/** Limits an app may put on the screens app-open ads show on; the ad settings hold none by default. */
public final class AdCacheConfig {
}
