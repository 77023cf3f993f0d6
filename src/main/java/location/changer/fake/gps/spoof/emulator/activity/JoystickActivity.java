/*
 * Hosts a MapView; once getMapAsync delivers the map, onMapReady wires the camera, tap, marker and
 * info-window handlers, applies the saved style, loads the favorite markers and asks for location
 * permission before the start checks. Position state is spread over several fields: startPosition
 * is the point picked before the start, currentLatLng is what the marker and info window show,
 * selectedLatLng is a tap target, and currentLocation is the bean behind the info window;
 * setLocation, moveTo and updateAddressInfo keep them in step. Starting, stopping and moves go
 * through JoystickActionRunner cases, and updateJoystickState mirrors JoystickService.isRunning
 * into sActive and the buttons. While map is still null, before onMapReady, the methods that touch
 * it skip their map work.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import app.callbacks.AdShowBase;
import app.callbacks2.ActivityDbCallback;
import app.callbacks2.CameraZoomListener;
import app.callbacks2.JoystickActionRunner;
import app.callbacks2.JoystickButtonClickListener;
import app.callbacks2.JoystickInfoWindowAdapter;
import app.callbacks2.JoystickStateConsumer;
import app.callbacks2.JoystickMapClickListener;
import app.callbacks2.SettingsLoader;
import app.callbacks2.StartButtonHandler;
import app.callbacks2.ViewTouchHandler;
import app.dialog.FloatPermissionDialog;
import app.dialog.HelpDialog;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.DelegatingAdapter;
import app.location.LocationCallbackListener;
import app.location.LocationHandler;
import app.location.LocationTracker;
import app.prefs.PrefsUtil;
import app.rx.functions.DefaultSchedulers;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import dao.MockHistoryDao;
import app.util.ActivityChecker;
import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.view.MapWrapperLayout;

/**
 * The joystick screen: a start point is picked on the map (tap, favorite, my location, or a point
 * from history, search or favorites), then JoystickService moves the mocked location with a
 * floating joystick. While it runs, a map tap sends the joystick to the tapped point.
 */
public class JoystickActivity extends BaseActivity implements OnMapReadyCallback {

    /** Request code of the location permission request. */
    public static final int REQUEST_CODE = 4937;

    /** True while the joystick is running. */
    public static boolean sActive;

    /**
     * A Google Maps style JSON that colours the general geometry and the water; applyMapStyle uses
     * it only for style 3.
     */
    private static final String DARK_STYLE = "[{\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#242f3e\"}]},"
            + "{\"featureType\":\"water\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#17263c\"}]}]";

    public Binding binding;
    public InfoWindowBinding infoWindowBinding;
    public View infoWindowView;
    public JoystickInfoWindowAdapter infoWindowAdapter;

    /**
     * Null until onMapReady; methods that can be called earlier, such as setLocation and
     * applyMapStyle, check for that first.
     */
    public GoogleMap map;
    /**
     * Bound to the main looper, so delayed starts run on the UI thread; onDestroy clears
     * everything posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable hideRunnable;
    public BitmapDescriptor markerIcon;
    /** The position marker: the start point, or the joystick position while it runs. */
    public Marker marker;
    public Marker selectedMarker;
    /**
     * The favorite marker at currentLatLng as found by refreshFavoriteState, or null when there is
     * none.
     */
    public Marker favoriteMarker;
    public Marker lastMarker;
    /**
     * Every favorite marker added by addMarker, in the order added; updateFavoriteButton takes the
     * last one as the newest.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();
    public boolean markerInList;

    /**
     * Changes with every move; startPosition changes only with a new start point, so while the
     * joystick runs the two differ.
     */
    public LatLng currentLatLng;
    /**
     * Set from a map tap or a returned point; updateLocation does nothing while it is null.
     */
    public LatLng selectedLatLng;
    public LatLng startPosition;
    public LocationBean currentLocation;
    public boolean isFavorite;
    public boolean locationLoaded;
    /**
     * True from the start of an address lookup until its result reaches the UI thread, even when
     * that result is then dropped.
     */
    public boolean loading;
    public int mapStyle;

    public TaggedCallback favoriteRepository;
    public MockDatabase database;
    public MockHistoryDao locationDao;
    public HelpDialog developerDialog;
    public HelpDialog mockDialog;
    public FloatPermissionDialog floatPermissionDialog;

    /** The views of activity_joystick. */
    public static final class Binding {
        public MapView mapView;
        public MapWrapperLayout mapWrapper;
        public TextView startButton;
        public View toggleButton;
        public View countView;
        public View historyView;
    }

    /** The views of layout_joystick_info_window. */
    public static final class InfoWindowBinding {
        public TextView addressView;
        public TextView coordinatesView;
        public ImageView favoriteButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joystick);
        binding = new Binding();
        binding.mapView = findViewById(R.id.map_view);
        binding.mapWrapper = findViewById(R.id.map_wrapper);
        binding.startButton = findViewById(R.id.btn_start);
        binding.toggleButton = findViewById(R.id.iv_toggle);
        binding.countView = findViewById(R.id.tv_count);
        binding.historyView = findViewById(R.id.iv_history);
        // Each listener gets the position of its id in this array, so the order here decides which
        // action each button triggers.
        int[] clickIds = {R.id.iv_history, R.id.iv_back, R.id.iv_search, R.id.iv_my_location, R.id.iv_map_style,
                R.id.btn_start, R.id.iv_favorites};
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(new JoystickButtonClickListener(this, i));
        }
        // Inflated without a parent because the info-window adapter hands this view to the map to
        // draw; it is never attached to this layout.
        infoWindowView = LayoutInflater.from(this).inflate(R.layout.layout_joystick_info_window, null);
        infoWindowBinding = new InfoWindowBinding();
        infoWindowBinding.addressView = infoWindowView.findViewById(R.id.tv_address);
        infoWindowBinding.coordinatesView = infoWindowView.findViewById(R.id.tv_lat_lng);
        infoWindowBinding.favoriteButton = infoWindowView.findViewById(R.id.iv_favorite);
        // The info window is drawn as a picture; MapWrapperLayout hands touches on it to this view.
        infoWindowBinding.favoriteButton.setOnTouchListener(new ViewTouchHandler(this, 0));
        infoWindowAdapter = new JoystickInfoWindowAdapter(this);
        hideRunnable = new JoystickActionRunner(this, 6);
        markerIcon = BitmapDescriptorFactory.defaultMarker();
        favoriteRepository = new TaggedCallback(this, 0);
        new SourceObservable(new SettingsLoader(this, 1)).subscribeOn(WorkerSchedulers.background).subscribe();
        // When the screen is created while the service already runs, this sets the buttons to stop
        // at once.
        updateJoystickState(JoystickService.isRunning);
        refresh();
        // Called last, so onMapReady finds binding, the adapters and favoriteRepository already
        // set.
        binding.mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The wrapper needs the map to relate touches to the info window it shows.
        binding.mapWrapper.map = googleMap;
        googleMap.setOnCameraChangeListener(new CameraZoomListener(this));
        googleMap.setOnMapClickListener(new JoystickMapClickListener(this));
        googleMap.setOnMarkerClickListener(new app.callbacks2.MarkerClickListener(this));
        googleMap.setInfoWindowAdapter(infoWindowAdapter);
        // applyMapStyle stores the value again under the same key, so reading it back and applying
        // it leaves the pref unchanged.
        applyMapStyle(PrefsUtil.getInt(this, 0, "pref map style"));
        favoriteRepository.requestSearchAsync(new ActionDispatcher(this, 4));
        // The true here asks for the automatic start path, which startServiceWithDelay turns into
        // a delay of 1000 ms.
        startLocation(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // History (4934), search (4933) and favorites (4935) answer 30865 with the chosen point.
        if (resultCode == 30865 && data != null) {
            LocationBean bean = (LocationBean) data.getSerializableExtra("data");
            if (bean != null) {
                // currentLocation is set before setLocation so that createMarkerInfo, finding the
                // same coordinates, keeps this bean; for example a returned bean at (48.85, 2.35)
                // with an address keeps it, and updateAddressInfo then skips the lookup.
                currentLocation = bean;
                LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
                // The toggle is selected exactly while running (updateJoystickState sets both), so
                // a running joystick jumps to the point, and otherwise the point becomes the new
                // start.
                if (binding.toggleButton.isSelected()) {
                    selectedLatLng = latLng;
                    updateLocation(this);
                } else {
                    setLocation(latLng);
                }
                moveCamera(latLng);
            }
        }
    }

    /** Checks the start conditions (StartButtonHandler) once location permission is held. */
    public void startLocation(boolean autoStart) {
        requestLocationPermission(new StartButtonHandler(this, autoStart), REQUEST_CODE);
    }

    /** Follows my location: the position marker before the start, the joystick while it runs. */
    public static void startLocationSimulation(final JoystickActivity activity) {
        // The handler is chosen from sActive once per call; onJoystickStarted and stopMock call
        // this method again after the state changes, so the new call gets the other handler.
        final LocationHandler handler = sActive ? new AdShowBase(activity, 0) : new DelegatingAdapter(activity, 4);
        LocationTracker.getInstance().requestUpdates(activity, new LocationCallbackListener() {
            @Override
            public void onLocation(Location location) {
                // Fixes that arrive after the screen starts closing are dropped rather than
                // applied to a dying activity.
                if (!activity.isFinishingOrDestroyed()) {
                    handler.onLocation(location);
                }
            }

            @Override
            public void onUnavailable() {
                activity.showToast(R.string.unable_locate);
            }
        });
    }

    public void startService() {
        new JoystickActionRunner(this, 2).run();
    }

    public void startServiceWithDelay(boolean autoStart) {
        // With autoStart the start waits 1000 ms; without it, the 0 ms post still runs only after
        // the current main-thread work ends.
        handler.postDelayed(new JoystickActionRunner(this, 2), autoStart ? 1000L : 0L);
    }

    /** The joystick service was started. */
    public void onJoystickStarted() {
        updateJoystickState(true);
        startLocationSimulation(this);
    }

    /** The stop button stopped JoystickService. */
    public void onLocationStopped() {
        new JoystickActionRunner(this, 1).run();
    }

    /** JoystickService stopped by itself (its overlay was removed). */
    public void stopMock() {
        new JoystickActionRunner(this, 5).run();
        startLocationSimulation(this);
    }

    public void updateJoystickState(boolean running) {
        // sActive is static, so other classes and a newly created instance read the same state.
        sActive = running;
        binding.startButton.setSelected(running);
        binding.startButton.setText(running ? R.string.stop : R.string.start);
        binding.toggleButton.setSelected(running);
    }

    public static void updateControls(JoystickActivity activity) {
        activity.updateJoystickState(JoystickService.isRunning);
    }

    /** Reloads the history count badge. */
    public void refresh() {
        new SourceObservable(new ActivityDbCallback(this, 1)).subscribeOn(WorkerSchedulers.background)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(new JoystickStateConsumer(this, 1), DefaultSchedulers.errorHandler);
    }

    /** Before the start point is saved to the history it gets a bean. */
    public static void prepareSave(JoystickActivity activity) {
        // A bean is made only when none exists yet; its address starts empty.
        if (activity.currentLocation == null && activity.startPosition != null) {
            activity.currentLocation = new LocationBean(activity.startPosition.latitude, activity.startPosition.longitude, "");
        }
    }

    /** A start point picked before the start. */
    public void setLocation(LatLng latLng) {
        // Both positions are stored even while map is null, so the start point survives until the
        // map is ready.
        startPosition = latLng;
        currentLatLng = latLng;
        if (map == null) {
            return;
        }
        // The old marker is removed before the new one is added, so only one position marker is
        // ever on the map here.
        if (marker != null) {
            marker.remove();
        }
        // An anchor of (0.5, 0.968) puts the point at the middle of the icon, just above its
        // bottom edge, which is where the default pin's tip sits.
        marker = map.addMarker(new MarkerOptions().position(latLng).icon(markerIcon).anchor(0.5f, 0.968f));
        currentLocation = createMarkerInfo(this, latLng);
        updateAddressInfo();
    }

    /** While running, a tapped point becomes the joystick's new position. */
    public static void updateLocation(JoystickActivity activity) {
        if (activity.selectedLatLng == null) {
            return;
        }
        // Running: JoystickActionRunner case 0 handles the jump, then only the marker and camera
        // move; stopped: the tap resets the start point as well.
        if (JoystickService.isRunning) {
            new JoystickActionRunner(activity, 0).run();
            activity.moveTo(activity.selectedLatLng);
        } else {
            activity.setLocation(activity.selectedLatLng);
        }
    }

    public void moveTo(LatLng latLng) {
        currentLatLng = latLng;
        // An existing marker is moved rather than made again; one is added only when none exists
        // and the map is ready.
        if (marker != null) {
            marker.setPosition(latLng);
        } else if (map != null) {
            marker = map.addMarker(new MarkerOptions().position(latLng).icon(markerIcon).anchor(0.5f, 0.968f));
        }
        moveCamera(latLng);
    }

    public void moveCamera(LatLng latLng) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /** The bean shown in the info window for a position; its address is looked up when new. */
    public static LocationBean createMarkerInfo(JoystickActivity activity, LatLng latLng) {
        LocationBean bean = activity.currentLocation;
        // Coordinates are compared exactly as doubles: a bean at (10.0, 20.0) with latLng (10.0,
        // 20.0) is reused with its address, while latLng (10.0, 20.001) gets a new bean with an
        // empty address.
        if (bean != null && bean.getLatitude() == latLng.latitude && bean.getLongitude() == latLng.longitude) {
            return bean;
        }
        return new LocationBean(latLng.latitude, latLng.longitude, "");
    }

    /** A tapped favorite marker: the info window shows its place. */
    public void updateMarkerInfo() {
        // Before the start, tapping a favorite also makes it the start point; while running,
        // startPosition is kept.
        if (!binding.toggleButton.isSelected()) {
            startPosition = currentLatLng;
        }
        currentLocation = createMarkerInfo(this, currentLatLng);
        updateAddressInfo();
    }

    /** Looks up the address of the position and shows it in the info window. */
    public void updateAddressInfo() {
        if (currentLatLng == null) {
            return;
        }
        // The position is copied so the lookup keeps the point it started with even if
        // currentLatLng moves meanwhile.
        final LatLng latLng = currentLatLng;
        currentLocation = createMarkerInfo(this, latLng);
        // A bean that already has an address needs no lookup, which avoids a geocoder call for
        // reused beans.
        if (currentLocation.getAddress() != null && !currentLocation.getAddress().isEmpty()) {
            return;
        }
        loading = true;
        // The address is looked up on a plain thread, away from the main thread; only the UI
        // update is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String address = ActivityChecker.getAddress(JoystickActivity.this, latLng.latitude, latLng.longitude);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        // The result is dropped if the screen is closing or the shown position
                        // changed during the lookup, so an old address never lands on a newer
                        // point.
                        if (isFinishingOrDestroyed() || currentLocation == null
                                || currentLocation.getLatitude() != latLng.latitude || currentLocation.getLongitude() != latLng.longitude) {
                            return;
                        }
                        // A null lookup result is stored as an empty string, so the next call will
                        // try the lookup again.
                        currentLocation.setAddress(address == null ? "" : address);
                        locationLoaded = true;
                        // The info window is a rendered picture, so showInfoWindow is called again
                        // to draw it with the new address.
                        if (marker != null && marker.isInfoWindowShown()) {
                            marker.showInfoWindow();
                        }
                    }
                });
            }
        }).start();
    }

    public void updateCoordinateViews() {
        if (currentLatLng != null) {
            infoWindowBinding.coordinatesView.setText("(" + currentLatLng.latitude + "," + currentLatLng.longitude + ")");
        }
    }

    /** isFavorite: the shown position is that of one of the favorite markers. */
    public static void refreshFavoriteState(JoystickActivity activity) {
        activity.favoriteMarker = null;
        // The loop does not stop at the first match: if several markers share the position, the
        // last one in the list is kept.
        for (Marker favorite : activity.markers) {
            // LatLng.equals compares exact values, so a position differing only slightly counts as
            // not a favorite.
            if (favorite.getPosition().equals(activity.currentLatLng)) {
                activity.favoriteMarker = favorite;
            }
        }
        activity.isFavorite = activity.favoriteMarker != null;
    }

    /** A point just added to the favorites gets its favorite marker, as the stored ones have, so it shows as one. */
    public void updateFavoriteButton() {
        // A favorite without its own marker gets one here, and the new marker is both the favorite
        // and the selected one.
        if (isFavorite && favoriteMarker == null && currentLocation != null && map != null) {
            addMarker(this, currentLocation);
            favoriteMarker = markers.get(markers.size() - 1);
            selectedMarker = favoriteMarker;
        }
        infoWindowBinding.favoriteButton.setSelected(isFavorite);
    }

    /** A favorite marker, kept in markers. */
    public static void addMarker(JoystickActivity activity, LocationBean bean) {
        if (activity.map == null) {
            return;
        }
        Marker favorite = activity.map.addMarker(new MarkerOptions().position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                .title(bean.getDisplayName() != null ? bean.getDisplayName() : bean.getAddress()));
        // The bean is stored as the tag so a click on the marker can give back the full favorite.
        favorite.setTag(bean);
        activity.markers.add(favorite);
    }

    /** i: 0 automatic, 1 typical, 2 satellite, 3 dark. */
    public void applyMapStyle(int i) {
        // Stored before the null check, so a style picked before onMapReady is applied when the
        // map arrives.
        PrefsUtil.putInt(this, i, "pref map style");
        if (map == null) {
            return;
        }
        // Only style 3 sets a JSON style; other values pass null, which clears a dark style set
        // before.
        map.setMapStyle(i == 3 ? new MapStyleOptions(DARK_STYLE) : null);
        // Only style 2 is satellite; styles 0, 1 and 3 all use the normal map type, so 0 and 1
        // look the same here.
        map.setMapType(i == 2 ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
    }

    @Override
    protected void onDestroy() {
        // Clears every delayed start still in the queue, so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
