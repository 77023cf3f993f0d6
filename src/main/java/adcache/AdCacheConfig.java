package adcache;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import app.lifecycle.AppConfig;
import app.lifecycle.Callback;
import app.rx.Action;

/**
 * Two small callbacks, picked by kind: 4 takes the error of the joystick page's favorite lookup (no
 * favorite near the point: there is nothing to remove, so it is dropped); 20 takes the end of the
 * remote-config fetch started by AppConfig.fetchRemoteConfig, marks the settings fetched (1) or failed
 * (2) and runs the callbacks that waited for them.
 */
public final class AdCacheConfig implements OnCompleteListener, Action {
    public final int kind;

    public AdCacheConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public void onComplete(Task task) {
        ArrayList<Callback> waiting;
        int state;
        synchronized (AppConfig.class) {
            state = task.isSuccessful() ? 1 : 2;
            AppConfig.state = state;
            waiting = new ArrayList<>(AppConfig.pendingCallbacks);
            AppConfig.pendingCallbacks.clear();
        }
        for (Callback callback : waiting) {
            if (state == 1) {
                callback.onStarted();
            } else {
                callback.onReady();
            }
        }
    }
}
