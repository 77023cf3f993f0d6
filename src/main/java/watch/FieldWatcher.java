package watch;

import android.view.View;

/** Watches a text field of the screen (JoystickTask 13 hands it each EditText). */
public interface FieldWatcher {
    void watch(View view);
}
