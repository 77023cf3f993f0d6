package util;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared handler of the main thread.
 */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
