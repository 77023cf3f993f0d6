/*
 * Shared flow for one permission request hosted in a fragment, which supplies the request code and
 * the permission list through its arguments. startPermissionRequest checks readiness, the request
 * state and the activity, then hands the list to the subclass's requestPermissions2. Subclasses
 * call postPermissionCheck when a result comes back; it schedules a DispatchRunnable on the main
 * handler after the longest delay any permission asks for. Every posted callback carries
 * handlerToken, so release can drop them all at once. cancelPendingAndFinish runs any stored
 * pending task, marks the requester done and removes the fragment.
 */
package app.permission.request;

import app.config.AdHelper;

import app.ads.response.AdResponse;

import dispatch.DispatchRunnable;

import compat.ApiCompat;
import fragment.HostFragment;
import fragment.RequestFragment;
import state.ActivityStates;
import util.MainHandler;
import util.PermissionUtils;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePermissionRequester {

    public final Object host;
    /**
     * Tags every callback this requester posts; release removes everything posted under it.
     */
    public final Object handlerToken = new Object();
    public boolean isReady = false;

    public BasePermissionRequester(RequestFragment host) {
        this.host = host;
    }

    /**
     * Set by the first start, so repeated calls never issue the request twice.
     */
    public boolean isRequesting = false;

    /**
     * Once true, release no longer restores activity state.
     */
    public boolean isDone = false;

    public AdHelper pendingTask = null;

    public final void cancelPendingAndFinish() {
        // Acts only while the fragment is attached and not being removed, and the activity is
        // alive. Otherwise the pending task is left unrun.
        if (((HostFragment) host).isAdded() && !((HostFragment) host).isRemoving()) {
            boolean isDestroy = (PermissionUtils.isActivityDestroyed(((HostFragment) host).getActivity()));
            if (isDestroy) return;

            // The field is cleared before the task runs, so the task fires at most once.
            AdHelper taskToFire = pendingTask;
            pendingTask = null;
            if (taskToFire != null) {
                ((AdResponse) taskToFire.response).getClass();
                ((Runnable) taskToFire.task).run();
            }

            isDone = true;
            ((RequestFragment) host).removeSelf();
        }
    }

    public final void postPermissionCheck() {
        Activity activity = ((HostFragment) host).getActivity();
        boolean isDestroy = (PermissionUtils.isActivityDestroyed(activity));
        if (isDestroy) return;
        DispatchRunnable delaySettingsTask = new DispatchRunnable(this, 14);
        Bundle args = ((HostFragment) host).getArguments();
        // On Android 13 the list is read through ApiCompat; earlier versions read the
        // "request_permissions" parcelable list.
        List<IPermission> arguments = (args == null) ? null : (PermissionUtils.isAndroid13() ?
        ApiCompat.getPermissionList(
                args) :
                args.getParcelableArrayList("request_permissions"));
        int delayMillis = 0;
        if (arguments != null) {
            // Zero entries are skipped and the largest delay wins. For example, delays of 0, 300
            // and 150 give 300 ms.
            for (IPermission permission : arguments) {
                int delayMillisItem = permission.t(activity);
                if (delayMillisItem == 0) {
                    continue;
                }
                delayMillis = Math.max(delayMillis, delayMillisItem);
            }
        }
        long delay = delayMillis < 0 ? 0L : delayMillis;
        // Posting under handlerToken lets release cancel the check if the requester goes away
        // first.
        MainHandler.handler.postAtTime(
                delaySettingsTask, handlerToken, SystemClock.uptimeMillis() + delay
        );
    }

    public abstract void requestPermissions2(Activity activity, ArrayList<IPermission> arrayList, int i);

    public void onRequestResult(int requestCode) {
    }

    public void onSettingsReturned(int requestCode) {
    }

    public final void release() {
        MainHandler.handler.removeCallbacksAndMessages(handlerToken);
        AdHelper pendingTask = this.pendingTask;
        if (pendingTask != null) {
            ((AdResponse) pendingTask.response).getClass();
            this.pendingTask = null;
        }
        // Pending callbacks and the pending task are always dropped; the activity state is
        // restored only when the request never finished.
        if (isDone) return;
        Activity activity = ((HostFragment) host).getActivity();
        if (PermissionUtils.isActivityDestroyed(activity)) return;
        ActivityStates.restore(activity);
    }

    public final void startPermissionRequest() {
        // If the requester is not ready, the fragment removes itself without requesting anything.
        if (!isReady) {
            ((RequestFragment) host).removeSelf();
            return;
        }

        if (isRequesting) return;
        isRequesting = true;

        Activity activity = ((HostFragment) host).getActivity();
        boolean isDestroy = (PermissionUtils.isActivityDestroyed(activity));
        if (isDestroy) return;

        Bundle bundle = ((HostFragment) host).getArguments();
        int requestCode = (bundle == null) ? 0 : bundle.getInt("request_code");
        // A missing or non-positive code aborts after isRequesting is already set, so this
        // requester will not try again.
        if (requestCode <= 0) return;

        Bundle args = ((HostFragment) host).getArguments();
        List<IPermission> permissionList = (args == null) ? null : (PermissionUtils.isAndroid13() ?
        ApiCompat.getPermissionList(
                args) :
                args.getParcelableArrayList("request_permissions"));
        // With no permissions, nothing is requested and the pending task is not touched.
        if (permissionList != null && !permissionList.isEmpty()) {
            requestPermissions2(
                    activity, (ArrayList) permissionList, requestCode
            );

            AdHelper task = pendingTask;
            if (task == null) return;
            ((AdResponse) task.response).getClass();
        }
    }
}
