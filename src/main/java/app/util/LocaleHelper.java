package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The app's display name, as the bundled SDK code labels its events with it. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The label from the manifest, or the package name when the label is missing; "" without a context. */
    public static String format(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label != null ? label.toString() : context.getPackageName();
    }
}
