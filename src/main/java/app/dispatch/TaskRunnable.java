/*
 * Bundles a task id with a receiver and two arguments, so one Runnable type can carry many
 * different deferred calls. run() switches on the id, casts the three Object fields to the types
 * that case expects and makes the call. Several cases chain onto the shared TaskScheduler: case 8
 * posts a case 9 runnable, case 25 posts case 26, and cases 7 and 12 post other task objects. Each
 * id must be paired with arguments of the matching types, or the casts throw ClassCastException
 * when the task runs rather than when it is built.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsSession;

import com.applovin.impl.b1_2;
import com.applovin.impl.b8_2;
import com.applovin.impl.g5_2;
import com.applovin.impl.j4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.r0;
import com.applovin.impl.t4_2;
import com.applovin.impl.u2_2;
import com.applovin.impl.u4_2;
import com.applovin.impl.v0_2;
import com.applovin.impl.v3_2;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.view.DirectionHandleView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.startup.AdsController;
import consent.ConsentRecord;
import app.callbacks.DispatchCallback;
import ads.model.AdHolder;
import app.billing.AdPlacement;
import ads.bridge.BannerAdManager;
import ads.bridge.AdRequestHolder;
import ads.config.AdStrings;
import app.app.ads6.AdRequestHelper;
import app.scheduler.TaskScheduler;
import app.dispatch2.SwitchTask;
import app.device.util.ActivityUtils;
import app.device.util.CryptoUtils;
import cipher.StringCipher;
import kotlin.jvm.internal.Ref;
import movement.DirectionListener;
import records.LocationRecord;
import records.EventRecord;
import scheduling.EventScheduler;
import listeners.ScheduleCallback;
import backends.Backend;
import uploads.DecoratingBackend;
import sync.Guard;
import store.EventStore;
import handlers.DispatchTask;
import handlers.IntentProcessor;
import web.WebViewHelper;
import remoteconfig.ConfigSnapshot;
import app.update.AdInfo2;
import app.update.AdCreative;
import app.update.UpdateTask;
import app.update.UpdateCallbackTask;
import app.update.UpdateTextHelper;
import app.billing.ui.ActivityCallbacks;
import app.ads2.UpdateInstaller;
import app.ads2.ResultCallback;
import app.lifecycle.AppConfig;
import app.prefs.PrefsUtil;
import app.util.ActivityChecker;

/**
 * Runs one of several deferred actions, chosen by the task id.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(). Ids 0 to 28 have their own case, and any other value, negative
     * ones included, takes the default branch.
     */
    public final int taskId;
    /**
     * The receiver of the call in most cases. In case 26 it holds the ResultCallback, and in case
     * 5 the ImageView.
     */
    public final Object target;
    public final Object secondArg;
    public final Object firstArg;

    /**
     * The String parameter is stored as firstArg and the third parameter as target, so callers
     * pass (id, string argument, receiver, second argument).
     */
    public TaskRunnable(int taskId, String target, Object firstArg, Object secondArg) {
        this.taskId = taskId;
        this.target = firstArg;
        this.secondArg = secondArg;
        this.firstArg = target;
    }

    /**
     * Fixes the id at 11, the event-scheduling branch, with the scheduler as receiver and the
     * record and event as the two arguments.
     */
    public TaskRunnable(EventScheduler target, LocationRecord firstArg, ScheduleCallback callback, EventRecord secondArg) {
        this.taskId = 11;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The general form with the id last, used by the chained posts in cases 8 and 25.
     */
    public TaskRunnable(Object target, Object firstArg, Object secondArg, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                // The receiver is handed to a static handler together with both string arguments.
                AdEventCallback.handleEvent((AdEventCallback) this.target, str, str2);
                return;
            case 1:
                Intent intent = (Intent) this.firstArg;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondArg;
                IntentProcessor intentProcessor = (IntentProcessor) this.target;
                // getClass() throws NullPointerException on a null reference, so a missing
                // processor fails here before processIntent runs. The same idiom appears in later
                // cases.
                intentProcessor.getClass();
                try {
                    intentProcessor.processIntent(intent);
                    return;
                } finally {
                    // The finally block completes the task even if processIntent throws, so
                    // anything waiting on the task is released; the exception still propagates out
                    // of run().
                    taskCompletionSource.setResult(null);
                }
            // Case 2 passes the String and the ConfigSnapshot straight to the consumer.
            case 2:
                ((BiConsumer) this.target).accept((String) this.firstArg, (ConfigSnapshot) this.secondArg);
                return;
            case 3:
                // The WebView comes from secondArg and the URL string from firstArg, the opposite
                // order from the helper's own parameters as read here.
                WebViewHelper.loadInView((WebViewHelper) this.target, (WebView) this.secondArg, (String) this.firstArg);
                return;
            case 4:
                WebViewHelper.attachHandler((WebViewHelper) this.target, (Handler) this.firstArg, (WebView) this.secondArg);
                return;
            case 5:
                ImageView imageView = (ImageView) this.target;
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                // The drawable is sized to the view's current size, with the smaller side as the
                // last argument; a 200 by 120 view gives 120. A view that has not been laid out
                // yet reports 0 for both.
                imageView.setImageDrawable(ActivityChecker.createDrawable((BaseActivity) this.firstArg, (Bitmap) this.secondArg, width, height, Math.min(width, height)));
                return;
            case 6:
                AdsController adsController = (AdsController) this.target;
                adsController.getClass();
                // The callback is wrapped and stored on the controller before any check, so it is
                // replaced even when nothing is loaded.
                ConsentRecord consentRecord = new ConsentRecord((DispatchCallback) this.secondArg, 10);
                adsController.consentCallback = consentRecord;
                // With no spoof settings, nothing is loaded and the stored callback is left to
                // whoever reads it later.
                if (adsController.getSpoofSettings() != null) {
                    adsController.getSpoofSettings().getClass();
                    boolean ready = adsController.getSpoofSettings().isActive();
                    MyApplication application = (MyApplication) this.firstArg;
                    // Loading or initialising starts only when the settings are not active or the
                    // application is not available according to ActivityUtils; if both hold,
                    // nothing happens.
                    if (!ready || !ActivityUtils.isAvailable(application)) {
                        adsController.loadOrInit(application, null, consentRecord);
                    }
                }
                return;
            case 7:
                BannerAdManager bannerAdManager = (BannerAdManager) this.target;
                bannerAdManager.getClass();
                Context context = AdsController.INSTANCE.getContext();
                AdHolder holder = (AdHolder) this.firstArg;
                // Unit id 1 of the holder's placement; the cast throws if the placement is not an
                // AdPlacement.
                String adUnits = ((AdPlacement) holder.placement).getUnitId(1);
                String errorMessage = BannerAdManager.getErrorMessage(holder);
                try {
                    // Always fails; the request is built in the handler below.
                    throw null;
                } catch (Exception exc) {
                    exc.printStackTrace();
                    holder.options.getClass();
                    // The request carries the holder's error message as its label, unlike case 8,
                    // which uses the default label.
                    AdManagerAdRequest.Builder requestBuilder = AdRequestHelper.buildAdRequest(context, adUnits, errorMessage, AdStrings.REQUEST_SOURCE);
                    // Loading continues on the scheduler through a SwitchTask with id 3, which
                    // takes the builder, the holder and the AdView.
                    TaskScheduler.getInstance().post(new SwitchTask(bannerAdManager, requestBuilder, holder, (AdView) this.secondArg, 3));
                    return;
                }
            case 8:
                BannerAdManager bannerAdManager2 = (BannerAdManager) this.target;
                bannerAdManager2.getClass();
                Context context2 = AdsController.INSTANCE.getContext();
                AdRequestHolder adRequestHolder2 = (AdRequestHolder) this.firstArg;
                String adUnits2 = adRequestHolder2.placement.getUnitId(1);
                adRequestHolder2.loader.getClass();
                // The same request shape as case 7, but labelled with AdStrings.DEFAULT_LABEL and
                // taking unit id 1 from the request holder's placement.
                AdManagerAdRequest.Builder requestBuilder2 = AdRequestHelper.buildAdRequest(context2, adUnits2, AdStrings.DEFAULT_LABEL, AdStrings.REQUEST_SOURCE);
                // The finished builder goes to case 9 on the scheduler, keeping the same AdView.
                TaskScheduler.getInstance().post(new TaskRunnable(bannerAdManager2, requestBuilder2, (AdView) this.secondArg, 9));
                return;
            case 9:
                ((BannerAdManager) this.target).createConfig().getClass();
                // 60000 ms gives the request a 60-second HTTP timeout before it is built.
                AdManagerAdRequest bannerRequest = ((AdManagerAdRequest.Builder) this.firstArg).setHttpTimeoutMillis(60000).build();
                AdView adView = (AdView) this.secondArg;
                adView.loadAd(bannerRequest);
                return;
            case 10:
                int mode = DirectionHandleView.STATE;
                DirectionListener directionListener = (DirectionListener) this.target;
                // Each checkNotNullParameter throws on a null field, so the listener is called
                // only when all three are present.
                Intrinsics.checkNotNullParameter(directionListener, "$this_run");
                Ref.FloatRef firstRef = (Ref.FloatRef) this.firstArg;
                Intrinsics.checkNotNullParameter(firstRef, "");
                Ref.FloatRef secondRef = (Ref.FloatRef) this.secondArg;
                Intrinsics.checkNotNullParameter(secondRef, "");
                // The listener receives the current float values of both references, read at the
                // time the task runs rather than when it was posted.
                directionListener.onDirectionChanged(firstRef.element, secondRef.element);
                return;
            case 11:
                LocationRecord locationRecord = (LocationRecord) this.firstArg;
                String backendName = locationRecord.backendName;
                EventRecord eventRecord = (EventRecord) this.secondArg;
                EventScheduler eventScheduler = (EventScheduler) this.target;
                eventScheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    // The backend is looked up by the name stored on the location record.
                    Backend backend = eventScheduler.registry.get(backendName);
                    // An unregistered name is logged as a warning and no event is dispatched.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // Registered backends must be DecoratingBackend; any other type throws
                        // ClassCastException, which the catch below logs.
                        EventRecord decorated = ((DecoratingBackend) backend).decorate(eventRecord);
                        Guard guard = eventScheduler.guard;
                        // The decorated event goes into a DispatchTask with id 3, which the guard,
                        // cast to EventStore, runs through runCritical.
                        DispatchTask dispatchTask = new DispatchTask(eventScheduler, locationRecord, decorated, 3);
                        ((EventStore) guard).runCritical(dispatchTask);
                    }
                } catch (Exception e2) {
                    // Any failure in lookup, decoration or dispatch is logged by its message
                    // alone, and run() returns normally.
                    logger.warning("Error scheduling event " + e2.getMessage());
                }
                return;
            case 12:
                UpdateTextHelper updateTextHelper = (UpdateTextHelper) this.target;
                String str3 = (String) this.firstArg;
                ActivityCallbacks activityCallbacks = (ActivityCallbacks) this.secondArg;
                try {
                    // Holding the helper's lock keeps other code that synchronises on the helper
                    // from seeing the config half rebuilt.
                    synchronized (updateTextHelper) {
                        // Defaults set before parsing: enabled, loaded and visible false, clicked
                        // true, retryCount -1.
                        AdInfo2 updateConfig = new AdInfo2();
                        updateConfig.enabled = Boolean.FALSE;
                        updateConfig.loaded = Boolean.FALSE;
                        updateConfig.clicked = Boolean.TRUE;
                        updateConfig.retryCount = -1;
                        updateConfig.visible = Boolean.FALSE;
                        updateTextHelper.config = updateConfig;
                        ArrayList<AdCreative> creatives = new ArrayList<>();
                        // Text that is not a JSON object throws JSONException here; the catch then
                        // posts the failure task, and the fresh default config stays assigned.
                        JSONObject jSONObject = new JSONObject(str3);
                        // The JSON keys come from StringCipher.decrypt. optBoolean returns false
                        // for a missing key, so these defaults are overwritten even when the key
                        // is absent.
                        updateTextHelper.config.enabled = jSONObject.optBoolean(StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                        updateTextHelper.config.loaded = jSONObject.optBoolean(StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                        // clicked is replaced only when its key exists, so it stays TRUE when the
                        // key is missing, unlike the other flags.
                        if (jSONObject.has(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                            updateTextHelper.config.clicked = jSONObject.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        // A missing or non-numeric value keeps -1.
                        updateTextHelper.config.retryCount = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), -1);
                        updateTextHelper.config.visible = jSONObject.optBoolean(StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                        updateTextHelper.config.title = jSONObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // errorCode falls back to 0 when its key is missing.
                        updateTextHelper.config.errorCode = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Missing string keys give empty strings rather than null.
                        updateTextHelper.config.buttonText = jSONObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        updateTextHelper.config.message = jSONObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        updateTextHelper.config.imageUrl = jSONObject.optString(StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                        updateTextHelper.config.url = jSONObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        updateTextHelper.config.adId = jSONObject.optString(StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                        updateTextHelper.config.sessionId = jSONObject.optString(StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                        // When the array is missing or not an array, optJSONArray returns null and
                        // the config ends up with an empty creative list.
                        JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                        if (optJSONArray != null) {
                            for (int i15 = 0; i15 < optJSONArray.length(); i15++) {
                                AdCreative adCreative = new AdCreative();
                                adCreative.headline = "";
                                adCreative.body = "";
                                adCreative.link = "";
                                adCreative.label = "";
                                adCreative.id = "";
                                // An element that is not an object throws JSONException and aborts
                                // the whole parse, leaving the config only partly filled and no
                                // creative list assigned.
                                JSONObject jSONObject2 = optJSONArray.getJSONObject(i15);
                                adCreative.headline = jSONObject2.optString(StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                                adCreative.body = jSONObject2.optString(StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                                adCreative.link = jSONObject2.optString(StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                                adCreative.label = jSONObject2.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                adCreative.id = jSONObject2.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                creatives.add(adCreative);
                            }
                        }
                        // The list replaces any earlier one only after every element has parsed.
                        updateTextHelper.config.events = creatives;
                        // UpdateTask id 0 reports success through the callbacks and is posted
                        // while the lock is still held.
                        TaskScheduler.getInstance().post(new UpdateTask(updateTextHelper, activityCallbacks, 0));
                    }
                } catch (Exception exc2) {
                    exc2.printStackTrace();
                    // UpdateTask id 1 reports failure after any exception in the parse.
                    TaskScheduler.getInstance().post(new UpdateTask(updateTextHelper, activityCallbacks, 1));
                }
                return;
            case 13:
                // Cases 13 to 24, 27, 28 and the default each forward the receiver and both
                // arguments to one static method of the receiver's class; this class does only the
                // casts.
                b1_2.a((b1_2) this.target, (com.applovin.impl.sdk.ad.b_2) this.firstArg, (CustomTabsSession) this.secondArg);
                return;
            case 14:
                b1_2.b((b1_2) this.target, (List) this.firstArg, (CustomTabsSession) this.secondArg);
                return;
            case 15:
                b8_2.e((b8_2) this.target, (com.applovin.impl.sdk.network.e_2) this.firstArg, (AppLovinPostbackListener) this.secondArg);
                return;
            case 16:
                g5_2.e((g5_2) this.target, (u4_2) this.firstArg, (t4_2.a_2) this.secondArg);
                return;
            case 17:
                j4_2.d((j4_2) this.target, (Executor) this.firstArg, (j4_2.b_2) this.secondArg);
                return;
            case 18:
                l2_2.B((MaxAdReviewListener) this.target, (String) this.firstArg, (MaxAd) this.secondArg);
                return;
            case 19:
                v0_2.b((v0_2) this.target, (r0) this.firstArg, (Activity) this.secondArg);
                return;
            case 20:
                v3_2.b((v3_2) this.target, (View) this.firstArg, (List) this.secondArg);
                return;
            case 21:
                v3_2.c((v3_2) this.target, (String) this.firstArg, (Runnable) this.secondArg);
                return;
            case 22:
                z1_2.b((z1_2) this.target, (y1_2) this.firstArg, (List) this.secondArg);
                return;
            case 23:
                com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2) this.target, (String) this.firstArg, (String) this.secondArg);
                return;
            case 24:
                // The load error comes from secondArg and the string from firstArg, in that order.
                LoadOperationState.b((LoadOperationState) this.target, (UnityAds.UnityAdsLoadError) this.secondArg, (String) this.firstArg);
                return;
            case 25:
                UpdateInstaller updateInstaller = (UpdateInstaller) this.target;
                updateInstaller.getClass();
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                ResultCallback resultCallback = (ResultCallback) this.secondArg;
                MyApplication application2 = (MyApplication) this.firstArg;
                // With no application, the state is set to 2 and the callback is told there is
                // nothing to report; nothing is read or posted.
                if (application2 == null) {
                    updateInstaller.state.set(2);
                    resultCallback.onEmpty();
                    return;
                }
                String str4;
                try {
                    // The stored preference value is decrypted with the package hash as key.
                    String stored = PrefsUtil.getString(application2, updateInstaller.prefsKey);
                    StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                    str4 = CryptoUtils.decrypt(stored, CryptoUtils.packageHash);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // Any read or decrypt failure is treated as an empty stored value, and parsing
                    // still runs.
                    str4 = "";
                }
                // The parser receives the decrypted text and the application.
                ArrayList entries = updateInstaller.parse(str4, application2);
                UpdateCallbackTask updateCallbackTask2 = new UpdateCallbackTask(updateInstaller, application2, resultCallback, 1);
                // Delivery continues as case 26 on the scheduler, with the callback as receiver,
                // the parsed entries and an UpdateCallbackTask with id 1.
                TaskScheduler.getInstance().post(new TaskRunnable(resultCallback, entries, updateCallbackTask2, 26));
                return;
            case 26:
                ResultCallback resultCallback2 = (ResultCallback) this.target;
                ArrayList arrayList = (ArrayList) this.firstArg;
                // Results are delivered only when the list has entries, but the callback task is
                // registered either way; a null list throws here.
                if (!arrayList.isEmpty()) {
                    resultCallback2.onResults(arrayList);
                }
                AppConfig.registerCallback((UpdateCallbackTask) this.secondArg);
                return;
            case 27:
                com.applovin.impl.mediation.g_2.d((com.applovin.impl.mediation.g_2) this.target, (u2_2) this.firstArg, (Runnable) this.secondArg);
                return;
            case 28:
                com.applovin.impl.mediation.g_2.c((com.applovin.impl.mediation.g_2) this.target, (String) this.firstArg, (Runnable) this.secondArg);
                return;
            default:
                // Any id not matched above falls here, so a mistyped id runs this call instead of
                // failing.
                com.applovin.impl.mediation.g_2.v((com.applovin.impl.mediation.g_2) this.target, (u2_2) this.firstArg, (Activity) this.secondArg);
                return;
        }
    }
}
