/*
 * Shows the device's real location on a map, with its coordinates and address, and offers
 * favorite, share, recentre and back. When the map is ready, fine-location permission is checked.
 * The outcome goes to a TaggedCallback as onGranted, onDenied or onPermanentlyDenied.
 * startLocating forwards each fix from LocationTracker to a DelegateHolder. onFirstLocation places
 * the single marker at myLatLng and zooms there.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ads.model.DelegateHolder;
import app.callbacks2.CameraChangeListener;
import app.callbacks2.MyLocationClickListener;
import app.location.LocationCallbackListener;
import app.location.LocationTracker;
import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * My real location on a map, with its address: save it as a favorite, share it, or recentre.
 */
public class MyLocationActivity extends BaseActivity implements OnMapReadyCallback {

    /** Request code of the location permission request. */
    public static final int REQUEST_CODE = 4938;

    /**
     * Filled in onCreate before the map is requested, so every callback can use it.
     */
    public Binding binding;
    public GoogleMap googleMap;
    /**
     * Null until a fix arrives; both startLocating and onFirstLocation check it before using the
     * map.
     */
    public LatLng myLatLng;
    public String myAddress;
    public TaggedCallback dbHelper;
    /**
     * Receives every permission outcome, both from onMapReady and from onRequestPermissionsResult.
     */
    private TaggedCallback permissionCallback;
    private Marker myMarker;

    /** The views of activity_my_location. */
    public static final class Binding {
        public MapView mapView;
        public ImageView btnMyLocation;
        public TextView tvAddress;
        public TextView tvLatLng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);
        binding = new Binding();
        binding.mapView = findViewById(R.id.map_view);
        binding.btnMyLocation = findViewById(R.id.iv_my_location);
        binding.tvAddress = findViewById(R.id.tv_address);
        binding.tvLatLng = findViewById(R.id.tv_lat_lng);
        // Each listener gets its view's position in this array, so the order of the ids matters.
        int[] clickIds = {R.id.iv_favorites, R.id.iv_share, R.id.iv_my_location, R.id.iv_back};
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(new MyLocationClickListener(this, i));
        }
        dbHelper = new TaggedCallback(this, 0);
        permissionCallback = new TaggedCallback(this, 18);
        binding.mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        map.setOnCameraChangeListener(new CameraChangeListener(this));
        // Only fine location is checked, so a coarse-only grant leads to asking again.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onGranted();
        } else {
            requestLocationPermission();
        }
    }

    /** Asks for location permission; TaggedCallback answers granted, denied or denied for good. */
    public void requestLocationPermission() {
        // Both fine and coarse location are requested. REQUEST_CODE (4938) tells this result apart
        // from other requests.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Only the first result, fine location, decides. An empty result array, as from a
        // cancelled request, falls through to the rationale check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onGranted();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
            permissionCallback.onPermanentlyDenied();
        } else {
            permissionCallback.onDenied();
        }
    }

    /** Follows my location (the map goes back to it when known); DelegateHolder takes each fix. */
    public void startLocating() {
        // Recentres at once only when a fix is already known; otherwise the camera waits for the
        // first fix.
        if (googleMap != null && myLatLng != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(myLatLng));
        }
        final DelegateHolder handler = new DelegateHolder(this, 4);
        LocationTracker.getInstance().requestUpdates(this, new LocationCallbackListener() {
            @Override
            public void onLocation(Location location) {
                if (!isFinishingOrDestroyed()) {
                    handler.onLocation(location);
                }
            }

            @Override
            public void onUnavailable() {
                // A toast is shown when no location source is available.
                showToast(R.string.unable_locate);
            }
        });
    }

    /** The first fix: a marker there and the camera on it. */
    public void onFirstLocation() {
        if (googleMap == null || myLatLng == null) {
            return;
        }
        // The old marker is removed so only one marker stays on the map.
        if (myMarker != null) {
            myMarker.remove();
        }
        myMarker = googleMap.addMarker(new MarkerOptions().position(myLatLng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16.0f));
        // Raw doubles with a comma and a space, for example "(12.5, 34.25)".
        binding.tvLatLng.setText("(" + myLatLng.latitude + ", " + myLatLng.longitude + ")");
    }
}
