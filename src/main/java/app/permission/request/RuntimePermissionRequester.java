/*
 * Requests runtime permissions through the host fragment. Below Android 6, which has no runtime
 * prompts, it only posts the result callback. From Android 6 on, it requests the permission names
 * and adds each new name to the shared RequestedPermissions list. onRequestResult accepts only its
 * own request code, removes that code from the shared pending list and starts the delayed
 * permission check.
 */
package app.permission.request;

import dispatch.DispatchRunnable;
import fragment.HostFragment;
import fragment.RequestFragment;
import state.PendingRequests;
import state.RequestedPermissions;
import util.MainHandler;
import util.PermissionUtils;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;

public final class RuntimePermissionRequester extends BasePermissionRequester {

    public RuntimePermissionRequester(RequestFragment host) {
        super(host);
    }

    @Override
    public final void requestPermissions2(Activity activity, ArrayList<IPermission> arrayList, int requestCode) {
        if (!PermissionUtils.isAndroid6()) {
            // Posted for immediate execution under handlerToken, so release can still cancel it.
            DispatchRunnable onRequestResultTask = new DispatchRunnable(this, 15);
            MainHandler.handler.postAtTime(
                    onRequestResultTask, this.handlerToken, SystemClock.uptimeMillis()
            );
            return;
        }

        String[] strings;
        if (arrayList.isEmpty()) {
            strings = new String[0];
        } else {
            strings = new String[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                strings[i] = arrayList.get(i)
                                      .q();
            }
        }

        // A failed request is printed and swallowed; the names are still recorded below.
        try {
            ((HostFragment) host).requestPermissions(strings, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!arrayList.isEmpty()) {
            for (IPermission perm : arrayList) {
                String name = perm.q();
                ArrayList<String> cachedPerms = RequestedPermissions.names;
                boolean alreadyCached = false;
                if (!cachedPerms.isEmpty()) {
                    for (String cached : cachedPerms) {
                        // Names are compared with samePermission rather than equals, so a name
                        // that matches a cached one is not added again.
                        if (PermissionUtils.samePermission(name, cached)) {
                            alreadyCached = true;
                            break;
                        }
                    }
                }
                if (!alreadyCached) {
                    cachedPerms.add(name);
                }
            }
        }
    }

    @Override
    public final void onRequestResult(int requestCode) {
        Bundle bundle = ((HostFragment) host).getArguments();
        // Results for other codes are ignored. Missing arguments count as code 0, which never
        // matches a real request since start rejects codes of 0 or below.
        if (requestCode != ( (bundle == null) ? 0 : bundle.getInt("request_code") )) {
            return;
        }

        ArrayList<Integer> requests = PendingRequests.codes;
        // The shared list is changed under the PendingRequests class lock. Integer.valueOf makes
        // remove act by value; with a plain int, a code of 5 would remove index 5.
        synchronized (PendingRequests.class) {
            PendingRequests.codes.remove(Integer.valueOf(requestCode));
        }
        postPermissionCheck();
    }
}
