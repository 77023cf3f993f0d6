package app.mocklocation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import location.changer.fake.gps.spoof.emulator.activity.DeveloperGuideDialogActivity;

/**
 * Feeds the mocked position to the system through Android's test location providers. Adding a
 * test provider throws SecurityException unless this app is the selected mock-location app.
 */
public final class MockLocationHelper {
    public static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static MockLocationHelper instance;
    public LocationManager locationManager;

    public static synchronized MockLocationHelper getInstance() {
        if (instance == null) {
            instance = new MockLocationHelper();
        }
        return instance;
    }

    public final void init(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Adds and enables the test providers. Returns false when the system refuses them, that is
     * when this app is not the selected mock-location app.
     */
    public static boolean enableTestProviders(Context context) {
        MockLocationHelper helper = getInstance();
        if (helper.locationManager == null) {
            helper.init(context);
        }
        LocationManager manager = helper.locationManager;
        // The system refuses the test providers to any app but the selected mock-location app.
        if (manager == null || !MockPermissionChecker.isGranted(context)) {
            return false;
        }
        try {
            for (String provider : PROVIDERS) {
                int accuracy = LocationManager.GPS_PROVIDER.equals(provider) ? ProviderProperties.ACCURACY_FINE : ProviderProperties.ACCURACY_COARSE;
                try {
                    if (Build.VERSION.SDK_INT >= 31) {
                        manager.addTestProvider(provider, new ProviderProperties.Builder().setAccuracy(accuracy).setPowerUsage(ProviderProperties.POWER_USAGE_LOW).build());
                    } else {
                        manager.addTestProvider(provider, false, false, false, false, true, true, true, ProviderProperties.POWER_USAGE_LOW, accuracy);
                    }
                } catch (IllegalArgumentException alreadyAdded) {
                    // Added by an earlier start; it is enabled again below.
                }
                manager.setTestProviderEnabled(provider, true);
            }
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Reports the given point on every test provider. Returns false when the providers are not
     * (or no longer) allowed.
     */
    public final boolean setLocation(double latitude, double longitude) {
        LocationManager manager = this.locationManager;
        if (manager == null) {
            return false;
        }
        try {
            for (String provider : PROVIDERS) {
                Location location = new Location(provider);
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setAltitude(0.0d);
                location.setAccuracy(1.0f);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                manager.setTestProviderLocation(provider, location);
            }
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Removes the test providers, so the real position is reported again.
     */
    public final void removeTestProviders() {
        LocationManager manager = this.locationManager;
        if (manager == null) {
            return;
        }
        for (String provider : PROVIDERS) {
            try {
                manager.removeTestProvider(provider);
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Opens the developer options, where the mock-location app is selected; general settings when
     * the device has no such screen. From an activity, DeveloperGuideDialogActivity shows over it
     * 100 ms later, as the guide over the device-info screen does.
     */
    public static void openDeveloperSettings(final Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            settings.addFlags(intent.getFlags());
            context.startActivity(settings);
        }
        if (context instanceof Activity) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.startActivity(new Intent(activity, DeveloperGuideDialogActivity.class));
                    }
                }
            }, 100L);
        }
    }
}
