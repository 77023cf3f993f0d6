package h2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Adds up the seconds spent on each screen, by the screen's name. */
public final class h_2 {
    public static final Map<String, Long> secondsByScreen = new ConcurrentHashMap<>();

    private h_2() {
    }

    public static void b(long seconds, String screenName) {
        if (screenName != null) {
            secondsByScreen.merge(screenName, seconds, Long::sum);
        }
    }
}
