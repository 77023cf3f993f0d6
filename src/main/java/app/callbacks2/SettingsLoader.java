/*
 * Reads joystick preferences for the subscribing observer. Mode 0 emits the stored joystick trial
 * time as an Integer. Any other mode picks the map style, stores it on the activity and emits
 * nothing.
 */
package app.callbacks2;

import app.rx.core.DbTask;
import app.map.MapFlags;
import app.prefs.PrefsUtil;
import app.rx.operators.SafeObserver;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class SettingsLoader implements DbTask {

    public final int mode;
    public final JoystickActivity activity;

    public SettingsLoader(JoystickActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void subscribe(SafeObserver observer) {
        final JoystickActivity activity = this.activity;
        switch (mode) {
            case 0               :
                int time = PrefsUtil.getInt(activity.activity, 3, "joystick trial time");
                observer.emitNext(Integer.valueOf(time));
                break;
            default              :
                int[] ids = MapFlags.createStyles(4);
                // The stored "pref map style" value is used as an index, so it must lie within the
                // array returned by createStyles(4).
                activity.mapStyle = ids[PrefsUtil.getInt(activity.activity, 0, "pref map style")];
        }

    }

}
