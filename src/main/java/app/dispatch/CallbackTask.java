/*
 * Defers one call as a Runnable, so a target and a single argument can be posted to a thread or
 * handler and run later. The type given to a constructor picks one of 29 cases in run(). Each case
 * casts both fields back to the types that case expects and either forwards them to a static
 * helper, invokes a callback on the target, or for types 5, 15 and 22 does a little work of its
 * own first. A type that does not match the actual objects fails with ClassCastException only when
 * run() executes.
 */
package app.dispatch;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.b5_2;
import com.applovin.impl.b8_2;
import com.applovin.impl.c0;
import com.applovin.impl.d3_2;
import com.applovin.impl.d7_2;
import com.applovin.impl.e0_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.lang.ref.Reference;
import java.util.HashMap;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import app.ads.startup.AdsController;
import app.ads.startup.DeferredTask;
import app.ads.display.AppOpenManager;
import app.billing.AdPlacement;
import app.billing.ui.ActivityCallbacks;
import app.analytics.AnalyticsHelper;
import app.update.AdInfo2;
import app.update.AdShowTask;
import app.update.UpdateManager;
import app.callbacks.DispatchCallback;
import ads.config.AdControllerHolder;
import ads.config.BaseAdController;
import cipher.StringCipher;
import consent.ConsentHandler;
import consent.ConsentRecord;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import handlers.CallbackInvoker;
import handlers.ContextHandler;
import params.ParamsHandler;
import app.prefs.PrefsUtil;
import app.scheduler.TaskScheduler;
import services.ServiceLocator;
import tasks.IntentHandler;
import tasks.ResultProvider;
import text.TextReceiver;
import web.WebViewHost;

/**
 * Runnable that forwards its target and argument to one of several callbacks, chosen by type.
 */
public final class CallbackTask implements Runnable {
    /**
     * Cases 0 to 28 each have their own branch, and any other value falls to the default, which
     * casts the target to e0_2.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public CallbackTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Stores the same fields as the other constructor but takes the argument first and typed as
     * String, which matches every case that casts the argument to String (0, 7, 10, 11, 16, 18,
     * 21, 26, 28).
     */
    public CallbackTask(String argument, Object target, int type) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        // The fields are read once into locals, so each case sees one consistent pair of objects.
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                AdEventCallback.handleMessage((AdEventCallback) target, (String) argument);
                return;
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 2:
                HashMap map = (HashMap) argument;
                ParamsHandler.apply((ParamsHandler) target, map);
                return;
            case 3:
                ConsentHandler.notifyConsumer((ConsentHandler) target, (Consumer) argument);
                return;
            case 4:
                Intent intent = (Intent) argument;
                ((IntentHandler) target).getClass();
                IntentHandler.handle(intent);
                return;
            case 5:
                TaskCompletionSource source = (TaskCompletionSource) argument;
                ResultProvider provider = (ResultProvider) target;
                // As in case 4, this throws NullPointerException on a null provider before
                // produce() is called.
                provider.getClass();
                try {
                    // produce() runs on this thread. Its value completes the task, and an
                    // Exception from it completes the task exceptionally instead, so listeners
                    // hear either way and run() never throws from here.
                    source.setResult(provider.produce());
                    return;
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
            case 6:
                Location location = (Location) argument;
                ((Consumer) target).accept(location);
                return;
            case 7:
                String text = (String) argument;
                TextReceiver.receive((TextReceiver) target, text);
                return;
            case 8:
                WebViewHost.attach((WebViewHost) target, (WebView) argument);
                return;
            case 9:
                // Roles are reversed compared with most cases: the target is the Context and the
                // argument is the handler.
                ContextHandler.handle((Context) target, (ContextHandler) argument);
                return;
            case 10:
                // Here the String is the argument and the function is the target. Case 11 does the
                // same for a one-argument function.
                CallbackInvoker.invokeBinary((String) argument, (Function2) target);
                return;
            case 11:
                CallbackInvoker.invokeUnary((String) argument, (Function1) target);
                return;
            case 12:
                DispatchCallback dispatch = (DispatchCallback) target;
                // The pair must hold the AdsController first and the MyApplication second. The
                // placement is read from the settings when the task runs, not when it was created.
                AdsController ads = (AdsController) dispatch.first;
                ads.isAdsEnabled();
                AppOpenManager appOpen = AppOpenManager.INSTANCE;
                AdPlacement placement = ads.getSettings().defaultPlacement;
                appOpen.attachCallbacks((MyApplication) dispatch.second, placement);
                return;
            case 13:
                ConsentRecord record = (ConsentRecord) target;
                // Unlike case 14, a null record is tolerated and the holder is simply dropped.
                if (record != null) {
                    record.onResult((AdControllerHolder) argument);
                }
                return;
            case 14:
                ((ConsentRecord) target).onResult(new AdControllerHolder((InitializationStatus) argument));
                return;
            case 15:
                BaseAdController controller = ((DeferredTask) target).controller;
                String key = controller.getSpoofSettings().getLabel();
                // Only labels that AnalyticsHelper recognises are looked up; for any other label
                // nothing changes.
                if (AnalyticsHelper.isKnownParam(key)) {
                    long time = ServiceLocator.getInstance().getLong(key);
                    controller.getSpoofSettings().setTimestamp(time);
                    // The label is read again after setTimestamp, so the preference key is
                    // whatever getLabel() returns at that point.
                    String storedKey = controller.getSpoofSettings().getLabel();
                    SharedPreferences.Editor editor = PrefsUtil.edit((MyApplication) argument);
                    editor.putLong(storedKey, time);
                    // commit() writes synchronously on this thread rather than in the background.
                    editor.commit();
                    return;
                }
                return;
            // Cases 16 to 28 only cast the pair and forward it to helpers that live with the
            // target type, so the types the caller supplies must match these casts exactly.
            case 16:
                CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) target, (String) argument);
                return;
            case 17:
                FragmentStrictMode.a((FragmentStrictMode.Policy) target, (Violation) argument);
                return;
            case 18:
                // The Violation is the target and the String is the argument, the reverse of case
                // 17, where the Violation is the argument.
                FragmentStrictMode.b((String) argument, (Violation) target);
                return;
            case 19:
                DispatchQueue.a((DispatchQueue) target, (Runnable) argument);
                return;
            case 20:
                int unusedValue = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 21:
                UnityAdsImplementation.a((IUnityAdsLoadListener) target, (String) argument);
                return;
            case 22:
                // Store the received info, then work out whether the task should show
                ActivityCallbacks callbacks = (ActivityCallbacks) target;
                UpdateManager manager = (UpdateManager) callbacks.delegate;
                AdInfo2 info = (AdInfo2) argument;
                // The info is stored on the manager before any check, so the later reads through
                // manager.updateInfo see this same object.
                manager.updateInfo = info;
                // show starts true and every failed check below sets it to false. A null info, or
                // enabled being false, means no show.
                boolean show = true;
                if ((info == null || !info.enabled.booleanValue()) ? false : true) {
                    // Forced path: the result is shouldUpdate alone.
                    if (manager.isForced()) {
                        show = manager.shouldUpdate(MyApplication.instance);
                    } else {
                        AdInfo2 info2 = manager.updateInfo;
                        // Clicked path: show stays true only if shouldUpdate holds and the stored
                        // retryCount lies outside 0..manager.retryCount. For example, with
                        // manager.retryCount 3, a stored value of 2 hides it, while 5 or -1 keeps
                        // it.
                        if (info2 != null && info2.clicked.booleanValue() ? manager.updateInfo.clicked.booleanValue() : false) {
                            if (manager.shouldUpdate(MyApplication.instance)) {
                                AdInfo2 info3 = manager.updateInfo;
                                if (info3 != null) {
                                    int retry = info3.retryCount;
                                    if (retry >= 0 && retry <= manager.retryCount) {
                                        show = false;
                                    }
                                } else {
                                    show = false;
                                }
                            } else {
                                show = false;
                            }
                        } else {
                            // Otherwise the activity behind weakReference must still exist,
                            // shouldUpdate must hold, and its launch intent must carry both the
                            // action and the category produced by StringCipher.decode. A cleared
                            // reference or a missing intent means no show.
                            Reference ref = manager.weakReference;
                            if (ref == null || ref.get() == null) {
                                show = false;
                            } else {
                                Intent launchIntent = ((Activity) manager.weakReference.get()).getIntent();
                                if (launchIntent == null || !manager.shouldUpdate(MyApplication.instance) || !StringCipher.decode(
                                                new byte[]{},
                                                new byte[]{})
                                        .equals(launchIntent.getAction()) || !launchIntent.hasCategory(StringCipher.decode(
                                        new byte[]{},
                                        new byte[]{}))) {
                                    show = false;
                                }
                            }
                        }
                    }
                } else {
                    show = false;
                }
                // The outcome is not returned but handed on in a new AdShowTask, posted to the
                // TaskScheduler with 0 and the same callbacks object.
                TaskScheduler.getInstance().post(new AdShowTask(0, callbacks, show));
                return;
            case 23:
                Long time2 = (Long) argument;
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) target, time2);
                return;
            case 24:
                d3_2 result = (d3_2) argument;
                b5_2.e((b5_2) target, result);
                return;
            case 25:
                WebView webView = (WebView) argument;
                b8_2.a((b8_2) target, webView);
                return;
            case 26:
                b8_2.c((b8_2) target, (String) argument);
                return;
            case 27:
                c0.a((c0) target, (SensorEventListener) argument);
                return;
            case 28:
                d7_2.c((Context) target, (String) argument);
                return;
            default:
                // Reached for every type outside 0 to 28, so a mistyped type ends up in this cast.
                e0_2.k((e0_2) target, (View) argument);
                return;
        }
    }
}
