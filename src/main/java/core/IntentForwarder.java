package core;

import android.content.Intent;

/**
 * Passes an intent on once the task it waited for has completed.
 */
public interface IntentForwarder {
    void forward(Intent intent);
}
