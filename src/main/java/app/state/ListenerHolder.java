package app.state;

import app.common.StateHolder;

/**
 * Owner of a StateHolder whose flag is set through JoystickTask2 (TYPE_SET_STATE).
 */
public final class ListenerHolder {
    public final StateHolder state = new StateHolder();
}
