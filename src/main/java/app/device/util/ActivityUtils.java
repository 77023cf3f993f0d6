package app.device.util;

import android.app.Activity;
import android.content.Context;

/**
 * Checks before work that needs a live activity or a connection.
 */
public final class ActivityUtils {

    public static boolean isValidActivity(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * True when a network connection is available.
     */
    public static boolean isAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
