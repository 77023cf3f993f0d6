/*
 * Shows a map on which a point is picked and then mocked through MyForegroundService, or the
 * running mock is stopped. currentLocation holds the point, either from the "data" extra or from a
 * pick. refreshAddress looks up its address on a worker thread, and refreshUi then marks it
 * prepared. If the loading dialog is up, refreshUi goes on to startMock and proceed. proceed
 * checks that this app is the mock location app, then either shows a reward dialog or runs
 * MockAdListener. Stop goes through an interstitial to stopMock, which broadcasts the stop action
 * and stops the service. isMocking mirrors the service's static isRunning flag on create and
 * resume, and drives the start button.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import app.billing.ui.ActivityCallbacks;
import app.callbacks.AdShowBase;
import app.callbacks2.InterstitialAdListener;
import app.callbacks2.LocationChangeListener;
import app.callbacks2.LocationListConsumer;
import app.callbacks2.LocationUpdateCallback;
import app.callbacks2.MapClickListener;
import app.callbacks2.MapLongClickListener;
import app.callbacks2.MapStyleTask;
import app.callbacks2.MockAdListener;
import app.callbacks2.MockCameraIdleListener;
import app.callbacks2.MockLocationClickListener;
import app.callbacks2.MockLocationTask;
import app.dialog.RatingDialogHost;
import app.dialog.BackPressHandler;
import app.dialog.PageDialog;
import app.dialog.RetainDialog;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.DelegatingAdapter;
import app.location.LocationCallbackListener;
import app.location.LocationManagerTracker;
import app.location.LocationTracker;
import app.mocklocation.MockPermissionChecker;
import permission.PermissionCallback;
import app.prefs.PrefsUtil;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import appevents.AppEventsHelper;
import dao.MockHistoryDao;
import dispatch.DispatchRunnable;
import app.util.ActivityChecker;
import library.version.TaggedCallback;
import screens.ScreenHolder;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.dialog.RewardAdDialog;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/**
 * The "change location" screen: a map where a point is picked (tap, saved marker, search, history,
 * favorites or the last-mock banner) and then mocked through MyForegroundService.
 */
public class MockLocationActivity extends BaseActivity implements OnMapReadyCallback, RatingDialogHost {

    /** Request code of the location permission request. */
    public static final int REQUEST_CODE = 4936;

    public static int initGuard;

    /** A night-mode style for map style 3 ("dark"). */
    private static final String DARK_STYLE = "[{\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#242f3e\"}]},"
            + "{\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#d59563\"}]},"
            + "{\"featureType\":\"water\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#17263c\"}]}]";

    /**
     * Null until onMapReady; every method that touches the map returns early while it is null.
     */
    public GoogleMap googleMap;
    public MapView mapView;
    /**
     * Main-thread handler for the location and loading timeouts; onDestroy drops everything still
     * queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps the handles returned by the repository's async search, lookup and save calls.
     */
    public final ArrayList disposables = new ArrayList();
    /**
     * Saved-location markers from addLocationMarker, each tagged with its LocationBean.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();
    public TaggedCallback locationRepository;
    public MockDatabase database;
    public MockHistoryDao historyDao;

    /**
     * The point to mock. While it is null, the favorite toggle does nothing, start shows a toast
     * and refreshAddress returns at once.
     */
    public LocationBean currentLocation;
    /**
     * The last fix. The value (-404, -404) comes from NoFixRunnable and means no fix, so the
     * my-location button treats it like null.
     */
    public LatLng myLocationLatLng;
    public Marker selectedMarker;
    /**
     * Marker of the point being mocked; refreshMockState removes it whenever isMocking is false.
     */
    public Marker mockMarker;
    public int mapStyle;
    public int rewardCount;

    public boolean isMocking;
    public boolean isFavorite;
    /**
     * True once the current point's address lookup has ended or my location became the point; a
     * new pick clears it.
     */
    public boolean isPrepared;
    public boolean canStartMock;
    /**
     * True at start and after the my-location button, false after a map pick; handleCameraIdle
     * only updates the button while it is true.
     */
    public boolean followMyLocation = true;
    public boolean lastMockSelected;
    public boolean fromLastLocationBanner;
    /**
     * Set when a location request starts; the my-location button clears it before asking again.
     */
    public boolean locationRequested;

    public BackPressHandler loadingDialog;
    public android.app.Dialog rateDialog;
    /**
     * Posted 10 seconds after each location request, so a missing fix still ends the wait with the
     * no-fix location.
     */
    public Runnable locationTimeoutRunnable;
    /**
     * Removed from the handler when the address arrives while the loading dialog is showing.
     */
    public Runnable loadingTimeout;

    public TextView mTvLatLng;
    public TextView mTvAddress;
    public ImageView mIvFavorites;
    public ImageView ivMyLocation;
    public TextView btnStart;
    public View clGrantBattery;
    public View clLastMock;
    public View pbLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_location);
        mTvLatLng = findViewById(R.id.tv_lat_lng);
        mTvAddress = findViewById(R.id.tv_address);
        mIvFavorites = findViewById(R.id.iv_favorites);
        ivMyLocation = findViewById(R.id.iv_my_location);
        btnStart = findViewById(R.id.btn_start);
        clGrantBattery = findViewById(R.id.cl_grant_battery);
        clLastMock = findViewById(R.id.cl_last_mock);
        pbLoading = findViewById(R.id.pb_loading);
        // Each listener is built with its view's position in this array, so inserting or
        // reordering ids shifts the index that each later view passes.
        int[] clickIds = {R.id.iv_back, R.id.iv_search, R.id.iv_history, R.id.iv_map_style, R.id.iv_my_location,
                R.id.iv_favorites, R.id.btn_start, R.id.cl_grant_battery};
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(new MockLocationClickListener(this, i));
        }
        locationRepository = new TaggedCallback(this, 0);
        locationTimeoutRunnable = new NoFixRunnable();
        loadingTimeout = new MockLocationTask(this, 0);
        // Seeded from the service flag before the refreshMockState call at the end, so the button
        // already shows Stop when a mock is running.
        isMocking = MyForegroundService.isRunning;
        // The joystick and this screen do not mock at the same time.
        if (JoystickService.isRunning) {
            runTask(new MockLocationTask(this, 5));
        }
        // The extra is optional; without it currentLocation stays null until a point is picked.
        LocationBean bean = (LocationBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            currentLocation = bean;
        }
        canStartMock = getIntent().getBooleanExtra("from favorite or history", false);
        new SourceObservable(new MapStyleTask(this)).subscribeOn(WorkerSchedulers.background).subscribe();
        // The last-mock banner is offered when a previous mock is stored.
        new SourceObservable(new AdShowBase(this, 5)).subscribeOn(WorkerSchedulers.background).subscribe();
        mapView = findViewById(R.id.map_view);
        // The map loads asynchronously, so map work in onCreate is limited to views; onMapReady
        // does the rest.
        mapView.getMapAsync(this);
        // Safe before the map exists because refreshMockState only touches views and mockMarker,
        // which is still null here.
        refreshMockState(isMocking);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        map.setOnMapClickListener(new MapClickListener(this));
        map.setOnMapLongClickListener(new MapLongClickListener(this));
        map.setOnCameraChangeListener(new MapCameraChangeListener(this));
        map.setOnCameraIdleListener(new MockCameraIdleListener(this));
        // Applies the stored style, default 0. Calls to applyMapStyle made before this point only
        // saved the preference.
        applyMapStyle(PrefsUtil.getInt(this, 0, "pref map style"));
        disposables.add(locationRepository.requestSearchAsync(new LocationListConsumer(this)));
        // A point handed in with the screen gets a marker, the camera at zoom 15 and its text; its
        // address is not looked up here.
        if (currentLocation != null) {
            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            showSelectedMarker(latLng);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            updateLocationInfo();
        }
        requestWithPermission(new LocationUpdateCallback(this));
    }

    /** Runs the listener's onGranted once location permission is held, else asks for it first. */
    public void requestWithPermission(PermissionCallback listener) {
        // The request code 4936 tells this screen's permission result apart from other requests.
        requestLocationPermission(listener, REQUEST_CODE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_search) {
            startActivity(new Intent(this, SearchAddressActivity.class));
        } else if (id == R.id.iv_history) {
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (id == R.id.iv_map_style) {
            new PageDialog(this, new DelegatingAdapter(this, 1)).show();
        } else if (id == R.id.iv_my_location) {
            followMyLocation = true;
            // The camera only animates to a real fix; a null map, no fix or the no-fix value makes
            // it ask for a location again.
            if (myLocationLatLng != null && googleMap != null && !myLocationLatLng.equals(new LatLng(-404.0d, -404.0d))) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocationLatLng, 15.0f));
            } else {
                locationRequested = false;
                requestWithPermission(new LocationUpdateCallback(this));
            }
        } else if (id == R.id.iv_favorites) {
            if (currentLocation != null && !isMocking) {
                // The coordinates are captured as final locals so the async callbacks use the
                // point as it was when tapped, even if currentLocation changes meanwhile.
                final double latitude = currentLocation.getLatitude();
                final double longitude = currentLocation.getLongitude();
                // Saved: the favorite near the point is removed (ActionDispatcher 5). Else the point is
                // saved and looked up again, which marks it saved (ResultConsumer 0).
                if (isFavorite) {
                    disposables.add(locationRepository.requestLocationLookupAsync(latitude, longitude, new ActionDispatcher(this, 5), new ResultConsumer(this, 1)));
                } else {
                    disposables.add(locationRepository.saveLocationAsync(currentLocation, rowId -> locationRepository.requestLocationLookupAsync(latitude, longitude, new ResultConsumer(this, 0), new ResultConsumer(this, 1))));
                }
            }
        } else if (id == R.id.btn_start) {
            // While mocking, the button acts as Stop; the interstitial is given the stored "stop
            // counting" value, default 0.
            if (isMocking) {
                // The screen's interstitial; its listener counts a shown ad and goes on with continueAfterAd.
                AppEventsHelper.loadInterstitial(this, "Inter_FakeB", new InterstitialAdListener(this, PrefsUtil.getInt(this, 0, "stop counting"), true, 0));
            } else if (currentLocation == null) {
                showToast(R.string.unable_locate);
            } else {
                // A snapshot is taken at press time because the next map pick clears
                // lastMockSelected.
                fromLastLocationBanner = lastMockSelected;
                requestWithPermission(new app.service.JsonWriter(this, true));
            }
        } else if (id == R.id.cl_grant_battery) {
            // The battery banner asks the system to exempt the app from battery optimizations.
            battery.BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(this);
        }
    }

    /** A place that came with the screen (favorites, history) is known with its address: it starts through the unlock. */
    public void startMock() {
        hideLoading();
        proceed(false);
    }

    /** Starts mocking the current location once unlocked (the service is started by ActionRunnable case 0). */
    public static void startMockLocation(MockLocationActivity activity) {
        // Without being the mock location app nothing can be mocked: the developer settings and
        // the guide open instead.
        if (!MockPermissionChecker.isGranted(activity)) {
            new DispatchRunnable(activity, 3).run();
            return;
        }
        activity.runTask(new MockLocationTask(activity, 2));
    }

    /** Waits for the address of the chosen point; refreshUi starts the mock once it is known. */
    public void prepare() {
        // Nothing starts unless currentLocation is set, because refreshAddress returns when it is
        // null.
        refreshAddress();
    }

    /** The usual start: without VIP "change location" is unlocked by a reward ad (or an upgrade). */
    public void proceed(boolean active) {
        // Both unlock paths end in MockLocationTask 2, so the mock location app is checked first.
        if (!MockPermissionChecker.isGranted(this)) {
            new DispatchRunnable(this, 3).run();
            return;
        }
        // Ad-free users skip the reward dialog; MockAdListener runs on the background scheduler
        // instead.
        if (!ActivityChecker.isAdFree(this)) {
            new RewardAdDialog(this, new MapStyleTask(this)).show();
            return;
        }
        new SourceObservable(new MockAdListener(this)).subscribeOn(WorkerSchedulers.background).subscribe();
    }

    /** After the stop interstitial (shown or not) the mock ends. */
    public void continueAfterAd(boolean animated) {
        stopMock();
    }

    public void onRateDialogClosed(boolean closed) {
        // The dialog reference is dropped first; closing the rating dialog then continues the
        // start like any other path.
        rateDialog = null;
        proceed(closed);
    }

    public void onRatingSelected(int rating) {
        PrefsUtil.putInt(this, rating, "rating");
        // The rating is always stored, but only a rating of 5 runs MockLocationTask 1.
        if (rating == 5) {
            runTask(new MockLocationTask(this, 1));
        }
    }

    public void stopMock() {
        Intent intent = new Intent("location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION");
        // Setting the component makes the broadcast explicit, so it reaches the service's manifest
        // receiver on Android versions that restrict implicit broadcasts.
        intent.setComponent(new android.content.ComponentName(this, MyForegroundService.ForegroundServiceReceiver.class));
        sendBroadcast(intent);
        stopService(new Intent(this, MyForegroundService.class));
        // stopService returns before the service has stopped, so the flag is cleared here instead
        // of being re-read from MyForegroundService.isRunning.
        isMocking = false;
        refreshMockState(false);
    }

    /** Called once the foreground service has started mocking. */
    public void onMockStarted() {
        refreshMockState(true);
    }

    /** Takes the mock state from the foreground service, and shows it when asked. */
    public void updateMockState(boolean refreshUi) {
        // Re-read on resume because the service may have started or stopped while the screen was
        // hidden.
        isMocking = MyForegroundService.isRunning;
        if (refreshUi) {
            refreshMockState(isMocking);
        }
    }

    /** Shows the start button and the mock marker for the mock state (also after the last mock was picked). */
    public void refreshMockState(boolean refreshUi) {
        // The state comes from the isMocking field, so callers must set that field before calling.
        boolean mocking = isMocking;
        btnStart.setSelected(mocking);
        btnStart.setText(mocking ? R.string.stop : R.string.start);
        if (!mocking && mockMarker != null) {
            mockMarker.remove();
            mockMarker = null;
        }
        // The last-mock banner is hidden while mocking; it is not shown again here when mocking
        // ends.
        if (mocking) {
            clLastMock.setVisibility(View.GONE);
        }
    }

    public void onMapClickWhileMocking() {
        showToast(R.string.please_stop_location);
    }

    public void onMarkerClickWhileMocking() {
        showToast(R.string.please_stop_location);
    }

    /** A new point was picked on the map: its address is looked up. */
    public void updateSelectedLocation() {
        // A new pick resets the per-point state: not prepared, not the last mock, not followed and
        // shown as unsaved until a lookup says otherwise.
        isPrepared = false;
        lastMockSelected = false;
        followMyLocation = false;
        isFavorite = false;
        mIvFavorites.setImageResource(R.drawable.ic_map_unsaved);
        updateLocationInfo();
        refreshAddress();
    }

    public void refreshMapUi() {
        clLastMock.setVisibility(View.GONE);
    }

    /** Looks up the address of the current location; LocationChangeListener applies it. */
    public void refreshAddress() {
        // The bean is captured so the worker and the UI callback both refer to the point that was
        // current when the lookup began.
        final LocationBean bean = currentLocation;
        if (bean == null) {
            return;
        }
        final LocationChangeListener listener = new LocationChangeListener(this);
        // Reverse geocoding blocks, so it runs on its own thread and only the result is posted
        // back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String address = ActivityChecker.getAddress(MockLocationActivity.this, bean.getLatitude(), bean.getLongitude());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The lookup can end after the screen has closed; in that case the result
                        // is dropped.
                        if (isFinishingOrDestroyed()) {
                            return;
                        }
                        // A null or empty address counts as a failed lookup and is reported with
                        // the bean's coordinates.
                        if (address == null || address.isEmpty()) {
                            listener.onError(bean.getLatitude(), bean.getLongitude());
                        } else {
                            listener.onSuccess(bean.getLatitude(), bean.getLongitude(), address);
                        }
                        // refreshUi runs after either outcome, so a start that is waiting goes on
                        // even when no address was found.
                        refreshUi();
                    }
                });
            }
        }).start();
    }

    public void updateLocationInfo() {
        if (currentLocation == null) {
            return;
        }
        // The text has no space after the comma, for example "(12.5,34.25)", unlike the format in
        // MyLocationActivity.
        mTvLatLng.setText("(" + currentLocation.getLatitudeString() + "," + currentLocation.getLongitudeString() + ")");
        mTvAddress.setText(currentLocation.getAddress());
    }

    /** The chosen point is known with its address: a waiting start goes on. */
    public void refreshUi() {
        updateLocationInfo();
        isPrepared = true;
        // A start is waiting only while the loading dialog is showing. Its timeout is removed
        // first so it cannot fire after startMock has begun.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            handler.removeCallbacks(loadingTimeout);
            startMock();
        }
    }

    /** My location was looked up and made the current location. */
    public void refreshLocation() {
        // This also hides the progress shown by requestLocation, even when no point came.
        hideLoading();
        if (currentLocation == null) {
            return;
        }
        isPrepared = true;
        showSelectedMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        updateLocationInfo();
    }

    public void handleCameraIdle() {
        if (googleMap != null && followMyLocation && myLocationLatLng != null) {
            // The icon is selected only when the camera target equals the fix exactly; any pan,
            // however small, clears it.
            ivMyLocation.setSelected(googleMap.getCameraPosition().target.equals(myLocationLatLng));
        }
    }

    public void showSelectedMarker(LatLng latLng) {
        if (googleMap == null) {
            return;
        }
        // Only one selected-point marker exists at a time; the previous one is removed before the
        // new one is added.
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        selectedMarker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker()));
    }

    public void showMockMarker(LatLng latLng) {
        if (googleMap == null) {
            return;
        }
        if (mockMarker != null) {
            mockMarker.remove();
        }
        mockMarker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker()));
    }

    /** A saved location: a marker tagged with its bean, see MarkerClickListener. */
    public void addLocationMarker(LocationBean bean) {
        if (googleMap == null) {
            return;
        }
        Marker marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                .title(bean.getDisplayName() != null ? bean.getDisplayName() : bean.getAddress()));
        marker.setTag(bean);
        markers.add(marker);
    }

    /** i: 0 automatic, 1 typical, 2 satellite, 3 dark. */
    public void applyMapStyle(int i) {
        // The choice is stored even before the map exists, so onMapReady applies it later.
        PrefsUtil.putInt(this, i, "pref map style");
        if (googleMap == null) {
            return;
        }
        // Style 3 uses the dark JSON and style 2 uses satellite imagery. Styles 0, 1 and any other
        // value give the normal map type with no custom style, since null clears it.
        googleMap.setMapStyle(i == 3 ? new MapStyleOptions(DARK_STYLE) : null);
        googleMap.setMapType(i == 2 ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
    }

    public void requestLocation() {
        locationRequested = true;
        showLoading();
        // Removing the runnable before posting it keeps only one timeout pending when requests
        // repeat.
        handler.removeCallbacks(locationTimeoutRunnable);
        handler.postDelayed(locationTimeoutRunnable, 10000);
        LocationTracker.getInstance().requestUpdates(this, new LocationCallbackListener() {
            @Override
            public void onLocation(Location location) {
                // A fix that arrives after the screen has started finishing is ignored.
                if (!isFinishingOrDestroyed()) {
                    new LocationUpdateCallback(MockLocationActivity.this).onLocation(location);
                }
            }

            @Override
            public void onUnavailable() {
                // When no location source is available, the timeout is not awaited: the no-fix
                // location is delivered on the next loop.
                handler.removeCallbacks(locationTimeoutRunnable);
                handler.post(locationTimeoutRunnable);
            }
        });
    }

    /** The two location sources in use, for stopping them once a fix came. */
    public LocationTrackers getLocationTrackers() {
        LocationTrackers trackers = new LocationTrackers();
        // Both trackers are read from static singletons.
        trackers.managerTracker = LocationManagerTracker.instance;
        trackers.fusedTracker = LocationTracker.instance;
        return trackers;
    }

    /** The platform LocationManager tracker and the fused tracker. */
    public static final class LocationTrackers {
        public Object managerTracker;
        public Object fusedTracker;
    }

    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
        // Hiding also dismisses the loading dialog, which ends any start that was waiting on it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The retain dialog's exit (ClickHandler 5) calls exitScreen.
        new RetainDialog(this, new ActivityCallbacks(new ScreenHolder(this), 5)).show();
    }

    public static void exitScreen(BaseActivity activity) {
        activity.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateMockState(true);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending location and loading timeouts so neither runs against a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Delivers the (-404, -404) "no fix" location when none came in time. */
    private final class NoFixRunnable implements Runnable {
        @Override
        public void run() {
            // The runnable can still be queued while the screen is finishing.
            if (isFinishingOrDestroyed()) {
                return;
            }
            // The provider name "none" marks the location as synthetic; only the -404 coordinates
            // are checked elsewhere.
            Location location = new Location("none");
            location.setLatitude(-404.0d);
            location.setLongitude(-404.0d);
            new LocationUpdateCallback(MockLocationActivity.this).onLocation(location);
        }
    }
}
