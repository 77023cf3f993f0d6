/*
 * Reads display measures through the system Resources, not an app context.
 */
package app.util;

import android.content.res.Resources;

/**
 * Screen sizes in pixels, from the system display metrics.
 */
public final class ScreenUtils {

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive values: 10 dp at density 2.625 is 26.25,
        // plus 0.5 is 26.75, cast to 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
