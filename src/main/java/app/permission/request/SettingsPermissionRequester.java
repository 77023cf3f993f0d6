/*
 * Opens a system settings screen through the host fragment for permissions that need one. It first
 * filters the permission list and picks one intent list: the single remaining permission's own, a
 * shared list when all remaining permissions give equal intents, or the default settings intents
 * otherwise. It then drops intents no activity can handle and tries each in turn until one starts.
 * retryCount counts failed launches that moved on to another intent. onSettingsReturned consumes
 * one count per matching return before it clears the pending code and schedules the permission
 * check.
 */
package app.permission.request;

import compat.ApiCompat;
import fragment.HostFragment;
import fragment.RequestFragment;
import state.PendingRequests;
import util.PermissionUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.intent.ActivityLauncher;

public final class SettingsPermissionRequester
        extends BasePermissionRequester {

    /**
     * Each failed launch that moved on to another intent adds one. Each count makes one later
     * matching return be ignored.
     */
    public int retryCount = 0;

    public SettingsPermissionRequester(RequestFragment host) {
        super(host);
    }

    @Override
    public final void requestPermissions2(Activity activity, ArrayList<IPermission> arrayList, int requestCode) {
        List<Intent> settingIntentList;
        if (arrayList.isEmpty()) {
            settingIntentList = PermissionUtils.getDefaultSettingsIntents(
                    activity
            );
        } else {
            // Removals go to a copy so the original list can be iterated safely.
            ArrayList<IPermission> permissionListClone = new ArrayList<>(arrayList);
            for (IPermission permission : arrayList) {
                // Permissions whose m() exceeds the device's SDK_INT are dropped.
                if (permission.m() > Build.VERSION.SDK_INT) {
                    permissionListClone.remove(permission);
                } else {
                    List<IPermission> permissionList = permission.w();
                    if (permissionList != null && !permissionList.isEmpty()) {
                        // The w() entries are removed from the copy when this permission's k() is
                        // 2, or when any entry's k() is 2.
                        if (permission.k() == 2) {
                            permissionListClone.removeAll(permissionList);
                        } else {
                            boolean isSuper = false;
                            if (!permissionList.isEmpty()) {
                                for (IPermission item : permissionList) {
                                    if (item.k() == 2) {
                                        isSuper = true;
                                        break;
                                    }
                                }
                            }
                            if (isSuper) {
                                permissionListClone.removeAll(permissionList);
                            }
                        }
                    }
                }
            }
            // An empty filtered list falls back to the default settings intents.
            if (permissionListClone.isEmpty()) {
                settingIntentList = PermissionUtils.getDefaultSettingsIntents(
                        activity
                );
            } else if (permissionListClone.size() == 1) {
                settingIntentList = permissionListClone.get(0)
                                                       .v(activity);
            } else {
                // Each permission's v() intents are compared with the previous one's, first by
                // count and then position by position with filterEquals. For example, two
                // permissions that each give the same single intent share it, while counts of 1
                // and 2 fall back to the defaults.
                List<Intent> lastIntentList = permissionListClone.get(
                                                                         0)
                                                                 .v(
                                                                         activity);
                boolean allEqual = true;
                for (int i = 1; i < permissionListClone.size(); i++) {
                    List<Intent> intentList = permissionListClone.get(
                                                                         i)
                                                                 .v(
                                                                         activity);
                    if (intentList.size() != lastIntentList.size()) {
                        allEqual = false;
                        break;
                    } else {
                        boolean intentAllEqual = true;
                        for (int j = 0; j < intentList.size(); j++) {
                            if (!intentList.get(j)
                                           .filterEquals(lastIntentList.get(j))) {
                                intentAllEqual = false;
                                break;
                            }
                        }
                        if (!intentAllEqual) {
                            allEqual = false;
                            break;
                        }
                    }
                    lastIntentList = intentList;
                }
                if (allEqual) {
                    settingIntentList = lastIntentList;
                } else {
                    settingIntentList = PermissionUtils.getDefaultSettingsIntents(
                            activity
                    );
                }
            }
        }

        // Null intents, a missing package manager, and intents that resolve to no activity all
        // remove the entry. The query flags depend on the API level.
        Iterator<Intent> effectiveIterator = settingIntentList.iterator();
        while (effectiveIterator.hasNext()) {
            Intent intent = effectiveIterator.next();
            boolean isEffective;
            if (intent == null) {
                isEffective = false;
            } else {
                PackageManager packageManager = activity.getPackageManager();
                if (packageManager == null) {
                    isEffective = false;
                } else {
                    if (PermissionUtils.isAndroid13()) {
                        isEffective = !packageManager.queryIntentActivities(
                                                             intent, ApiCompat.defaultOnlyFlags())
                                                     .isEmpty();
                    } else {
                        isEffective = !packageManager.queryIntentActivities(
                                                             intent, 65536)
                                                     .isEmpty();
                    }
                }
            }
            if (!isEffective) {
                effectiveIterator.remove();
            }
        }
        // If nothing resolves, the fallback intent guarantees at least one launch attempt.
        if (settingIntentList.isEmpty()) {
            settingIntentList.add(PermissionUtils.getFallbackSettingsIntent());
        }

        // The first successful launch ends the loop. Only failures followed by another intent
        // increase retryCount: with three intents where the first two fail and the third starts,
        // it becomes 2.
        Iterator<Intent> intentIterator = settingIntentList.iterator();
        while (intentIterator.hasNext()) {
            Intent intent = intentIterator.next();
            try {
                ((ActivityLauncher) host).startActivityForResult(
                        intent, requestCode);
                break;
            } catch (Exception e) {
                e.printStackTrace();
                if (intentIterator.hasNext()) {
                    retryCount++;
                }
            }
        }
    }

    @Override
    public final void onSettingsReturned(int requestCode) {
        Bundle bundle = ((HostFragment) host).getArguments();
        if (requestCode != ( (bundle == null) ? 0 : bundle.getInt(
                "request_code") )) return;

        // While retries are counted, each matching return only decrements the count. With a count
        // of 2, the third return is the one that proceeds.
        if (retryCount > 0) {
            retryCount--;
            return;
        }

        ArrayList<Integer> numList = PendingRequests.codes;
        synchronized (PendingRequests.class) {
            PendingRequests.codes.remove(Integer.valueOf(requestCode));
        }

        postPermissionCheck();
    }
}
