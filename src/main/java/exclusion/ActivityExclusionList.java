package exclusion;

import ads.callback.ActivityCallback;
import ads.config.AdEligibility;

import app.billing.AdPlacement;

import cache.AdCacheConfig;

import java.util.ArrayList;

/**
 * The app-open part of the ad settings: the placement, the screens no app-open ad shows over, how long a
 * loaded ad stays usable and the dialogs shown around it.
 */
public final class ActivityExclusionList extends AdEligibility {
    public final ArrayList<Class> excludedActivities = new ArrayList<>();
    public final AdPlacement defaultPlacement = new AdPlacement("app_open");
    /** A loaded app-open ad is dropped after this long. */
    public long expiryMillis = 14040000L;
    /** -1 shows no app-open ad when the app comes back to the front. */
    public int resumeMode = 0;
    public ActivityCallback resumeCallback;
    public AdCacheConfig cacheConfig;
    /** The immersive mode app-open ads show in. */
    public boolean loadingDialog = false;
    public boolean disableImmersive = false;
    /** -1 lays the dialogs out full screen without a title; any other value keeps the theme's window. */
    public int windowStyle = -1;
    public int loadingLayout;
    public int dismissibleLayout;
    /** -1 shows no promo dialog before the ad. */
    public int promoDialogType = -1;
    /** -1 shows no loading dialog (the timed one) before the ad. */
    public int timedDialogType = -1;
    public int dialogTheme;
    /** How long the loading dialog before an app-open ad stays up (and the app waits for the ad). */
    public long dialogDuration = 3000L;
}
