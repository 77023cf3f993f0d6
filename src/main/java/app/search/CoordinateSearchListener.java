package app.search;

import android.app.Activity;

/**
 * Carries the search screen that receives the point picked in the coordinate dialog.
 */
public final class CoordinateSearchListener {
    public final Activity activity;

    public CoordinateSearchListener(Activity activity) {
        this.activity = activity;
    }
}
