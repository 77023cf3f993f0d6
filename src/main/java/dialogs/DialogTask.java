package dialogs;

/**
 * Carries the owner of a dialog to the task that closes it (DispatchRunnable kind 12).
 */
public final class DialogTask {
    public final Object owner;

    public DialogTask(Object owner) {
        this.owner = owner;
    }
}
