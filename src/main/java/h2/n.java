package h2;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.SdkSettings;

/** One app session: when it started (a) and when its last event happened (b), both in ms. */
public final class n {
    public final long a;
    public long b;

    public n(long startTime, Long lastEventTime) {
        this.a = startTime;
        this.b = lastEventTime == null ? startTime : lastEventTime;
    }

    /** Stores the session's times so a later start can continue it; does nothing before the SDK has a context. */
    public void c() {
        Context context = SdkSettings.applicationContext;
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("app_events_session", Context.MODE_PRIVATE);
        prefs.edit().putLong("session_start_time", a).putLong("session_last_event_time", b).apply();
    }
}
