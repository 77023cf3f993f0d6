package permission;

/**
 * Outcome of a location-permission request. onPermanentlyDenied: denied for good, so only the
 * app's settings page can grant it.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onPermanentlyDenied();
}
