package app.callbacks2;

/**
 * Carries the pending move to TaggedCallback kind 4.
 */
public final class JoystickMoveListener {
    public final JoystickMoveTask moveTask;

    public JoystickMoveListener(JoystickMoveTask moveTask) {
        this.moveTask = moveTask;
    }
}
