package app.callbacks2;

import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/**
 * A move of the joystick screen's marker to position (TaggedCallback kind 4 runs it).
 */
public final class JoystickMoveTask {
    public final JoystickActivity activity;
    public final LatLng position;

    public JoystickMoveTask(JoystickActivity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }
}
