package holders;

/**
 * Carries the owner of a callback to the task that works for it: the history screen whose list is
 * cleared (ActionDispatcher kind 3).
 */
public final class CallbackHolder {
    public final Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }
}
