package drawing;

import java.util.HashMap;

/** The draw listeners JoystickTask 16 hangs on screens' windows, by activity class. */
public final class AdBridge {
    public final HashMap<Class, DrawListener> listeners = new HashMap<>();
}
