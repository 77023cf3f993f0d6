/*
 * Packs many unrelated small jobs into one Runnable. taskType picks the job, and the untyped
 * fields primary and secondary carry its inputs, which each case casts to the type it needs. Jobs
 * include the location-save transaction body, strict-mode wrapping, observable subscription,
 * billing completions, config fan-out, crash-guarded analytics and timer work, image downloads and
 * Glide loads, and draining executor or dispatcher queues. Many cases first check
 * CrashReporter.disabledObjects and route throwables to CrashReporter.handleThrowable, keyed by
 * this task or by the class involved. For type 22 the object is a SequentialExecutor worker: run
 * drains the queue, and toString reports the task in progress or the executor state.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.unity3d.services.banners.BannerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.logging.Level;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

import app.dispatch3.ActionDispatcher;
import app.rx.operators.DelayedObservable;
import app.rx.operators.ForwardingObserver;
import app.rx.operators.SafeObserver;
import app.billing.BillingConstants;
import app.billing.BillingEventFactory;
import app.billing.BillingResult;
import app.billing.BillingTracker;
import app.billing.AdEventHandler;
import app.billing.MediationHandler;
import app.billing.ScriptResultHolder;
import app.billing.pay.BillingPayClient;
import ads.model.DelegateHolder;
import ads.model.LayoutHelper;
import ads.base.LoadTask;
import ads.config.AdControllerHolder;
import app.ads2.UpdateInstaller;
import app.config.ConfigFetcher;
import app.config.ConfigListener;
import app.config.ConfigResponse;
import app.config.ConfigState;
import app.config.GraphRequest;
import app.config.SdkSettings;
import app.config.SessionStore;
import appevents.RemoteEventSender;
import concurrent.SequentialExecutor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import coroutines.ResumableTask;
import data.LocationTracker;
import dispatchers.BoundedDispatcher;
import app.download.ImageDownloader;
import drawing.AdBridge;
import drawing.DrawListener;
import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;
import b2.AppEvent;
import events.PendingPost;
import events.PostSink;
import focus.ActivityHolder;
import focus.FocusTarget;
import app.events.Classifier;
import app.ads.response.AdResponse;
import indexing.CountdownTimer;
import consent.ConsentRecord;
import results.TaskResult;
import app.crash.CrashReporter;
import threading.GuardedTask;
import utility.Hashing;
import app.util.SdkInitializer;
import watch.FieldWatcher;

// Runnable that performs one of several small tasks, selected by taskType.
public final class JoystickTask implements Runnable {
    /**
     * Chooses the case in run. Any value other than 0 to 25 falls to the default image-loading
     * case, and toString treats only 22 specially.
     */
    public final int taskType;
    public final Object primary;
    /**
     * Left mutable because cases 22 and 23 overwrite it with the runnable currently being run.
     * Every other case reads it as a fixed input.
     */
    public Object secondary;

    /**
     * Builds a type-12 task whose secondary is a fresh ScriptResultHolder, from which run later
     * takes the pending post.
     */
    public JoystickTask(PostSink sink) {
        this.taskType = 12;
        this.primary = sink;
        this.secondary = new ScriptResultHolder();
    }

    public JoystickTask(int type, Object primary, Object secondary) {
        this.taskType = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds a type-22 worker. secondary starts null and holds a task only while drainQueue is
     * running it.
     */
    public JoystickTask(SequentialExecutor executor) {
        this.taskType = 22;
        this.primary = executor;
    }

    @Override
    public String toString() {
        // While a task is running, the worker prints that task. Otherwise it names executor state
        // 1 to 4; for example, state 3 prints SequentialExecutorWorker{state=QUEUED}, and any
        // other state prints null.
        switch (this.taskType) {
            case 22: {
                Runnable currentlyRunning = (Runnable) this.secondary;
                if (currentlyRunning != null) {
                    return "SequentialExecutorWorker{running=" + currentlyRunning + "}";
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append("SequentialExecutorWorker{state=");
                    SequentialExecutor executor = (SequentialExecutor) this.primary;
                    int state = executor.state;
                    String stateStr;
                    switch (state) {
                        case 1:
                            stateStr = "IDLE";
                            break;
                        case 2:
                            stateStr = "QUEUING";
                            break;
                        case 3:
                            stateStr = "QUEUED";
                            break;
                        case 4:
                            stateStr = "RUNNING";
                            break;
                        default:
                            stateStr = "null";
                            break;
                    }
                    builder.append(stateStr);
                    builder.append("}");
                    return builder.toString();
                }
            }
            default:
                return super.toString();
        }
    }

    /**
     * Stores owner in secondary and task in primary, the reverse of the parameter order.
     */
    public JoystickTask(Object owner, boolean strictMode, Object task, int type) {
        this.taskType = type;
        this.secondary = owner;
        this.primary = task;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // Transaction body for ActivityDbCallback index 0. It prepares the save, inserts
                // the current location into history, replaces the latest-location entry, and only
                // then emits 1.
                final ActivityDbCallback callback = (ActivityDbCallback) primary;
                final JoystickActivity outer = callback.activity;
                JoystickActivity.prepareSave(outer);
                outer.locationDao.insertLocation(outer.currentLocation.getLatitude(), outer.currentLocation.getLongitude(), outer.currentLocation.getAddress());
                outer.locationDao.updateLatestLocation(new MockEntity(outer.currentLocation.getLatitude(), outer.currentLocation.getLongitude(), outer.currentLocation.getAddress()));
                final SafeObserver observer = (SafeObserver) secondary;
                observer.emitNext(1);
                return;
            }
            case 1: {
                GuardedTask wrapper = (GuardedTask) primary;
                // penaltyDeath makes any network access on this thread crash the process. The
                // policy is set before the wrapped runnable runs, so that runnable is covered.
                if (wrapper.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) secondary).run();
                } catch (Throwable throwable) {
                    // Failures of the wrapped task propagate to the caller.
                    throw throwable;
                }
                return;
            }
            case 2: {
                ((DelayedObservable) primary).upstream.subscribe((ForwardingObserver) secondary);
                return;
            }
            case 3: {
                FocusTarget target = (FocusTarget) secondary;
                // Focus is requested first because showSoftInput acts on the focused view. Flag 1
                // is SHOW_IMPLICIT, and a missing input service skips the keyboard.
                target.view.requestFocus();
                InputMethodManager imm = (InputMethodManager) ((ActivityHolder) primary).activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(target.view, 1);
                }
                return;
            }
            case 4: {
                AdView adView = (AdView) primary;
                ViewGroup parent = (ViewGroup) secondary;
                // Raises the ad view above its siblings, then LayoutHelper adjusts the parent.
                // Case 18 does the same for a banner view.
                parent.bringChildToFront(adView);
                LayoutHelper.apply(parent);
                return;
            }
            case 5: {
                BillingTracker tracker = (BillingTracker) secondary;
                // Cases 5, 6, 7 and 9 share one pattern. Each tracks an event built from 24, a
                // per-case code (8, 9, 7, 3) and the default result, then completes its caller
                // with that result. Case 5 passes null, case 6 passes zzai.zzk(), case 7 passes a
                // new empty ArrayList, and case 9 passes no list.
                BillingResult tempResult = BillingConstants.DEFAULT_RESULT;
                tracker.track(BillingEventFactory.create(24, 8, tempResult));
                AdEventHandler caller = (AdEventHandler) primary;
                caller.resolveDeferred(tempResult, null);
                return;
            }
            case 6: {
                BillingTracker tracker = (BillingTracker) secondary;
                BillingResult tempResult = BillingConstants.DEFAULT_RESULT;
                tracker.track(BillingEventFactory.create(24, 9, tempResult));
                zzai list = zzai.zzk();
                MediationHandler caller = (MediationHandler) primary;
                caller.resolveDeferred(tempResult, list);
                return;
            }
            case 7: {
                BillingTracker tracker = (BillingTracker) secondary;
                BillingResult tempResult = BillingConstants.DEFAULT_RESULT;
                tracker.track(BillingEventFactory.create(24, 7, tempResult));
                ArrayList list = new ArrayList();
                ActionDispatcher caller = (ActionDispatcher) primary;
                caller.completeDeferred(tempResult, list);
                return;
            }
            case 8: {
                BillingTracker tracker = (BillingTracker) secondary;
                BillingResult result = (BillingResult) primary;
                // The result is forwarded only when the tracker's holder has a consent record.
                // Otherwise a message is logged and nobody is notified.
                if ((ConsentRecord) tracker.holder.record != null) {
                    BillingPayClient billingPayListener = (BillingPayClient) ((ConsentRecord) tracker.holder.record).target;
                    BillingPayClient.onPurchasesUpdated(billingPayListener, result, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 9: {
                BillingTracker tracker = (BillingTracker) secondary;
                BillingResult tempResult = BillingConstants.DEFAULT_RESULT;
                tracker.track(BillingEventFactory.create(24, 3, tempResult));
                DelegateHolder caller = (DelegateHolder) primary;
                caller.completeDeferred(tempResult);
                return;
            }
            case 10: {
                Future task = (Future) secondary;
                // Acts as a timeout check. A still-pending future is cancelled with interruption
                // and the optional callback runs. A finished or already cancelled future leaves
                // everything untouched, including the callback.
                if (!task.isDone() && !task.isCancelled()) {
                    task.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable callback = (Runnable) primary;
                    if (callback != null) {
                        callback.run();
                    }
                }
                return;
            }
            case 11: {
                ConfigState state = (ConfigState) primary;
                Set<Object> disabledKeys = CrashReporter.disabledObjects;
                // Nothing runs while this task is in the disabled set. Otherwise every fetcher
                // handles its response before any listener is notified, so listeners see all
                // changes applied. The first throwable stops the rest and is reported under this
                // task.
                if (!disabledKeys.contains(this)) {
                    try {
                        ArrayList<Pair<ConfigFetcher, ConfigResponse>> changes = (ArrayList<Pair<ConfigFetcher, ConfigResponse>>) secondary;
                        for (Pair<ConfigFetcher, ConfigResponse> change : changes) {
                            change.first.handle(change.second);
                        }
                        ArrayList<ConfigListener> listeners = (ArrayList<ConfigListener>) state.listeners;
                        for (ConfigListener listener : listeners) {
                            listener.notifyChanged();
                        }
                    } catch (Throwable e6) {
                        CrashReporter.handleThrowable(this, e6);
                    }
                }
                return;
            }
            case 12: {
                ScriptResultHolder holder = (ScriptResultHolder) secondary;
                PendingPost post = holder.takePending();
                // An empty holder throws rather than submitting null to the sink.
                if (post == null) {
                    throw new IllegalStateException("No pending post available");
                }
                PostSink sink = (PostSink) primary;
                sink.submit(post);
                return;
            }
            case 13: {
                Set<Object> disabledKeys = CrashReporter.disabledObjects;
                if (!disabledKeys.contains(this)) {
                    try {
                        View view = (View) secondary;
                        // Only EditText views reach the watcher. A throwable from watch is charged
                        // to FieldWatcher, and anything else, such as a failed cast, is charged to
                        // this task.
                        if (view instanceof EditText) {
                            FieldWatcher watcher = (FieldWatcher) primary;
                            if (!disabledKeys.contains(FieldWatcher.class)) {
                                try {
                                    watcher.watch(view);
                                } catch (Throwable e7) {
                                    CrashReporter.handleThrowable(FieldWatcher.class, e7);
                                }
                            }
                        }
                    } catch (Throwable e8) {
                        CrashReporter.handleThrowable(this, e8);
                    }
                }
                return;
            }
            case 14: {
                CountdownTimer timerInstance = (CountdownTimer) primary;
                Set<Object> disabledKeys = CrashReporter.disabledObjects;
                if (disabledKeys.contains(this)) return;
                try {
                    try {
                        // Any existing timer is cancelled before a new one replaces it, so at most
                        // one timer drives the task from here.
                        if (CountdownTimer.getTimer(timerInstance) != null) {
                            CountdownTimer.getTimer(timerInstance).cancel();
                        }
                        if (!disabledKeys.contains(CountdownTimer.class)) {
                            try {
                                // Clearing cachedHash makes the next type-15 run send its content
                                // even if the content matches what was last sent.
                                timerInstance.cachedHash = null;
                            } catch (Throwable e12) {
                                CrashReporter.handleThrowable(CountdownTimer.class, e12);
                            }
                        }
                        Timer newTimer = new Timer();
                        if (!CrashReporter.disabledObjects.contains(CountdownTimer.class)) {
                            try {
                                timerInstance.timer = newTimer;
                            } catch (Throwable e3) {
                                CrashReporter.handleThrowable(CountdownTimer.class, e3);
                            }
                        }
                        // Runs the timer task at once and then every 1000 ms. An Exception
                        // anywhere in this block goes to CountdownTimer.onFailure, while an Error
                        // goes to CrashReporter.
                        CountdownTimer.getTimer(timerInstance).scheduleAtFixedRate((TimerTask) secondary, 0L, 1000L);
                    } catch (Exception e4) {
                        CountdownTimer.onFailure();
                    }
                } catch (Throwable e11) {
                    CrashReporter.handleThrowable(this, e11);
                }
                return;
            }
            case 15: {
                Set<Object> disabledKeys = CrashReporter.disabledObjects;
                if (disabledKeys.contains(this)) return;
                try {
                    String content = (String) secondary;
                    // The MD5 of the content is compared with the cached hash, and equal values
                    // skip the send. A null hash, a differing hash, or a disabled CountdownTimer
                    // (which leaves cachedHash null) lets the request go ahead.
                    String generatedHash = Hashing.digest("MD5", content.getBytes());
                    AccessToken token = (AccessToken) SessionStore.getInstance().token;
                    if (generatedHash != null) {
                        CountdownTimer trackerInstance = (CountdownTimer) primary;
                        String cachedHash = null;
                        if (!disabledKeys.contains(CountdownTimer.class)) {
                            try {
                                cachedHash = trackerInstance.cachedHash;
                            } catch (Throwable e12) {
                                CrashReporter.handleThrowable(CountdownTimer.class, e12);
                            }
                        }
                        if (generatedHash.equals(cachedHash)) {
                            return;
                        }
                    }
                    // Makes sure the SDK is initialized before the request is built from the
                    // content, the session token and the application id. The new hash is passed to
                    // apply with the request.
                    SdkInitializer.ensureInitialized();
                    GraphRequest request = CountdownTimer.buildRequest(content, token, SdkSettings.applicationId);
                    CountdownTimer finalTracker = (CountdownTimer) primary;
                    finalTracker.apply(request, generatedHash);
                } catch (Throwable e10) {
                    CrashReporter.handleThrowable(this, e10);
                }
                return;
            }
            case 16: {
                Activity activity = (Activity) secondary;
                ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
                DrawListener listener = new DrawListener(this);
                AdBridge bridge = (AdBridge) primary;
                Class cls = activity.getClass();
                // The listener is stored under the activity's class and then read back from the
                // map to register it. A second call for the same class replaces the map entry,
                // while the earlier listener stays registered on its own observer.
                bridge.listeners.put(cls, listener);
                observer.addOnDrawListener((ViewTreeObserver.OnDrawListener) ((AdBridge) primary).listeners.get(activity.getClass()));
                return;
            }
            case 17: {
                HashSet<String> urlSet = (HashSet<String>) secondary;
                // A null or empty set returns before any file work.
                if (urlSet == null || urlSet.isEmpty()) {
                    return;
                }
                try {
                    for (String url : urlSet) {
                        // Each URL gets a file name from UpdateInstaller and a target directory
                        // beneath the external cache directory.
                        String fileName = UpdateInstaller.fileNameFromUrl(url);
                        String contextPath = location.changer.fake.gps.spoof.emulator.application.MyApplication.appContext.getExternalCacheDir().getAbsolutePath();
                        String separator = File.separator;
                        // Decode the sub-directory name in place.
                        byte[] targetDir = {80, -45, -82, -101, 107, 41, -116, 47};
                        byte[] keyBytes = {123, -119, -51, -47, 33, 87, -43, 97};
                        int j = 0;
                        // XORs each of the 8 bytes with the key byte at the same index. j wraps to
                        // 0 when it reaches the key length, which here equals the data length.
                        for (int i = 0; i < 8; i++) {
                            if (j >= keyBytes.length) {
                                j = 0;
                            }
                            targetDir[i] = (byte) (targetDir[i] ^ keyBytes[j]);
                            j++;
                        }
                        String decryptedDir = new String(targetDir, StandardCharsets.UTF_8);
                        String fullDirPath = contextPath + separator + decryptedDir;
                        File directory = new File(fullDirPath);
                        // mkdir creates only the last directory level.
                        if (!directory.exists()) {
                            directory.mkdir();
                        }
                        File targetFile = new File(directory, fileName);
                        // Only missing files are downloaded, so a file already saved under that
                        // name is kept.
                        if (!targetFile.exists()) {
                            String directoryPath = directory.getAbsolutePath();
                            ImageDownloader.download(url, directoryPath, fileName, new AdResponse(21));
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 18: {
                BannerView bannerView = (BannerView) primary;
                ViewGroup parent = (ViewGroup) secondary;
                parent.bringChildToFront(bannerView);
                LayoutHelper.apply(parent);
                return;
            }
            case 19: {
                Set<Object> disabledKeys = CrashReporter.disabledObjects;
                if (!disabledKeys.contains(this)) {
                    try {
                        String eventName = (String) secondary;
                        AppEvent eventPayload = (AppEvent) primary;
                        // Sends the single event as a one-element list with code 2. Failures
                        // inside the sender are charged to RemoteEventSender, and other failures
                        // to this task.
                        List<AppEvent> events = Arrays.asList(eventPayload);
                        if (!disabledKeys.contains(RemoteEventSender.class)) {
                            try {
                                RemoteEventSender.sendAppEvent(2, eventName, events);
                            } catch (Throwable e2) {
                                CrashReporter.handleThrowable(RemoteEventSender.class, e2);
                            }
                        }
                    } catch (Throwable e4) {
                        CrashReporter.handleThrowable(this, e4);
                    }
                }
                return;
            }
            case 20: {
                Set<Object> disabledKeys = CrashReporter.disabledObjects;
                if (!disabledKeys.contains(this)) {
                    try {
                        String latStr = (String) secondary;
                        String lonStr = (String) primary;
                        // Classifier.record receives a zero-length results array together with the
                        // two strings.
                        float[] results = new float[0];
                        if (!disabledKeys.contains(Classifier.class)) {
                            try {
                                Classifier.record(latStr, lonStr, results);
                            } catch (Throwable e2) {
                                CrashReporter.handleThrowable(Classifier.class, e2);
                            }
                        }
                    } catch (Throwable e4) {
                        CrashReporter.handleThrowable(this, e4);
                    }
                }
                return;
            }
            case 21: {
                ResumableTask cont = (ResumableTask) secondary;
                TaskResult result = (TaskResult) primary;
                // Completes the waiting continuation with the stored result on whatever thread
                // runs this task.
                cont.complete(result);
                return;
            }
            case 22: {
                try {
                    // If an Error escapes drainQueue, the executor is set back to state 1 under
                    // the queue lock and the error is rethrown. A stuck state 4 would make every
                    // later drainQueue return at once.
                    drainQueue();
                    return;
                } catch (Error throwable) {
                    synchronized (((SequentialExecutor) primary).queue) {
                        SequentialExecutor executor = (SequentialExecutor) primary;
                        executor.state = 1;
                    }
                    throw throwable;
                }
            }
            case 23: {
                // Runs the current block, reports its failure to the coroutine exception handler
                // without stopping, and then takes the next task from the dispatcher. The task
                // ends when the dispatcher has no more work.
                int i = 0;
                while (true) {
                    try {
                        Runnable block = (Runnable) this.secondary;
                        block.run();
                    } catch (Throwable e) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    BoundedDispatcher dispatcher = (BoundedDispatcher) this.primary;
                    Runnable next = dispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.secondary = next;
                    // i counts the tasks that follow the first one. From the 16th onward it stays
                    // at or above 16, so if no dispatch is needed the loop keeps going and asks
                    // again after every later task.
                    i++;
                    // After 16 tasks in a row, hand the rest back to the dispatcher if it asks for it.
                    if (i >= 16) {
                        CoroutineDispatcher coroutineDispatcher = dispatcher.dispatcher;
                        if (coroutineDispatcher.isDispatchNeeded(dispatcher)) {
                            // Re-dispatching this same object keeps the current task in secondary,
                            // so the next run resumes with it.
                            coroutineDispatcher.dispatch(dispatcher, this);
                            return;
                        }
                    }
                }
            }
            case 24: {
                LoadTask loadTask = (LoadTask) primary;
                WeakReference<Context> ctxRef = (WeakReference<Context>) loadTask.target;
                // The file is loaded only while both the context and the image view are still
                // reachable. If either has been collected, nothing happens.
                if (ctxRef.get() != null) {
                    WeakReference<ImageView> imageRef = (WeakReference<ImageView>) loadTask.source;
                    if (imageRef.get() != null) {
                        RequestManager requestManager = Glide.with((Context) ((WeakReference) loadTask.target).get());
                        File imageSource = (File) secondary;
                        RequestBuilder loadRequest = requestManager.asDrawable();
                        RequestBuilder loaded = loadRequest.load(imageSource);
                        ImageView targetView = (ImageView) imageRef.get();
                        loaded.into(targetView);
                    }
                }
                return;
            }
            case 25: {
                LoadTask loadTask = (LoadTask) primary;
                // Works like case 24 but with a bitmap and automatic disk caching. The view is
                // checked first, and any exception is printed and dropped.
                try {
                    WeakReference<ImageView> imageRef = (WeakReference<ImageView>) loadTask.source;
                    if (imageRef.get() == null) {
                        return;
                    }
                    WeakReference<Context> ctxRef = (WeakReference<Context>) loadTask.target;
                    if (ctxRef.get() != null) {
                        RequestManager requestManager = Glide.with((Context) ((WeakReference) loadTask.target).get());
                        Bitmap bitmapSource = (Bitmap) secondary;
                        RequestBuilder loadRequest = requestManager.asDrawable();
                        RequestBuilder placed = loadRequest.load(bitmapSource);
                        RequestOptions options = new RequestOptions();
                        options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                        placed.apply(options).into((ImageView) ((WeakReference) loadTask.source).get());
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                // Any other taskType loads a bitmap into the LocationTracker's pending load, with
                // the same reachability checks as case 25. A failure reading pendingLoad ends the
                // task early.
                LocationTracker mainHistory = (LocationTracker) primary;
                LoadTask loadTaskCopy;
                try {
                    loadTaskCopy = (LoadTask) mainHistory.pendingLoad;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
                try {
                    WeakReference<ImageView> imageRef = (WeakReference<ImageView>) loadTaskCopy.source;
                    if (imageRef.get() != null) {
                        WeakReference<Context> ctxRef = (WeakReference<Context>) loadTaskCopy.target;
                        if (ctxRef.get() != null) {
                            RequestManager requestManager = Glide.with((Context) ((WeakReference) loadTaskCopy.target).get());
                            Bitmap bitmapSource = (Bitmap) secondary;
                            RequestBuilder loadRequest = requestManager.asDrawable();
                            RequestBuilder placed = loadRequest.load(bitmapSource);
                            RequestOptions options = new RequestOptions();
                            options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                            placed.apply(options).into((ImageView) ((WeakReference) loadTaskCopy.source).get());
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }

    // Runs queued tasks of the executor until its queue is empty.
    public void drainQueue() {
        // drained records that this call has moved the executor to state 4, which happens once per
        // call.
        boolean drained = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.primary).queue) {
                    if (!drained) {
                        SequentialExecutor exec = (SequentialExecutor) this.primary;
                        int currentState = exec.state;
                        // Another worker already in state 4 makes this call return without doing
                        // anything, so only one drain runs at a time.
                        if (currentState == 4) return;
                        // runCount rises once for each drain that starts, not once for each task.
                        exec.runCount++;
                        exec.state = 4;
                        drained = true;
                    }
                    SequentialExecutor currentExec = (SequentialExecutor) this.primary;
                    // The poll and the switch to state 1 happen under one lock, so code that takes
                    // that lock cannot queue a task between an empty poll and the return to idle.
                    this.secondary = currentExec.queue.poll();
                    if (this.secondary == null) {
                        SequentialExecutor idleExec = (SequentialExecutor) this.primary;
                        idleExec.state = 1;
                        return;
                    }
                }
                // Reads and clears the interrupt flag before each task, so one task's interrupt
                // does not reach the next. The flag is remembered so it can be restored on exit.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.secondary).run();
                } catch (RuntimeException throwable) {
                    // A RuntimeException is logged and draining continues with the next task.
                    // Errors propagate to the type-22 case of run.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + this.secondary, throwable);
                } finally {
                    // Clearing the running task makes toString fall back to reporting the executor
                    // state between tasks.
                    this.secondary = null;
                }
            }
        } finally {
            if (interrupted) {
                // Restores any interrupt seen during the drain, so the thread's owner still sees
                // it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
