package jobs;

import android.content.Context;

import app.callbacks2.JoystickActionRunner;
import app.prefs.PrefsUtil;
import app.rx.core.DbTask;
import app.rx.operators.SafeObserver;

/**
 * Background step after the joystick has started (JoystickActionRunner kind 2 passes kind 3): one
 * joystick trial is used, so the stored "joystick trial time" (3 when unset) goes down by one. It
 * emits nothing.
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
        if (kind == 3) {
            Context context = ((JoystickActionRunner) target).activity.activity;
            PrefsUtil.putInt(context, PrefsUtil.getInt(context, 3, "joystick trial time") - 1, "joystick trial time");
        }
    }
}
