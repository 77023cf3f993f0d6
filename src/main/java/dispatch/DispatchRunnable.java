/*
 * Runs one of many small, unrelated actions behind a single Runnable, chosen by an integer kind
 * stored with a payload object. The constructor fixes both fields; run switches on kind, casts the
 * payload to the type that branch expects and does one short step. Those steps include writing a
 * queue to preferences, opening system settings, switching a view to a long-press state, showing
 * the keyboard, closing ad dialogs or handing the payload to a library method. A kind paired with
 * a payload of the wrong type fails with ClassCastException when run executes.
 */
package dispatch;

import kotlin.jvm.internal.Intrinsics;
import app.ads.display.AdCheckTask;
import app.ads.display.DismissListener;
import app.ads.startup.AdsController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.ResultCallback;

import cipher.StringCipher;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.c5_2;
import com.applovin.impl.h3_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.p1_2;
import com.applovin.impl.v4_2;
import com.applovin.impl.v_2;
import com.applovin.impl.w1_2;
import com.applovin.impl.w5;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.UnityAdsImplementation;

import ads.callback.ActivityCallback;

import controls.TouchState;

import ads.model.DelegateHolder;
import app.ads.display.AppOpenManager;

import executors.TaskExecutor;

import kotlin.jvm.functions.Function0;

import app.callbacks2.MockLocationTask;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.view.DirectionHandleView;

import app.mocklocation.MockLocationHelper;

import results.LoadResult;


import sessions.SessionTask;

import app.ads.startup.AdController;

import storage.PersistedQueue;

import sync.SyncJob;

import tasks.IntentTask;

import app.permission.request.BasePermissionRequester;
import app.permission.request.RuntimePermissionRequester;

import workers.Scheduler;

public final class DispatchRunnable implements java.lang.Runnable {

    /**
     * Selects the branch in run. Kinds 0 through 28 have their own cases, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * The object the selected branch casts and acts on; its runtime type must match what that
     * kind's case expects.
     */
    public final java.lang.Object payload;

    /**
     * The arguments come payload first, then kind, the reverse of the field order.
     */
    public DispatchRunnable(java.lang.Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case ends in return, so one action runs per call and no case falls through into the
        // next.
        switch (kind) {
            case 0:
                QueuedTask.process((QueuedTask) payload);
                return;
            case 1:
                {
                    PersistedQueue queue = (PersistedQueue) payload;
                    // The deque's monitor is held for the whole loop and write, so code that locks
                    // the same deque cannot change it while it is being joined.
                    synchronized ((ArrayDeque) queue.queue) {
                        // store all queued entries as one separator-joined string
                        SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
                        String key = (String) queue.key;
                        StringBuilder builder = new StringBuilder();
                        // Every entry, the last included, is followed by the separator: entries
                        // "a" and "b" with separator "," store "a,b,", and an empty queue stores
                        // an empty string.
                        for (String s : (ArrayDeque<String>) queue.queue) {
                            builder.append(s);
                            builder.append((String) queue.separator);
                        }
                        // commit writes synchronously on the running thread, and its boolean
                        // result is ignored.
                        editor.putString(key, builder.toString()).commit();
                        return;
                    }
                }
            case 2:
                {
                    IntentTask task = (IntentTask) payload;
                    // The action is read and discarded; only the completion with a null result on
                    // the next line has an effect.
                    task.intent.getAction();
                    task.completionSource.trySetResult(null);
                    return;
                }
            case 3:
                {
                    MockLocationActivity activity = (MockLocationActivity) payload;
                    // A value of 1 means developer options are on. A missing setting counts as 0
                    // and takes the else branch.
                    if (Settings.Secure.getInt(activity.getContentResolver(), "development_settings_enabled", 0) == 1) {
                        // When the manufacturer string is OnePlus, ignoring case, the activity is
                        // finished before the developer settings screen is opened.
                        if (Build.MANUFACTURER.equalsIgnoreCase("OnePlus")) {
                            activity.finish();
                        }
                        MockLocationHelper.getInstance();
                        MockLocationHelper.openDeveloperSettings(activity);
                    } else {
                        Intent intent = new Intent("android.settings.DEVICE_INFO_SETTINGS");
                        // resolveActivity is checked first because starting an intent that no
                        // activity handles throws ActivityNotFoundException; without a match the
                        // general settings screen is opened instead.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            // The two paths use request codes 666 and 200 and post
                            // MockLocationTask variants 3 and 4, each after 100 ms on a Handler
                            // bound to the current thread's looper.
                            activity.startActivityForResult(intent, 666);
                            new Handler().postDelayed(new MockLocationTask(activity, 3), 100L);
                        } else {
                            activity.startActivityForResult(new Intent("android.settings.SETTINGS"), 200);
                            new Handler().postDelayed(new MockLocationTask(activity, 4), 100L);
                        }
                    }
                    return;
                }
            case 4:
                SessionTask.finish((SessionTask) payload);
                return;
            case 5:
                ((Function0) payload).invoke();
                return;
            case 6:
                {
                    LoadResult result = new LoadResult(null);
                    ((ResultCallback) payload).deliver(result);
                    return;
                }
            case 7:
                CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) payload);
                return;
            case 8:
                {
                    DirectionHandleView view = (DirectionHandleView) payload;
                    Intrinsics.checkNotNullParameter(view, "");
                    // a held press switches to the matching long-press state
                    int ordinal = view.touchState.ordinal();
                    // Ordinals 2, 3, 4 and 5 map to touchUpLong, touchDownLong, touchLeftLong and
                    // touchRightLong, so ordinal 4 becomes touchLeftLong. Any other ordinal leaves
                    // the state alone and skips the redraw that invalidate requests.
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal == 5) {
                                    view.touchState = TouchState.touchRightLong;
                                    view.invalidate();
                                }
                            } else {
                                view.touchState = TouchState.touchLeftLong;
                                view.invalidate();
                            }
                        } else {
                            view.touchState = TouchState.touchDownLong;
                            view.invalidate();
                        }
                    } else {
                        view.touchState = TouchState.touchUpLong;
                        view.invalidate();
                    }
                    return;
                }
            case 9:
                {
                    EditText editText = (EditText) payload;
                    Intrinsics.checkNotNullParameter(editText, "$this_showSoftInput");
                    editText.requestFocus();
                    InputMethodManager inputMethodManager = ContextCompat.getSystemService(editText.getContext(),
                            InputMethodManager.class);
                    // Without an InputMethodManager neither the caret move nor the keyboard
                    // happens. Otherwise the caret goes to the end of the text, position 5 for
                    // "hello", and the keyboard is requested with no flags.
                    if (inputMethodManager != null) {
                        editText.setSelection(editText.getText().length());
                        inputMethodManager.showSoftInput(editText, 0);
                    }
                    return;
                }
            case 10:
                androidx.lifecycle.ProcessLifecycleDispatch.dispatchDelayedPause((ProcessLifecycleOwner) payload);
                return;
            case 11:
                {
                    // This case dismisses the resume dialog and clears manager.loading on every
                    // path except the one that calls loadAd.
                    AppOpenManager manager = ((AdCheckTask) payload).manager;
                    // With an ad already on screen nothing new is loaded; the resume dialog is
                    // dismissed only when both a resume callback and an activity reference exist.
                    if (manager.isShowingAd.get()) {
                        AdsController settings = AdsController.INSTANCE;
                        if (settings.getSettings().resumeCallback != null && manager.currentActivity != null) {
                            ActivityCallback callback = settings.getSettings().resumeCallback;
                            Activity activity = (Activity) manager.currentActivity.get();
                            callback.dismissDialog();
                        }
                        manager.loading = false;
                    } else {
                        StringCipher.decode(new byte[]{},
                                new byte[]{});
                        AdsController settings = AdsController.INSTANCE;
                        // When the settings say ads are not eligible, the same dismiss-and-clear
                        // happens without any attempt to load.
                        if (!settings.getSettings().eligible) {
                            StringCipher.decode(new byte[]{},
                                    new byte[]{});
                            if (settings.getSettings().resumeCallback != null && manager.currentActivity != null) {
                                ActivityCallback callback = settings.getSettings().resumeCallback;
                                Activity activity = (Activity) manager.currentActivity.get();
                                callback.dismissDialog();
                            }
                            manager.loading = false;
                        } else {
                            String placementId = settings.getSettings().defaultPlacement.name;
                            settings.getSettings();
                            // Only a ready default placement leads to loadAd with that placement's
                            // name and the current activity; loading is left unchanged on this
                            // path.
                            if (manager.isAdReady(settings.getSettings().defaultPlacement)) {
                                manager.loadAd((Activity) manager.currentActivity.get(), placementId, null);
                            } else {
                                byte[] data = {};
                                byte[] key = {};
                                int index = 0;
                                int keyIndex = 0;
                                while (index < data.length) {
                                    if (keyIndex >= 8) {
                                        keyIndex = 0;
                                    }
                                    data[index] ^= key[keyIndex];
                                    index++;
                                    keyIndex++;
                                }
                                Charset charset = StandardCharsets.UTF_8;
                                new String(data, charset);
                                AdsController currentSettings = AdsController.INSTANCE;
                                // A placement that is not ready ends the same way as the two
                                // branches above.
                                if (currentSettings.getSettings().resumeCallback != null && manager.currentActivity != null) {
                                    ActivityCallback callback = currentSettings.getSettings().resumeCallback;
                                    Activity activity = (Activity) manager.currentActivity.get();
                                    callback.dismissDialog();
                                }
                                manager.loading = false;
                            }
                        }
                    }
                    return;
                }
            case 12:
                {
                    AppOpenManager manager = (AppOpenManager) ((DelegateHolder) payload).target;
                    Dialog dialog = manager.dialog;
                    // Only a dialog that is still showing is dismissed and dropped. An exception
                    // from dismiss is printed and swallowed so the reference is still cleared. A
                    // dialog that is not showing keeps its reference.
                    if (dialog != null && dialog.isShowing()) {
                        try {
                            manager.dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        manager.dialog = null;
                    }
                    return;
                }
            case 13:
                {
                    Scheduler scheduler = (Scheduler) payload;
                    // The scheduler is wrapped in a kind-24 ResultCallback and handed to its own
                    // executor, so that work runs there rather than on the thread running this
                    // runnable.
                    ResultCallback callback = new ResultCallback(scheduler, 24);
                    ((TaskExecutor) scheduler.executor).submit(callback);
                    return;
                }
            case 14:
                ((BasePermissionRequester) payload).cancelPendingAndFinish();
                return;
            case 15:
                {
                    // Before Android 6 nothing was asked: the result is taken at once, under the
                    // request's own code.
                    RuntimePermissionRequester requester = (RuntimePermissionRequester) payload;
                    android.os.Bundle args = ((fragment.HostFragment) requester.host).getArguments();
                    // Without fragment arguments the request code is taken as 0.
                    requester.onRequestResult(args == null ? 0 : args.getInt("request_code"));
                }
                return;
            case 16:
                ((SyncJob) payload).start();
                return;
            case 17:
                {
                    MyApplication application = (MyApplication) payload;
                    // Only a resumeCount of 0 marks the first resume, walks the listeners and sets
                    // appState to 3. onAllStopped and then onAllDestroyed run afterwards in either
                    // case.
                    if (application.resumeCount == 0) {
                        application.firstResume = true;
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(data, charset);
                        // Null entries are skipped. Kinds 0 and 2 read settings from AdsController
                        // and AdController respectively, and all other kinds do nothing.
                        for (DismissListener entry : (ArrayList<DismissListener>) application.appStateListeners) {
                            if (entry != null) {
                                switch (entry.kind) {
                                    case 0:
                                        {
                                            AdsController.INSTANCE.getSettings();
                                            continue;
                                        }
                                    case 2:
                                        {
                                            AdController.INSTANCE.getSettings();
                                            continue;
                                        }
                                    default:
                                        continue;
                                }
                            }
                        }
                        MyApplication.appState = 3;
                    }
                    application.onAllStopped();
                    application.onAllDestroyed();
                    return;
                }
            // Kinds 18 to 23 and 25 to 28 only pass the payload on to a method of the type it is
            // cast to.
            case 18:
                UnityAdsImplementation.b((IUnityAdsTokenListener) payload);
                return;
            case 19:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) payload);
                return;
            case 20:
                c5_2.e((c5_2) payload);
                return;
            case 21:
                ((h3_2) payload).notifyDataSetChanged();
                return;
            case 22:
                ((k2_2) payload).notifyDataSetChanged();
                return;
            case 23:
                p1_2.e((p1_2) payload);
                return;
            case 24:
                ((android.content.SharedPreferences.Editor) payload).commit();
                return;
            case 25:
                ((com.applovin.impl.a_2) payload).b();
                return;
            case 26:
                v_2.k((v_2) payload);
                return;
            case 27:
                v4_2.b((v4_2) payload);
                return;
            case 28:
                w1_2.a((w1_2) payload);
                return;
            // Every kind not matched above, including negatives and values over 28, lands here.
            default:
                w5.e((w5) payload);
                return;
        }
    }
}
