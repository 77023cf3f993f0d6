package app.callbacks2;

import app.rx.helpers.DisposableHelper;
import app.rx.operators.TimeoutObserver;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import app.config.SdkSettings;
import app.util.SdkInitializer;
import p2.AppSettings;
import p2.FetchedAppSettingsManager;
import app.callbacks.AdShowBase;

/**
 * Mode 0 starts the retain countdown, mode 1 is a timeout check, and mode 2 (the String
 * constructor) records a timed event.
 */
public final class TimedTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final long timestamp;

    /**
     * This constructor always picks mode 2. The target is later cast back to String.
     */
    public TimedTaskRunnable(long timestamp, String target) {
        this.mode = 2;
        this.timestamp = timestamp;
        this.target = target;
    }

    public TimedTaskRunnable(Object target, long timestamp, int mode) {
        this.mode = mode;
        this.target = target;
        this.timestamp = timestamp;
    }

    /**
     * Runs when the delay scheduled in mode 2 has passed (ModeRunnable kind 23): with still no
     * screen in front the session ends, and the next event starts a new one.
     */
    public final void onInactivityTimeout() {
        if (h2.c.d.get() <= 0) {
            h2.c.e = null;
        }
        synchronized (h2.c.c) {
            h2.c.b = null;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdShowBase multiCallbackHandler = (AdShowBase) this.target;
                long remaining = this.timestamp;
                // 30 minutes when no remaining time is given
                long duration = 1800000;
                // A remaining time of 0 means none was given, so the 30-minute default applies.
                if (remaining != 0) {
                    duration = remaining;
                }
                ((SubscriptionActivity) multiCallbackHandler.target).countDownTimer = new RetainCountdownTimer(this, duration);
                ((SubscriptionActivity) ((AdShowBase) this.target).target).countDownTimer.start();
                return;
            case 1:
                // Acts only if timestamp still equals index, so a timeout scheduled before a newer one
                // is ignored.
                if (this.timestamp == ((TimeoutObserver) this.target).index) {
                    TimeoutObserver timeoutObserver = (TimeoutObserver) this.target;
                    timeoutObserver.done = true;
                    timeoutObserver.upstream.dispose();
                    // done is set and upstream disposed before the TimeoutException reaches downstream.
                    DisposableHelper.dispose((TimeoutObserver) this.target);
                    ((TimeoutObserver) this.target).downstream.onError(new TimeoutException());
                    ((TimeoutObserver) this.target).worker.dispose();
                    return;
                }
                return;
            default:
                // Returns early when this runnable is in CrashReporter.disabledObjects.
                if (app.crash.CrashReporter.disabledObjects.contains(this)) {
                    return;
                }
                try {
                    long eventTime = this.timestamp;
                    // e is created on first use, then its b is overwritten with the event time on
                    // every run.
                    if (h2.c.e == null) {
                        h2.c.e = new h2.n(eventTime, null);
                    }
                    h2.c.e.b = eventTime;
                    // Schedules only when d is 0 or below. The delay is the session timeout in seconds, or 60
                    // when settings is null.
                    if (h2.c.d.get() <= 0) {
                        Runnable modeRunnable = this::onInactivityTimeout;
                        synchronized (h2.c.c) {
                            ScheduledExecutorService scheduledExecutorService = h2.c.a;
                            HashSet hashSet = SdkSettings.loggingBehaviors;
                            SdkInitializer.ensureInitialized();
                            AppSettings settings = FetchedAppSettingsManager.queryAppSettings(SdkSettings.applicationId, false);
                            h2.c.b = scheduledExecutorService.schedule(modeRunnable, settings == null ? 60 : settings.sessionTimeoutSeconds, TimeUnit.SECONDS);
                        }
                    }
                    long previousTime = h2.c.h;
                    // Elapsed whole seconds since h2.c.h, or 0 when none is set. For example,
                    // 12500 ms gives 12.
                    h2.h_2.b(previousTime > 0 ? (eventTime - previousTime) / 1000 : 0L, (String) this.target);
                    h2.c.e.c();
                    return;
                } catch (Throwable th) {
                    app.crash.CrashReporter.handleThrowable(this, th);
                    return;
                }
        }
    }
}
