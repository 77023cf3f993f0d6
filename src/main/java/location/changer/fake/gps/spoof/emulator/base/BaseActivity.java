package location.changer.fake.gps.spoof.emulator.base;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import permission.PermissionCallback;

/**
 * Base of the app's screens: the self-reference the handlers use as Context, a toast, the
 * destroyed check, running a task on the main thread, asking for location permission and the
 * last-known location.
 */
public class BaseActivity extends AppCompatActivity {
    /** This screen, as the Context the handlers pass on. */
    public BaseActivity activity = this;

    /** Waits for the answer to a location permission request under permissionRequestCode. */
    private PermissionCallback permissionListener;

    private int permissionRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    public void runTask(Runnable task) {
        runOnUiThread(task);
    }

    /** Runs the listener's onGranted once location permission is held, else asks for it first. */
    public void requestLocationPermission(PermissionCallback listener, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            listener.onGranted();
            return;
        }
        permissionListener = listener;
        permissionRequestCode = requestCode;
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback listener = permissionListener;
        if (requestCode != permissionRequestCode || listener == null) {
            return;
        }
        permissionListener = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onGranted();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
            // Denied for good: the listener shows the way to the settings.
            listener.onPermanentlyDenied();
        } else {
            listener.onDenied();
        }
    }

    /** The newest last-known fix of the system providers, or null. */
    public Location getLastKnownLocation(boolean gpsOnly) {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        String[] providers = gpsOnly ? new String[]{LocationManager.GPS_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        for (String provider : providers) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // provider missing or no permission
            }
        }
        return best;
    }
}
