package app.config;

/** Told once fetched configurations were applied (JoystickTask 11). */
public interface ConfigListener {
    void notifyChanged();
}
