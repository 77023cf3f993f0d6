package tasks;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An intent being handled, with the completion source that is set once it has been processed.
 */
public final class IntentTask {
    public final Intent intent;
    public final TaskCompletionSource completionSource = new TaskCompletionSource();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
