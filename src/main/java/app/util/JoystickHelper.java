package app.util;

import app.mocklocation.MockLocationHelper;

/**
 * Clean-up once the joystick service has stopped.
 */
public final class JoystickHelper {

    /**
     * Takes the test providers away, so the device reports its real position again.
     */
    public static void onServiceStopped() {
        MockLocationHelper.getInstance().removeTestProviders();
    }
}
