package b2;

import java.util.ArrayList;
import java.util.List;

import app.config.SdkSettings;
import appevents.RemoteEventSender;

/** App events waiting to be sent; e() sends all of them at once, for the given reason. */
public final class i_2 {
    public static final List<AppEvent> pending = new ArrayList<>();

    private i_2() {
    }

    public static void e(int reason) {
        List<AppEvent> events;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            events = new ArrayList<>(pending);
            pending.clear();
        }
        RemoteEventSender.sendAppEvent(2, SdkSettings.applicationId, events);
    }
}
