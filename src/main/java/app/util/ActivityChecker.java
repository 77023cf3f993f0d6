package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.ThumbnailUtils;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.util.List;
import java.util.Locale;

import app.purchase.BillingCache;

/**
 * Checks about the device and the activity the app runs in: location switched on and allowed,
 * address of a point, rounded images.
 */
public final class ActivityChecker {

    /**
     * True when the device's location (GPS or network) is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * True when fine or coarse location permission is granted.
     */
    public static boolean isLocationAllowed(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The address line of the point, from Android's Geocoder; an empty string when there is no
     * geocoder, no network or no address. Blocks, so it is called off the main thread.
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            if (line == null) {
                line = address.getFeatureName();
            }
            return line == null ? "" : line;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True for a VIP (subscribed) user, who sees no ads, as the billing module's VIP store decides.
     */
    public static boolean isAdFree(Context context) {
        return BillingCache.INSTANCE.isVip();
    }

    /**
     * True when the activity can't host a full-screen ad: missing, finishing or destroyed.
     */
    public static boolean isRestricted(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The bitmap scaled and cropped to width by height, with corners rounded by a tenth of size.
     */
    public static Drawable createDrawable(Context context, Bitmap bitmap, int width, int height, int size) {
        Bitmap scaled = width > 0 && height > 0 ? ThumbnailUtils.extractThumbnail(bitmap, width, height) : bitmap;
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), scaled);
        drawable.setCornerRadius(size / 10.0f);
        return drawable;
    }

    /**
     * Numeric features of a clicked view's tree for the on-device event model. The rules that turn a
     * view tree into features come with that model, and this app loads none, so there are no features.
     */
    public static float[] extractFeatures(String appName, org.json.JSONObject viewTree) {
        return null;
    }

    /** The model's text input: the button text, screen name and app name, in lower case. */
    public static String buildInput(String buttonText, String screenName, String appName) {
        return (buttonText + " | " + screenName + ", " + appName).toLowerCase();
    }
}
