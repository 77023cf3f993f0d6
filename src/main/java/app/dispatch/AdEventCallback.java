package app.dispatch;

/**
 * A receiver of a bundled ad SDK's events; TaskRunnable (kind 0) and CallbackTask (kind 0) post
 * them to it on another thread.
 */
public interface AdEventCallback {
    void onEvent(String name, String value);

    void onMessage(String message);

    static void handleEvent(AdEventCallback callback, String name, String value) {
        callback.onEvent(name, value);
    }

    static void handleMessage(AdEventCallback callback, String message) {
        callback.onMessage(message);
    }
}
