package jobs;

import app.rx.core.DbTask;
import app.rx.operators.SafeObserver;

/**
 * Background step after the joystick has started (JoystickActionRunner kind 2 passes kind 3). The
 * code shows no work for it beyond running on the background scheduler; it emits nothing.
 */
public final class StateCallback implements DbTask {
    public final int kind;
    public final Object target;

    public StateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
    }
}
