/*
 * Wraps two forms added in Android 13 (API 33): the type-checked Bundle list getter and the
 * ResolveInfoFlags object, so callers must run on API 33 or later.
 */
package compat;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Calls that changed form in Android 13 (API 33).
 */
public final class ApiCompat {

    public static List<IPermission> getPermissionList(Bundle arguments) {
        return arguments.getParcelableArrayList("request_permissions", IPermission.class);
    }

    public static PackageManager.ResolveInfoFlags defaultOnlyFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }
}
