package ads.session;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.config.AdLoadCallback2;
import ads.model.AdManagerCallback;
import app.ads.display.ActivityLifecycleHandler;
import app.ads.display.DismissListener;
import app.ads.interstitial.InterstitialRequest;
import app.ads.startup.AdController;
import app.ads5.UnityAdsProvider;
import app.billing.AdEventHandler;
import app.billing.AdPlacement;

/**
 * The Unity app-open session, AdController's counterpart of AppOpenManager: it follows the screens
 * (lifecycleListener) and the app's coming back to the front (resumeListener), loads and shows its
 * placement through the Unity interstitial, and holds the dialogs shown before (loading) and with
 * (notice) the ad.
 */
public final class AdSession implements AdManagerCallback {
    public static final AdSession INSTANCE = new AdSession();
    public final String id = "AdSession";
    /** The load retry step and the time of the last retry; attaching the session resets both. */
    public int status = 1;
    public long lastRequestTime = 0L;
    /** Set on a pause and cleared on a start, stop or destroy: an ad covers the screen. */
    public final AtomicBoolean visible = new AtomicBoolean(false);
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public boolean pendingDismiss = false;
    /** The current and the last created screen, held weakly. */
    public WeakReference activityRef = null;
    public WeakReference lastActivity = null;
    public final AdSessionHolder loadTimeoutTask = new AdSessionHolder(this, 0);
    public final AdSessionHolder timeoutTask = new AdSessionHolder(this, 1);
    public final AdSessionHolder dismissTask = new AdSessionHolder(this, 2);
    public final ActivityLifecycleHandler lifecycleListener = new ActivityLifecycleHandler(this, 2);
    public final DismissListener resumeListener = new DismissListener(this, 2);
    public AdLoadingDialog loadingDialog;
    public AdLoadingDialog noticeDialog;
    /** Each shown loading dialog's pending auto-dismiss. */
    public final HashMap<AdLoadingDialog, Runnable> dismissTasks = new HashMap<>();

    /** The current screen may host the ad: it is alive and not one that the settings exclude. */
    public final boolean isShowableActivity() {
        Activity activity = activityRef == null ? null : (Activity) activityRef.get();
        return activity != null && !AdController.INSTANCE.getSettings().excludedActivities.contains(activity.getClass());
    }

    /** An ad of the session's placement is loaded and may be shown. */
    public final boolean isDisplayable() {
        return isAdReady(AdController.INSTANCE.getSettings().defaultPlacement);
    }

    public final boolean isAdReady(AdPlacement placement) {
        return UnityAdsProvider.getInstance().isAdReady(placement);
    }

    /** Loads an ad for the placement unless one is ready; the listener hears of the result. */
    public final void loadAd(Context context, AdPlacement placement, boolean reload, AdLoadCallback2 listener) {
        UnityAdsProvider.getInstance().requestLoad(context, placement, reload, listener);
    }

    /** Shows the session's ad on the screen under the given name; with none ready a load starts. */
    @Override
    public final void loadAd(Activity activity, String name, AdEventHandler handler) {
        UnityAdsProvider.getInstance().requestAd(activity, new InterstitialRequest(AdController.INSTANCE.getSettings().defaultPlacement, name), handler);
    }
}
