package focus;

import android.app.Activity;

/** The screen whose input method shows the keyboard for a {@link FocusTarget}. */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
