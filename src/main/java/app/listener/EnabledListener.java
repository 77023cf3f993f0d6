/*
 * Receives one boolean whenever an enabled state is switched on or off.
 */
package app.listener;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
