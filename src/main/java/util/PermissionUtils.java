/*
 * Small static checks and intents for permission requests: the activity's state, the Android
 * version, permission name comparison, the settings pages to open, and whether a group needs no
 * request.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the permission requests.
 */
public final class PermissionUtils {

    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as destroyed too, so callers can pass one that may already be
        // gone.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isAndroid6() {
        // API levels 23 and 33 are Android 6.0 and Android 13.
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static boolean samePermission(String first, String second) {
        // Compared ignoring case; a null first or second name gives false.
        return first != null && first.equalsIgnoreCase(second);
    }

    /**
     * The app's details page, where every permission can be granted.
     */
    public static List<Intent> getDefaultSettingsIntents(Context context) {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
        return intents;
    }

    public static Intent getFallbackSettingsIntent() {
        return new Intent(Settings.ACTION_SETTINGS);
    }

    /**
     * True when every permission of the group is granted already, so it needs no request.
     */
    public static boolean shouldSkip(Activity activity, List group) {
        for (Object permission : group) {
            // Stops at the first member whose s(activity) is false; an empty group gives true.
            if (!((IPermission) permission).s(activity)) {
                return false;
            }
        }
        return true;
    }
}
