package compat;

import android.os.Build;
import android.os.Bundle;

/**
 * Helper class for accessing features in {@link Bundle}.
 */
public abstract class BundleCompat {

    /**
     * Flag that makes a {@link android.app.PendingIntent} mutable when the platform codename is "S";
     * 0 otherwise.
     */
    public static final int MUTABLE_FLAG = "S".equals(Build.VERSION.CODENAME) ? (1 << 25) : 0;

    /**
     * Sets this class's {@link ClassLoader} on the given bundle, if it is not null.
     *
     * @param bundle the bundle that will set the classloader.
     */
    public static void applyClassLoader(Bundle bundle) {
        // A null bundle is ignored, so callers need no null check of their own.
        if (bundle == null) {
            return;
        }
        // Unparcelling uses this loader, so classes loaded with this one can be read back from the
        // bundle.
        ClassLoader classLoader = BundleCompat.class.getClassLoader();
        bundle.setClassLoader(classLoader);
    }
}
