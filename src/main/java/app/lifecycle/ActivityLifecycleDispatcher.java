/*
 * Forwards each Android activity lifecycle callback to the listeners in
 * MyApplication.activityCallbacks and keeps the application's counts of created, started and
 * resumed activities. The Pre and Post callbacks reach listeners only on API level 29 and above.
 * The first create, start and resume each run once, guarded by a one-shot flag on the application.
 * Each of these walks app.appStateListeners and acts on every entry by its kind: 0 casts the
 * target to AppOpenManager, 2 to AdSession, and any other kind is ignored. The first start is
 * where an app-open dialog may be shown or a dismissal deferred, and the first resume posts any
 * deferred dismissal. Pause and stop decrement the counts and hand off to the application's
 * pauseTask and onAllStopped.
 */
package app.lifecycle;

import app.ads.startup.AdsController;
import app.ads.startup.AdController;

import app.ads.display.AppOpenManager;
import ads.session.AdSession;
import ads.session.AdSessionHolder;
import app.ads4.AdShowBase;
import app.ads.display.DismissListener;
import app.ads.display.AdCheckTask;

import ads.config.AdControllerHolder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;



import app.util.ActivityChecker;

import cache.AdCacheConfig;

import app.ads.base.AdLoader;

import cipher.StringCipher;

import app.scheduler.TaskScheduler;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Keeps no state of its own; every count, flag, list and handler it uses lives on the
 * MyApplication passed in.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * The application whose listener lists, counters, one-shot flags and handler all callbacks
     * below read and write.
     */
    public final MyApplication application;

    public ActivityLifecycleDispatcher(MyApplication app) {
        application = app;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        AdControllerHolder.EMPTY_INSTANCE.getClass();
        new WeakReference<>(activity);
        MyApplication app = application;
        // Listeners are told before activityCount changes, so during this call they see the count
        // without the new activity.
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.activityCallbacks) {
            listener.onActivityCreated(activity, bundle);
        }
        // Pre-increment: the first activity takes the count from 0 to 1 and enters; a second live
        // activity makes it 2 and skips. firstCreate is cleared inside, so the block does not run
        // again when the count falls to 0 and rises to 1, unless firstCreate is set back to true.
        if (++app.activityCount == 1 && app.firstCreate) {
            app.firstCreate = false;
            // decode an obfuscated string
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int keyIndex = 0;
            while (i < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            // Null entries are skipped. On first create, neither the kind 0 nor the kind 2 case
            // changes any state on its target.
            for (DismissListener entry : (ArrayList<DismissListener>) app.appStateListeners) {
                if (entry != null) {
                    switch (entry.kind) {
                        case 0:
                            {
                                AppOpenManager manager = (AppOpenManager) entry.target;
                                manager.getClass();
                                AdsController.INSTANCE.getSettings().getClass();
                                break;
                            }
                        case 2:
                            {
                                AdSession session = (AdSession) entry.target;
                                session.getClass();
                                AdController.INSTANCE.getSettings().getClass();
                                break;
                            }
                    }
                }
            }
            // appState is static and moves to 0 after first create, 1 after first start and 2
            // after first resume.
            MyApplication.appState = 0;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MyApplication app = application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.activityCallbacks) {
            listener.onActivityDestroyed(activity);
        }
        // The count is decremented before onAllDestroyed runs, so it sees the updated value. It is
        // called after every destroy, not only when the count reaches zero.
        app.activityCount--;
        app.onAllDestroyed();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        MyApplication app = application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.activityCallbacks) {
            listener.onActivityPaused(activity);
        }
        // Only the last resumed activity pausing (resumeCount 1 to 0) posts pauseTask, and it runs
        // 700 ms later rather than at once. If any activity resumes within that time,
        // onActivityResumed removes it, so switching from activity A to B (pause A, resume B)
        // never runs it.
        if (--app.resumeCount == 0) {
            app.handler.postDelayed(app.pauseTask, 700L);
        }
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        // The platform sends the Pre and Post callbacks only from API level 29. The version check
        // sits inside the loop, so below 29 the list is still walked but no listener is called.
        // The same pattern holds in every Pre and Post method below.
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        // Runs after onActivityDestroyed has already decremented activityCount and called
        // onAllDestroyed.
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        // Runs after onActivityPaused, so a pauseTask posted there is already pending.
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostPaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        // Runs after onActivityResumed, when resumeCount already includes this activity.
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostSaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        // Runs after onActivityStopped has already decremented startCount and called onAllStopped.
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        // Runs before onActivityCreated, so activityCount does not yet include this activity.
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPrePaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        // Runs before onActivityResumed, so a pauseTask posted by an earlier pause is still
        // pending here.
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreSaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        // Runs before onActivityStarted, so startCount does not yet include this activity.
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        Iterator iterator = application.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AdControllerHolder.EMPTY_INSTANCE.getClass();
        new WeakReference<>(activity);
        MyApplication app = application;
        // Listeners are told before resumeCount is incremented.
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.activityCallbacks) {
            listener.onActivityResumed(activity);
        }
        // Only the change from zero to one resumed activity matters. The first such change
        // consumes firstResume. Each later one removes the pauseTask that onActivityPaused posted
        // 700 ms ahead.
        if (++app.resumeCount == 1) {
            if (app.firstResume) {
                app.firstResume = false;
                // decode an obfuscated string
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int keyIndex = 0;
                while (i < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                // For both kinds, the load timeout task is cancelled. If onActivityStarted
                // deferred a dismissal (pendingDismiss true), the flag is cleared before
                // dismissTask is posted after 100 ms, so the deferral is acted on once.
                for (DismissListener entry : (ArrayList<DismissListener>) app.appStateListeners) {
                    if (entry != null) {
                        switch (entry.kind) {
                            case 0:
                                {
                                    TaskScheduler scheduler = TaskScheduler.getInstance();
                                    AppOpenManager manager = (AppOpenManager) entry.target;
                                    scheduler.cancel(manager.loadTimeoutTask);
                                    AdsController.INSTANCE.getSettings().getClass();
                                    if (manager.pendingDismiss) {
                                        manager.pendingDismiss = false;
                                        TaskScheduler.getInstance().postDelayed(manager.dismissTask, 100L);
                                    }
                                    break;
                                }
                            case 2:
                                {
                                    TaskScheduler scheduler = TaskScheduler.getInstance();
                                    AdSession session = (AdSession) entry.target;
                                    scheduler.cancel(session.loadTimeoutTask);
                                    AdController.INSTANCE.getSettings().getClass();
                                    if (session.pendingDismiss) {
                                        session.pendingDismiss = false;
                                        TaskScheduler.getInstance().postDelayed(session.dismissTask, 100L);
                                    }
                                    break;
                                }
                        }
                    }
                }
                // Marks the first resume as done; appState becomes 2.
                MyApplication.appState = 2;
            } else {
                app.handler.removeCallbacks(app.pauseTask);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // A plain forward that changes no counts.
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) application.activityCallbacks) {
            listener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        MyApplication app = application;
        // Listeners are told before startCount is incremented.
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.activityCallbacks) {
            listener.onActivityStarted(activity);
        }
        // startCount counts started, not yet stopped, activities. Only the first 0 to 1 change,
        // while firstStart is still set, runs the per-entry logic below.
        if (++app.startCount == 1 && app.firstStart) {
            app.firstStart = false;
            // decode an obfuscated string
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int keyIndex = 0;
            while (i < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            for (DismissListener entry : (ArrayList<DismissListener>) app.appStateListeners) {
                if (entry != null) {
                    switch (entry.kind) {
                        case 0:
                            {
                                AppOpenManager manager = (AppOpenManager) entry.target;
                                manager.getClass();
                                AdsController controller = AdsController.INSTANCE;
                                controller.getSettings().getClass();
                                // Cleared first, so pendingDismiss ends true only if this pass
                                // defers the dismissal.
                                manager.pendingDismiss = false;
                                AtomicBoolean loading = manager.isLoading;
                                // A manager that is not loading gets no further action. A loading
                                // one has its flag cleared, and its timeoutTask and dismissTask
                                // cancelled, so neither fires from an earlier schedule before the
                                // decision below.
                                if (!loading.get()) {
                                    // decode an obfuscated string
                                    byte[] messageData = {};
                                    byte[] messageKey = {};
                                    int index = 0;
                                    int keyPos = 0;
                                    while (index < messageData.length) {
                                        if (keyPos >= 8) {
                                            keyPos = 0;
                                        }
                                        messageData[index] ^= messageKey[keyPos];
                                        index++;
                                        keyPos++;
                                    }
                                    Charset messageCharset = StandardCharsets.UTF_8;
                                    new String(messageData, messageCharset);
                                } else {
                                    loading.set(false);
                                    TaskScheduler.getInstance().cancel(manager.timeoutTask);
                                    TaskScheduler scheduler = TaskScheduler.getInstance();
                                    AdCheckTask dismissTask = manager.dismissTask;
                                    scheduler.cancel(dismissTask);
                                    StringCipher.decode(new byte[]{},
                                            new byte[]{});
                                    // The checks run in order: not eligible means no dialog; an ad
                                    // already showing means no dialog; isTimeAllowed failing for
                                    // (spoof timestamp minus dialogDuration) means no dialog. In
                                    // none of these three cases is dismissTask posted again.
                                    if (!controller.getSettings().eligible) {
                                        StringCipher.decode(new byte[]{},
                                                new byte[]{});
                                    } else if (manager.isShowingAd.get()) {
                                        StringCipher.decode(new byte[]{},
                                                new byte[]{});
                                    } else if (!manager.isTimeAllowed(AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings().getTimestamp() - controller.getSettings().dialogDuration)) {
                                        controller.getSettings().getClass();
                                    } else {
                                        // leaving this block early skips showing the ad
                                        showAd: {
                                            // Only a showable current activity gets a dialog. If
                                            // the default placement has no ready ad, requestLoad
                                            // starts one for currentActivity. When cacheConfig is
                                            // set and the activity is restricted, the labelled
                                            // block ends with neither a dialog nor a deferral.
                                            if (manager.isShowableActivity()) {
                                                if (!manager.isAdReady(controller.getSettings().defaultPlacement)) {
                                                    manager.requestLoad((Context) manager.currentActivity.get(), controller.getSettings().defaultPlacement, false, null);
                                                }
                                                if (controller.getSettings().cacheConfig != null) {
                                                    AdCacheConfig cacheConfig = controller.getSettings().cacheConfig;
                                                    Activity current = (Activity) manager.currentActivity.get();
                                                    cacheConfig.getClass();
                                                    if (ActivityChecker.isRestricted(current)) {
                                                        break showAd;
                                                    }
                                                }
                                                // With a resumeCallback and AdLoader.isShowing
                                                // false, isAdPending is set and the dialog is shown
                                                // on currentActivity. Otherwise pendingDismiss is
                                                // set, so the first resume posts the dismissal
                                                // instead.
                                                if (controller.getSettings().resumeCallback != null && !AdLoader.isShowing) {
                                                    manager.isAdPending = true;
                                                    controller.getSettings().resumeCallback.showDialog((Activity) manager.currentActivity.get());
                                                } else {
                                                    controller.getSettings().getClass();
                                                    manager.pendingDismiss = true;
                                                }
                                            }
                                        }
                                        // dismissTask is posted after dialogDuration ms unless the
                                        // dismissal was deferred. This also happens when the
                                        // activity was not showable or was restricted, because
                                        // break showAd lands just before this check.
                                        if (!manager.pendingDismiss) {
                                            TaskScheduler.getInstance().postDelayed(dismissTask, controller.getSettings().dialogDuration);
                                        }
                                    }
                                }
                                break;
                            }
                        case 2:
                            {
                                AdSession session = (AdSession) entry.target;
                                session.getClass();
                                AdController controller = AdController.INSTANCE;
                                controller.getSettings().getClass();
                                // Cleared first, so pendingDismiss ends true only if this pass
                                // defers the dismissal.
                                session.pendingDismiss = false;
                                AtomicBoolean loading = session.isLoading;
                                // The same gate as the kind 0 case: no action unless loading. When
                                // loading, the flag is cleared and both scheduled tasks are
                                // cancelled before deciding.
                                if (!loading.get()) {
                                    // decode an obfuscated string
                                    byte[] messageData = {};
                                    byte[] messageKey = {};
                                    int index = 0;
                                    int keyPos = 0;
                                    while (index < messageData.length) {
                                        if (keyPos >= 8) {
                                            keyPos = 0;
                                        }
                                        messageData[index] ^= messageKey[keyPos];
                                        index++;
                                        keyPos++;
                                    }
                                    Charset messageCharset = StandardCharsets.UTF_8;
                                    new String(messageData, messageCharset);
                                } else {
                                    loading.set(false);
                                    TaskScheduler.getInstance().cancel(session.timeoutTask);
                                    TaskScheduler scheduler = TaskScheduler.getInstance();
                                    AdSessionHolder dismissTask = session.dismissTask;
                                    scheduler.cancel(dismissTask);
                                    StringCipher.decode(new byte[]{},
                                            new byte[]{});
                                    if (!controller.getSettings().eligible) {
                                        StringCipher.decode(new byte[]{}, new byte[]{});
                                    } else {
                                        // The time check is done inline here. The time since
                                        // AdShowBase.lastShowTime must exceed the timestamp minus
                                        // dialogDuration. For example, a timestamp of 30000 and a
                                        // dialogDuration of 2000 need more than 28000 ms since the
                                        // last show.
                                        long threshold = AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings().getTimestamp() - controller.getSettings().dialogDuration;
                                        if (System.currentTimeMillis() - AdShowBase.lastShowTime > threshold) {
                                            // leaving this block early skips showing the ad
                                            showAd: {
                                                // As in the kind 0 case: a missing ad is loaded for
                                                // activityRef, and a restricted activity (checked
                                                // only with cacheConfig set) exits with no dialog
                                                // and no deferral.
                                                if (session.isShowableActivity()) {
                                                    if (!session.isAdReady(controller.getSettings().defaultPlacement)) {
                                                        session.loadAd((Context) session.activityRef.get(), controller.getSettings().defaultPlacement, false, null);
                                                    }
                                                    if (controller.getSettings().cacheConfig != null) {
                                                        AdCacheConfig cacheConfig = controller.getSettings().cacheConfig;
                                                        Activity current = (Activity) session.activityRef.get();
                                                        cacheConfig.getClass();
                                                        if (ActivityChecker.isRestricted(current)) {
                                                            break showAd;
                                                        }
                                                    }
                                                    // Unlike the kind 0 case, this checks
                                                    // AdShowBase.isShowing and sets no isAdPending flag
                                                    // before showing the dialog.
                                                    if (controller.getSettings().resumeCallback != null && !AdShowBase.isShowing) {
                                                        controller.getSettings().resumeCallback.showDialog((Activity) session.activityRef.get());
                                                    } else {
                                                        controller.getSettings().getClass();
                                                        session.pendingDismiss = true;
                                                    }
                                                }
                                            }
                                            // Posted after dialogDuration ms unless deferred,
                                            // including after an early exit from showAd.
                                            if (!session.pendingDismiss) {
                                                TaskScheduler.getInstance().postDelayed(dismissTask, controller.getSettings().dialogDuration);
                                            }
                                        } else {
                                            // Too soon since the last show: nothing is shown and
                                            // dismissTask, cancelled above, is not posted again.
                                            controller.getSettings().getClass();
                                        }
                                    }
                                }
                                break;
                            }
                    }
                }
            }
            // Marks the first start as done; appState becomes 1.
            MyApplication.appState = 1;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        MyApplication app = application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.activityCallbacks) {
            listener.onActivityStopped(activity);
        }
        // Decremented after the listeners run and before onAllStopped, which is called on every
        // stop, not only at zero.
        app.startCount--;
        app.onAllStopped();
    }
}
