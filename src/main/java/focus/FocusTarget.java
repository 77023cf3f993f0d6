package focus;

import android.view.View;

/** The view that should take focus and the soft keyboard. */
public final class FocusTarget {
    public final View view;

    public FocusTarget(View view) {
        this.view = view;
    }
}
