package state;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * A permission request keeps the activity's orientation fixed; restore frees it again.
 */
public final class ActivityStates {

    public static void restore(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
