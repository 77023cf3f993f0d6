package app.permission;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

import sync.SyncJob;
import util.MainHandler;

/**
 * Asks for the groups of one permission request one after another (PermissionDownloadTask mode 0
 * walks the groups); start() runs once the last group is done (DispatchRunnable kind 16).
 */
public abstract class PermissionRequester implements SyncJob {
    public static final int REQUEST_CODE = 1025;

    /**
     * Asks for the permissions of one group that are not granted yet: runtime permissions through
     * the system dialog, the others on their first settings screen. Then the walk goes on with next.
     */
    public static void requestGroup(Activity activity, List group, Object callback, Object host, Runnable next) {
        ArrayList<String> runtime = new ArrayList<>();
        for (Object item : group) {
            IPermission permission = (IPermission) item;
            if (permission.s(activity)) {
                continue;
            }
            if (permission.k() == 1) {
                runtime.add(permission.q());
            } else {
                List<Intent> screens = permission.v(activity);
                if (screens != null && !screens.isEmpty()) {
                    activity.startActivity(screens.get(0));
                }
            }
        }
        if (!runtime.isEmpty()) {
            ActivityCompat.requestPermissions(activity, runtime.toArray(new String[0]), REQUEST_CODE);
        }
        MainHandler.handler.post(next);
    }
}
