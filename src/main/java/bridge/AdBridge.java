package bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;

/**
 * Hangs a banner slot's draw listener on the screen's window, under the slot's tag, so the banner
 * managers hear of every redraw (an overlay or the keyboard may now cover the slot).
 */
public final class AdBridge {
    private final HashMap<String, ViewTreeObserver.OnDrawListener> listeners = new HashMap<>();

    public synchronized void attach(Activity activity, String tag, ViewTreeObserver.OnDrawListener listener) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        detach(activity, tag);
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(listener);
        listeners.put(tag, listener);
    }

    public synchronized void detach(Activity activity, String tag) {
        ViewTreeObserver.OnDrawListener listener = listeners.remove(tag);
        if (listener != null && activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(listener);
        }
    }
}
