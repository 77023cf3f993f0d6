/*
 * Handles location permission results and the first location result for the mock-location screen.
 * onGranted requests a location when location services are on. onLocation cancels the timeout and
 * stops both the LocationManager tracker and the fused tracker. It then either centres the map on
 * the fix, or on a location supplied in the intent, and looks that up in the background, or, on
 * the (-404, -404) no-fix value, falls back to the last known location. Background results arrive
 * on the main thread, and each observer is added to the activity's disposables list.
 */
package app.callbacks2;

import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import ads.base.SchedulerConfigProvider;
import ads.model.DelegateHolder;
import app.analytics.AnalyticsTracker;
import consent.ConsentRecord;
import app.billing.MediationHandler;
import app.dialog.BackPressHandler;
import app.io.RxUtils;
import app.location.LocationHandler;
import app.location.LocationListenerAdapter;
import app.location.LocationManagerTracker;
import app.location.LocationResultCallback;
import app.location.LocationTracker;
import permission.PermissionCallback;
import app.rx.functions.DefaultSchedulers;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.observers.LambdaObserver;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import app.util.ActivityChecker;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class LocationUpdateCallback implements PermissionCallback, LocationHandler {
    public final MockLocationActivity activity;

    public LocationUpdateCallback(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public void onLocation(Location location) {
        LatLng latLng;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Stored before the sentinel check, so myLocationLatLng holds (-404, -404) when no fix came.
        this.activity.myLocationLatLng = new LatLng(latitude, longitude);
        MockLocationActivity mockLocationActivity = this.activity;
        // Removing locationTimeoutRunnable first means the timeout cannot fire after a fix or a
        // no-fix result has arrived.
        mockLocationActivity.handler.removeCallbacks(mockLocationActivity.locationTimeoutRunnable);
        // A shared error handler is passed to both LambdaObserver instances below.
        SchedulerConfigProvider schedulerConfigProvider = DefaultSchedulers.errorHandler;
        // (-404, -404) means no fix was obtained; fall back to the last known location
        if (latitude == -404.0d && longitude == -404.0d) {
            // Both trackers are stopped before the fallback, with the same cleanup the fix branch
            // does.
            MockLocationActivity.LocationTrackers trackers = this.activity.getLocationTrackers();
            LocationManagerTracker managerTracker = (LocationManagerTracker) trackers.managerTracker;
            if (managerTracker != null) {
                LocationManager locationManager = (LocationManager) managerTracker.locationManager;
                if (locationManager != null) {
                    // The LocationManager tracker's instance is cleared only when a manager
                    // exists, while the fused tracker's instance is cleared whenever that tracker
                    // exists.
                    locationManager.removeUpdates((LocationListenerAdapter) managerTracker.listener);
                    LocationManagerTracker.instance = null;
                }
            }
            LocationTracker fusedTracker = (LocationTracker) trackers.fusedTracker;
            if (fusedTracker != null) {
                FusedLocationProviderClient client = fusedTracker.locationClient;
                if (client != null) {
                    LocationResultCallback callback = fusedTracker.callback;
                    if (callback != null) {
                        client.removeLocationUpdates(callback);
                    }
                }
                LocationTracker.instance = null;
            }
            Location lastLocation = this.activity.getLastKnownLocation(false);
            if (lastLocation != null) {
                LocationBean currentLocation = this.activity.currentLocation;
                // The fallback runs only when both coordinates differ from currentLocation; a null
                // currentLocation, or a matching latitude or longitude, ends in the unable_locate
                // toast. Example: current (10, 20) and last (11, 21) go on, while last (10, 21)
                // shows the toast.
                if (currentLocation != null && currentLocation.getLatitude() != lastLocation.getLatitude() && this.activity.currentLocation.getLongitude() != lastLocation.getLongitude()) {
                    // While mocking is active, the loading indicator is hidden and no lookup
                    // starts.
                    if (this.activity.isMocking) {
                        this.activity.hideLoading();
                        return;
                    }
                    MockLocationActivity mockLocationActivity2 = this.activity;
                    mockLocationActivity2.showLoading();
                    ArrayList arrayList = mockLocationActivity2.disposables;
                    // ConsentRecord type 10 runs on a background thread with the last known
                    // location, and DelegateHolder type 3 receives its result on the main thread.
                    ConsentRecord adPlacement = new ConsentRecord(this, false, lastLocation, 10);
                    RxUtils observable = new SourceObservable(adPlacement).subscribeOn(WorkerSchedulers.background).observeOn(MainThreadSchedulers.mainThread());
                    DelegateHolder delegateHolder = new DelegateHolder(this, 3);
                    LambdaObserver callbackObserver = new LambdaObserver(delegateHolder, schedulerConfigProvider);
                    observable.subscribe(callbackObserver);
                    arrayList.add(callbackObserver);
                    return;
                } else {
                    this.activity.hideLoading();
                    this.activity.showToast(R.string.unable_locate);
                    return;
                }
            } else {
                this.activity.hideLoading();
                this.activity.showToast(R.string.unable_locate);
                return;
            }
        } else {
            // For a real fix, loading is hidden first and is shown again below only when a lookup
            // starts.
            mockLocationActivity.hideLoading();
            if (!this.activity.isMocking) {
                // A LocationBean passed in the intent under "data" takes priority over the fix for
                // the marker and the camera. Example: intent location (48.85, 2.35) with fix
                // (40.7, -74.0) puts both on (48.85, 2.35).
                LocationBean locationBean = (LocationBean) mockLocationActivity.getIntent().getSerializableExtra("data");
                if (locationBean != null) {
                    latLng = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
                } else {
                    latLng = new LatLng(latitude, longitude);
                }
                mockLocationActivity.showSelectedMarker(latLng);
                GoogleMap googleMap = mockLocationActivity.googleMap;
                if (googleMap != null) {
                    // The marker is placed even when the map is null; only the camera move at zoom
                    // 15 needs the map.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                }
                mockLocationActivity.showLoading();
                ArrayList arrayList2 = mockLocationActivity.disposables;
                // LocationLookupTask type 0 gets the raw fix and the intent bean, which may be
                // null, and runs in the background; MediationHandler type 3 gets its result on the
                // main thread.
                LocationLookupTask locationLookupTask = new LocationLookupTask(this, latitude, longitude, locationBean, 0);
                RxUtils observable2 = new SourceObservable(locationLookupTask).subscribeOn(WorkerSchedulers.background).observeOn(MainThreadSchedulers.mainThread());
                MediationHandler mediationHandler = new MediationHandler(this, 3);
                LambdaObserver callbackObserver2 = new LambdaObserver(mediationHandler, schedulerConfigProvider);
                observable2.subscribe(callbackObserver2);
                arrayList2.add(callbackObserver2);
            }
            // Trackers are stopped after a fix whether or not mocking is active.
            MockLocationActivity.LocationTrackers trackers = mockLocationActivity.getLocationTrackers();
            LocationManagerTracker managerTracker = (LocationManagerTracker) trackers.managerTracker;
            if (managerTracker != null) {
                LocationManager locationManager = (LocationManager) managerTracker.locationManager;
                if (locationManager != null) {
                    locationManager.removeUpdates((LocationListenerAdapter) managerTracker.listener);
                    LocationManagerTracker.instance = null;
                }
            }
            LocationTracker fusedTracker = (LocationTracker) trackers.fusedTracker;
            if (fusedTracker != null) {
                FusedLocationProviderClient client = fusedTracker.locationClient;
                if (client != null) {
                    LocationResultCallback callback = fusedTracker.callback;
                    if (callback != null) {
                        client.removeLocationUpdates(callback);
                    }
                }
                LocationTracker.instance = null;
            }
        }
    }

    @Override
    public void onGranted() {
        MockLocationActivity mockLocationActivity = this.activity;
        // A location request starts only when location services are on and locationRequested is
        // false; with services off, only the GPS toast appears.
        if (ActivityChecker.isLocationEnabled(mockLocationActivity)) {
            if (!mockLocationActivity.locationRequested) {
                mockLocationActivity.requestLocation();
            }
        } else {
            int i = MockLocationActivity.initGuard;
            mockLocationActivity.showToast(R.string.please_turn_on_gps_or_location_information);
        }
    }

    @Override
    public void onPermanentlyDenied() {
        // Permanent denial logs two analytics events and shows BackPressHandler variant 3.
        AnalyticsTracker.logEvent("main_change_location_page_btn_click", "start_without_location");
        AnalyticsTracker.logEvent("location_permission_dialog_display");
        new BackPressHandler(this.activity, 3, (byte) 0).show();
    }

    @Override
    public void onDenied() {
        // A plain denial logs the same click event as the permanent case but only shows a toast.
        AnalyticsTracker.logEvent("main_change_location_page_btn_click", "start_without_location");
        int i = MockLocationActivity.initGuard;
        this.activity.showToast(R.string.please_turn_on_location_permissions);
    }
}
