package app.common;

/**
 * An enabled flag and the listener told when it changes.
 */
public final class StateHolder {
    public boolean enabled;
    public Object listener;
}
