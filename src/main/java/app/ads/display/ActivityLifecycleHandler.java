/*
 * Routes Android activity lifecycle events to one of three objects, chosen by the kind given at
 * construction. Kind 0 treats target as an AppOpenManager, kind 1 as an UpdateManager, and every
 * other value as an AdSession. For the two ad targets, the callbacks keep weak references to the
 * current and last activity and flip a shared showing or visible flag: true on pause, false on
 * start, stop and destroy. On destroy they also reset load state once the application's activity
 * count reaches zero. For the update target only resume does work: it remembers the activity and,
 * unless a dismissal is under way, fetches or delivers update info. AdCheckTask and AdDismissTask
 * read the isShowingAd flag and the retry fields that these callbacks write.
 */
package app.ads.display;

import app.ads.dialog.AdExecutor;

import app.ads.startup.AdController;
import app.ads.startup.AdsController;

import app.billing.AdEventHandler;

import app.billing.ui.ActivityCallbacks;

import app.dispatch.CallbackTask;

import app.lifecycle.ActivityLifecycleListener;
import app.lifecycle.AppConfig;

import app.update.AdInfo2;
import app.update.UpdateCallbackTask;
import app.update.UpdateManager;
import app.update.UpdateTextHelper;

import ads.base.SchedulerConfigProvider;

import data.AdHolder;

import services.ServiceLocator;

import ads.session.AdSession;

import app.scheduler.TaskScheduler;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance serves one target. Each callback switches on kind and casts target, so a target
 * whose runtime type does not match its kind fails with ClassCastException on the first event that
 * casts it.
 */
public final class ActivityLifecycleHandler implements ActivityLifecycleListener {
    /**
     * Selects the branch in every callback: 0 for the app-open manager, 1 for the update manager,
     * anything else for an ad session; fixed after construction.
     */
    public final int kind;
    /**
     * Owner of the state these callbacks update, held as Object and cast inside each branch.
     */
    public final Object target;

    public ActivityLifecycleHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onCreateHook(Activity activity, Bundle bundle) {
    }

    private final void onDestroyHook(Activity activity) {
    }

    private final void onPauseHook(Activity activity) {
    }

    private final void onResumeHook(Activity activity, Bundle bundle) {
    }

    private final void onSaveHook(Activity activity, Bundle bundle) {
    }

    private final void onStartHook(Activity activity, Bundle bundle) {
    }

    private final void onStopHook(Activity activity) {
    }

    private final void onRestartHook(Activity activity) {
    }

    /**
     * Records the newly created activity as the target's last activity; kind 1 ignores creation.
     */
    @Override // app.lifecycle.ActivityLifecycleListener
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        byte[] key;
        switch (this.kind) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) this.target;
                String adUnit = manager.tag;
                byte[] encoded = {-80, -52, -4, -64, -44, -98, 19, -73, -85, -37, -2, -47, -59, -106, 17, -69, -69, -104, -99, -62, -61, -125, 12, -88, -74, -42, -60, -125, -99, -41};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0, keyIndex = 0;
                key = new byte[]{-83, -117, -103, -124, -44, -26, 31, -28};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                // A WeakReference lets the activity be garbage-collected after it is destroyed
                // even if the manager outlives it, so readers must cope with get() returning null.
                manager.lastActivity = new WeakReference<>(activity);
                break;
            }
            case 1:
                break;
            default: {
                AdSession session = (AdSession) this.target;
                String id = session.id;
                byte[] encoded = {-27, -109, 82, 37, 36, 59, 78, -86, -2, -124, 80, 52, 53, 51, 76, -90, -18, -57, 51, 39, 51, 38, 81, -75, -29, -119, 106, 102, 109, 114};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0, keyIndex = 0;
                key = new byte[]{-126, -52, 54, 113, 63, 66, 116, -91};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                session.lastActivity = new WeakReference<>(activity);
                break;
            }
        }
    }

    /**
     * Clears any reference that still points at the dying activity and, when no activities remain,
     * resets loading state.
     */
    @Override // app.lifecycle.ActivityLifecycleListener
    public final void onActivityDestroyed(Activity activity) {
        byte[] key;
        switch (this.kind) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) this.target;
                // Cleared first so that the 800 ms waits in AdCheckTask and AdDismissTask do not
                // keep deferring for a screen that is going away.
                manager.isShowingAd.set(false);
                byte[] encoded = {-4, -125, 85, -90, -79, 50, 48, 56, -25, -108, 80, -96, -74, 47, 52, 62, -22, -120, 112, -1, -27, 58, 37, 37, -6, -101, 125, -79, -68, 123, 123, 113};
                byte[] decoded = new byte[0];
                int length = encoded.length, index = 0, keyIndex = 0;
                key = new byte[]{-40, -104, 78, -81, -43, 116, 75, 29};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                Reference currentHolder = manager.currentActivity;
                // The comparison is by identity, so a reference already replaced by a newer
                // activity is left intact. A reference whose activity was already collected
                // returns null, which never equals the non-null activity, so it is left in place
                // as well.
                if (currentHolder != null && currentHolder.get() == activity) {
                    manager.currentActivity = null;
                }
                Reference lastHolder = manager.lastActivity;
                if (lastHolder != null && lastHolder.get() == activity) {
                    manager.lastActivity = null;
                }
                // A count of zero or below means the last activity is gone. Resetting orientation
                // to 1 and loadTimeMillis to 0 restarts the backoff in AdCheckTask. The next check
                // there computes now − (0 + 1 × 30000), which is non-negative for any real clock,
                // so the first retry after this reset is not delayed.
                if (AdsController.INSTANCE.application.activityCount <= 0) {
                    manager.isLoading.set(false);
                    manager.orientation = 1;
                    manager.loadTimeMillis = 0;
                    break;
                }
                break;
            }
            case 1:
                break;
            default: {
                // Same sequence for an ad session, using AdController's activity count instead of
                // AdsController's; status and lastRequestTime are reset in place of orientation
                // and loadTimeMillis.
                AdSession session = (AdSession) this.target;
                session.visible.set(false);
                byte[] encoded = {-81, -77, -56, 71, -71, 0, 107, 98, -76, -92, -51, 65, -66, 29, 111, 100, -71, -72, -19, 30, -19, 8, 126, 127, -87, -85, -32, 80, -76, 73, 32, 43};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0,  keyIndex = 0;
                key = new byte[]{-38, -50, -32, 119, -89, 97, 67, 16};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                Reference activityHolder = session.activityRef;
                if (activityHolder != null && activityHolder.get() == activity) {
                    session.activityRef = null;
                }
                Reference lastHolder = session.lastActivity;
                if (lastHolder != null && lastHolder.get() == activity) {
                    session.lastActivity = null;
                }
                if (AdController.INSTANCE.application.activityCount <= 0) {
                    session.isLoading.set(false);
                    session.status = 1;
                    session.lastRequestTime = 0L;
                    break;
                }
                break;
            }
        }
    }

    /**
     * Marks the target as covered by another screen; the flag set here goes back to false on
     * start, stop or destroy.
     */
    @Override // app.lifecycle.ActivityLifecycleListener
    public final void onActivityPaused(Activity activity) {
        byte[] key;
        switch (this.kind) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) this.target;
                // While this is true, AdCheckTask's default branch and AdDismissTask's kind 0
                // postpone their follow-up by 800 ms instead of running it at once.
                manager.isShowingAd.set(true);
                String adUnit = manager.tag;
                byte[] encoded = {73, 31, 120, 65, 117, 51, 84, -126, 82, 8, 105, 67, 116, 41, 71, -113, 28, 81, 88, 65, 117, 51, 84, -126, 82, 8, 25, 31, 33};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0,  keyIndex = 0;
                key = new byte[]{118, 18, 37, 8, 95, 63, 69, -43};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                break;
            }
            case 1:
                break;
            default: {
                AdSession session = (AdSession) this.target;
                session.visible.set(true);
                String id = session.id;
                byte[] encoded = {5, 113, 84, -84, -51, -2, 57, 119, 30, 102, 69, -82, -52, -28, 42, 122, 80, 63, 116, -84, -51, -2, 57, 119, 30, 102, 53, -14, -103};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0,  keyIndex = 0;
                key = new byte[]{69, 56, 28, -76, -47, -103, 58, 67};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                break;
            }
        }
    }

    /**
     * Records the resumed activity as current and, for kind 1, drives the update flow.
     */
    @Override // app.lifecycle.ActivityLifecycleListener
    public final void onActivityResumed(Activity activity) {
        byte[] key;
        switch (this.kind) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) this.target;
                String adUnit = manager.tag;
                byte[] encoded = {100, -112, -51, -42, 92, -92, 65, -22, 127, -121, -34, -48, 91, -72, 90, -26, 111, -60, -84, -44, 75, -71, 94, -11, 98, -118, -11, -107, 21, -19};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0,  keyIndex = 0;
                key = new byte[]{71, -4, -33, -110, 69, -51, 16, -10};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                // Overwritten on every resume and start, so it tracks the most recently
                // foregrounded activity.
                manager.currentActivity = new WeakReference<>(activity);
                if (manager.pendingRequest != null && manager.pendingRequest.get() != null) {
                    ((AdExecutor) manager.pendingRequest.get()).getClass();
                }
                manager.getClass();
                AdsController.INSTANCE.getSettings().getClass();
                break;
            }
            // Default is written before case 1, but a Java switch matches by label, not position.
            // Kind 1 still reaches case 1, and default handles only values other than 0 and 1.
            default: {
                AdSession session = (AdSession) this.target;
                String id = session.id;
                byte[] encoded = {-74, 65, 114, 30, -76, -32, 69, -106, -83, 86, 97, 24, -77, -4, 94, -102, -67, 21, 19, 28, -93, -3, 90, -119, -80, 91, 74, 93, -3, -87};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0, keyIndex = 0;
                key = new byte[]{-98, 32, 103, 124, -10, -21, 118, -127};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                // Session counterpart of currentActivity, replaced on every resume and start.
                session.activityRef = new WeakReference<>(activity);
                session.getClass();
                session.getClass();
                AdController.INSTANCE.getSettings().getClass();
                break;
            }
            case 1: {
                // Stored before the dismissing check, so the update manager sees the latest
                // activity even when the rest of the flow is skipped.
                WeakReference<Activity> weak = new WeakReference<>(activity);
                UpdateManager updateManager = (UpdateManager) this.target;
                updateManager.weakReference = weak;
                AtomicBoolean dismissing = updateManager.dismissing;
                // Nothing else happens while a dismissal is in progress.
                if (!dismissing.get()) {
                    AdEventHandler host = updateManager.eventHandler;
                    SchedulerConfigProvider provider = null;
                    if ((host == null ? null : (SchedulerConfigProvider)((AdHolder)host.target).provider) != null) {
                        (host != null ? (SchedulerConfigProvider)((AdHolder)host.target).provider : provider).getClass();
                    }
                    UpdateTextHelper helper = UpdateTextHelper.getInstance();
                    AdEventHandler host2 = updateManager.eventHandler;
                    String text;
                    // Uses the holder's text when the event handler exists and its text is
                    // non-empty; TextUtils.isEmpty treats null and "" alike. Otherwise it falls
                    // back to a built-in string.
                    if (host2 != null && !TextUtils.isEmpty((String)((AdHolder)host2.target).text)) {
                        text = (String)((AdHolder)updateManager.eventHandler.target).text;
                    } else {
                        // The fallback comes from XOR-ing each of the 13 bytes with an 8-byte key
                        // whose index wraps to 0 after 7, so byte 8 is paired with key[0] again.
                        // The output array grows by one each step via Arrays.copyOf.
                        byte[] encoded = {-113, 109, 51, 43, -80, 116, 17, -27, -114, 112, 32, 44, -80};
                        byte[] decoded = new byte[0];
                        int length = encoded.length;
                        int index = 0,  keyIndex = 0;
                        byte[] textKey = {-44, 11, 94, 68, -31, 61, 101, -125};
                        while (index < length) {
                            if (keyIndex >= 8) keyIndex = 0;
                            decoded = Arrays.copyOf(decoded, index + 1);
                            decoded[index] = (byte) (encoded[index] ^ textKey[keyIndex]);
                            index++;
                            keyIndex++;
                        }
                        text = new String(decoded, StandardCharsets.UTF_8);
                    }
                    // Created once and passed to whichever branch below runs, tying the result
                    // back to updateManager.
                    ActivityCallbacks loadCallback = new ActivityCallbacks(updateManager, 17);
                    AdInfo2 updateInfo = helper.config;
                    // With no cached config, the callback is asked to load directly when there is
                    // no ServiceLocator. Otherwise an UpdateCallbackTask carrying the helper, the
                    // chosen text and the callback is registered with AppConfig. An existing
                    // config is posted to the scheduler rather than handled inline.
                    if (updateInfo == null) {
                        if (ServiceLocator.getInstance() == null) {
                            loadCallback.requestLoad();
                        } else {
                            AppConfig.registerCallback(new UpdateCallbackTask(helper, text, loadCallback, 0));
                        }
                    } else if (!dismissing.get()) {
                        TaskScheduler.getInstance().post(new CallbackTask(22, loadCallback, updateInfo));
                    }
                }
                break;
            }
        }
    }

    /**
     * Has no effect for any kind.
     */
    @Override // app.lifecycle.ActivityLifecycleListener
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int kind = this.kind;
    }

    /**
     * Clears the showing or visible flag and records the activity as current, the same reference
     * that resume writes.
     */
    @Override // app.lifecycle.ActivityLifecycleListener
    public final void onActivityStarted(Activity activity) {
        byte[] key;
        switch (this.kind) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) this.target;
                manager.isShowingAd.set(false);
                String adUnit = manager.tag;
                byte[] encoded = {99, 39, 103, -120, -67, 12, -53, -102, 120, 48, 117, -97, -88, 23, -55, -106, 104, 115, 6, -118, -86, 17, -44, -123, 101, 61, 95, -53, -12, 69};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0,  keyIndex = 0;
                key = new byte[]{40, 19, 58, -90, -12, 107, -45, -105};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                manager.currentActivity = new WeakReference<>(activity);
                break;
            }
            case 1:
                break;
            default: {
                AdSession session = (AdSession) this.target;
                session.visible.set(false);
                String id = session.id;
                byte[] encoded = {-86, -116, -76, -89, -23, 115, -4, 48, -79, -101, -90, -80, -4, 104, -2, 60, -95, -40, -43, -91, -2, 110, -29, 47, -84, -106, -116, -28, -96, 58};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0,  keyIndex = 0;
                key = new byte[]{-21, -19, -119, -89, -26, 74, -24, 94};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                session.activityRef = new WeakReference<>(activity);
                break;
            }
        }
    }

    /**
     * Only clears the showing or visible flag; the activity references stay until destroy.
     */
    @Override // app.lifecycle.ActivityLifecycleListener
    public final void onActivityStopped(Activity activity) {
        byte[] key;
        switch (this.kind) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) this.target;
                manager.isShowingAd.set(false);
                String adUnit = manager.tag;
                byte[] encoded = {74, 37, 47, 56, -57, 27, 42, -51, 81, 50, 61, 47, -36, 2, 44, -63, 65, 113, 78, 58, -48, 6, 53, -46, 76, 63, 23, 123, -114, 82};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0, keyIndex = 0;
                key = new byte[]{90, 121, 33, 77, -17, 30, 48, -63};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                break;
            }
            case 1:
                break;
            default: {
                AdSession session = (AdSession) this.target;
                session.visible.set(false);
                String id = session.id;
                byte[] encoded = {58, 123, 124, 64, -124, 0, -125, -123, 33, 108, 110, 87, -97, 25, -123, -119, 49, 47, 29, 66, -109, 29, -100, -102, 60, 97, 68, 3, -51, 73};
                byte[] decoded = new byte[0];
                int length = encoded.length;
                int index = 0,  keyIndex = 0;
                key = new byte[]{37, 126, 31, 58, -92, 5, -67, -55};
                while (index < length) {
                    if (keyIndex >= 8) keyIndex = 0;
                    decoded = Arrays.copyOf(decoded, index + 1);
                    decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                    ++index;
                    ++keyIndex;
                }
                new String(decoded, StandardCharsets.UTF_8);
                activity.getClass().toString();
                break;
            }
        }
    }
}
