package app.feature;

/**
 * A feature switched on by the feature flags; init runs when it is turned on.
 */
public final class FeatureModule {
    public static boolean enabled;

    private FeatureModule() {
    }

    /** Nothing of the feature is bundled here, so turning it on only sets the flag. */
    public static void init() {
    }
}
