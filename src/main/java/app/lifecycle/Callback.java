/*
 * AppConfig.registerCallback calls these at once when its state is 1 (onStarted) or past it
 * (onReady).
 */
package app.lifecycle;

public interface Callback {
    void onReady();

    void onStarted();
}
