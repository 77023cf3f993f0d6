package app.config;

import java.util.ArrayList;

/** The listeners told after fetched configurations are applied (JoystickTask 11). */
public final class ConfigState {
    public final ArrayList<ConfigListener> listeners = new ArrayList<>();
}
