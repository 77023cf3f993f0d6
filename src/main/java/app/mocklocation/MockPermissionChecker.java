package app.mocklocation;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Checks that this app is the mock-location app chosen in the developer options.
 */
public final class MockPermissionChecker {

    public static boolean isGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        try {
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * The choice can only be made by the user, in the developer options.
     */
    public static void requestGrant(Context context) {
        MockLocationHelper.openDeveloperSettings(context);
    }
}
