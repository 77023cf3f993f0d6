// Stand-in for XXPermissions' IPermission (obfuscated names as called): one permission the request fragments ask for.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import java.util.List;

public interface IPermission extends Parcelable {
    /** The permission name, e.g. android.permission.ACCESS_FINE_LOCATION. */
    String q();

    /** How it is requested: 1 through the runtime-permission dialog, 2 through a settings screen. */
    int k();

    /** The lowest Android SDK level that has this permission. */
    int m();

    /** Older permissions this one replaces (granted along with it), or null. */
    List<IPermission> w();

    /** Whether it is a background permission that needs one of u() granted first. */
    boolean r(Context context);

    /** The foreground permissions a background permission depends on, or null. */
    List<IPermission> u();

    /** Whether it is granted. */
    boolean s(Context context);

    /** Milliseconds to wait before requesting it, or 0. */
    int o(Context context);

    /** Milliseconds to wait before checking the result, or 0. */
    int t(Context context);

    /** The settings screens where it can be granted, best first. */
    List<Intent> v(Context context);
}
