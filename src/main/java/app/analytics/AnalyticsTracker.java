package app.analytics;

import java.util.HashMap;

import ads.base.SchedulerConfigProvider;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * The screens' analytics calls: each event goes to Firebase Analytics through
 * SchedulerConfigProvider.logEvent and AnalyticsHelper.logEvent, with the application context.
 */
public final class AnalyticsTracker {

    /** The parameter that carries an event's value. */
    public static final String PARAM_VALUE = "value";

    private AnalyticsTracker() {
    }

    public static void logEvent(String eventName) {
        SchedulerConfigProvider.logEvent(MyApplication.appContext, eventName, new HashMap<>());
    }

    public static void logEvent(String eventName, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_VALUE, value);
        SchedulerConfigProvider.logEvent(MyApplication.appContext, eventName, params);
    }
}
