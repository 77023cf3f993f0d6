/*
 * A callback told whether a state is now enabled.
 */
package app.state;

public interface StateListener {
    void onStateChanged(boolean enabled);
}
