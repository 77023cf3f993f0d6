package p2;

import android.content.Context;

/**
 * Tells whether an installed package may receive app events. A package passes only when it is
 * signed with a trusted key; this build trusts no key, so no package passes.
 */
public final class PackageValidator {
    private PackageValidator() {
    }

    public static boolean isValid(Context context, String packageName) {
        return false;
    }
}
