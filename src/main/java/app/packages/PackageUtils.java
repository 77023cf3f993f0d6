/*
 * Checks whether an app is installed by asking the package manager for its info; a
 * NameNotFoundException from that lookup counts as not installed.
 */
package app.packages;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {

    /**
     * True when an app with this package name is installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        // A null context or a null or empty name gives false without a lookup.
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
