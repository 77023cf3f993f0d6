package ads.model;

import android.view.ViewGroup;

/** Lays a container out again after a child was brought to the front (JoystickTask 4 and 18). */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static void apply(ViewGroup parent) {
        parent.requestLayout();
        parent.invalidate();
    }
}
