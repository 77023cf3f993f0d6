package tracking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.display.AppOpenManager;
import bridge.AdBridge;

/**
 * The screen the banner slots are on and the windows over it: the current activity is the one the
 * app-open manager's lifecycle callback last saw started or resumed; the windows are read from
 * the platform's window list (WindowManagerGlobal), keeping those that belong to the activity.
 */
public final class ActivityTracker {
    public static final AdBridge bridge = new AdBridge();

    private ActivityTracker() {
    }

    public static Activity getCurrentActivity() {
        Reference ref = AppOpenManager.INSTANCE.currentActivity;
        return ref == null ? null : (Activity) ref.get();
    }

    /** The root views of the activity's windows (its own and the dialogs or popups over it). */
    public static ArrayList<View> getOverlayViews(Activity activity) {
        return new ArrayList<>(getWindowMap(activity).values());
    }

    /** Each of the activity's windows by its layout parameters. */
    public static HashMap<WindowManager.LayoutParams, View> getWindowMap(Activity activity) {
        HashMap<WindowManager.LayoutParams, View> windows = new HashMap<>();
        if (activity == null) {
            return windows;
        }
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field viewsField = global.getDeclaredField("mViews");
            Field paramsField = global.getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            synchronized (getLock(global, instance)) {
                List<View> views = (List<View>) viewsField.get(instance);
                List<WindowManager.LayoutParams> params = (List<WindowManager.LayoutParams>) paramsField.get(instance);
                for (int i = 0; i < views.size() && i < params.size(); i++) {
                    View view = views.get(i);
                    if (view != null && activityOf(view.getContext()) == activity) {
                        windows.put(params.get(i), view);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return windows;
    }

    private static Object getLock(Class<?> global, Object instance) {
        try {
            Field lockField = global.getDeclaredField("mLock");
            lockField.setAccessible(true);
            return lockField.get(instance);
        } catch (Exception e) {
            return instance;
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
