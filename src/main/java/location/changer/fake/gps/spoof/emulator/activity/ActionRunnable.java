/*
 * Runs one of three actions on the map activity, chosen by taskType. Case 0 starts mock mode: it
 * falls back to a fixed default location, starts MyForegroundService, shows the mock marker,
 * starts a background task, logs the location and checks the battery-optimisation exemption. The
 * default case shows the last-mock banner when no mock is running, hooks a ClickHandler built
 * around this runnable onto it, and fades it out. Case 1 reaches the activity back through that
 * ClickHandler and this runnable's payload, and makes the current location the selected point.
 * LastMockAnimationListener reads the same payload, so it has to stay an AdShowBase for the
 * default case.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import app.rx.core.DbTask;
import app.rx.schedulers.WorkerSchedulers;
import app.rx.operators.SourceObservable;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import battery.BatteryOptimizationHelper;
import app.callbacks.ClickHandler;
import app.callbacks.AdShowBase;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.DelegatingAdapter;
import app.callbacks2.MockLocationTask;
import ads.unity.ServiceHub;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/**
 * taskType decides the payload type: 0 expects an ActionDispatcher, 1 a ServiceHub, any other
 * value a AdShowBase. A mismatch throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {

    public final int taskType;

    /**
     * Read again after run() returns, by LastMockAnimationListener and through the case-1 chain,
     * which is why it is kept as a field and not only cast locally.
     */
    public final Object payload;

    public ActionRunnable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                ActionDispatcher dispatcher = (ActionDispatcher) this.payload;
                BaseActivity baseActivity = ((MockLocationTask) dispatcher.target).activity;
                int i = MockLocationActivity.initGuard;
                Intent intent = new Intent(baseActivity.activity, MyForegroundService.class);
                // Without a selected location the service, the marker and the analytics string
                // below would all have no coordinates, so a fixed default LocationBean is stored
                // first.
                if (((MockLocationTask) dispatcher.target).activity.currentLocation == null) {
                    ((MockLocationTask) dispatcher.target).activity.currentLocation = new LocationBean(34.138502759528514, -118.32029676118428, ((MockLocationTask) dispatcher.target).activity.getResources().getString(R.string.hollywood));
                }
                ((MockLocationTask) dispatcher.target).activity.startService(intent);
                ((MockLocationTask) dispatcher.target).activity.onMockStarted();
                ((MockLocationTask) dispatcher.target).activity.showMockMarker(new LatLng(((MockLocationTask) dispatcher.target).activity.currentLocation.getLatitude(), ((MockLocationTask) dispatcher.target).activity.currentLocation.getLongitude()));
                // The task runs on the background scheduler and the returned subscription is not
                // kept, so nothing here waits for it or cancels it.
                new SourceObservable(new DelegatingAdapter(this, 6)).subscribeOn(WorkerSchedulers.background).subscribe();
                ((MockLocationTask) dispatcher.target).activity.showToast(R.string.fake_gps_activated);
                // The event value has the form "address(lat,lon)", built from the address and the
                // two coordinate strings of currentLocation.
                AnalyticsTracker.logEvent("virtu_location_statistics", ((MockLocationTask) dispatcher.target).activity.currentLocation.getAddress() + "(" + ((MockLocationTask) dispatcher.target).activity.currentLocation.getLatitudeString() + "," + ((MockLocationTask) dispatcher.target).activity.currentLocation.getLongitudeString() + ")");
                MockLocationActivity activity = ((MockLocationTask) dispatcher.target).activity;
                // If the app is not yet exempt from battery optimisation, the exemption is
                // requested and the grant prompt is shown (visibility 0 is VISIBLE); once exempt,
                // the prompt is removed (8 is GONE).
                if (!BatteryOptimizationHelper.isIgnoringBatteryOptimizations(activity)) {
                    BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(((MockLocationTask) dispatcher.target).activity);
                    ((MockLocationTask) dispatcher.target).activity.clGrantBattery.setVisibility(0);
                    break;
                } else {
                    ((MockLocationTask) dispatcher.target).activity.clGrantBattery.setVisibility(8);
                    break;
                }
            }
            case 1:
                // Reached from a tap on the last-mock banner. The chain leads back through the
                // delegate and its target to the activity that showed the banner.
                TextView textView = ((MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target).mTvLatLng;
                // The label takes the form "(lat,lon)", the same format MarkerClickListener
                // writes.
                textView.setText("(" + ((MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target).currentLocation.getLatitudeString() + "," + ((MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target).currentLocation.getLongitudeString() + ")");
                ((MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target).updateLocationInfo();
                AnalyticsTracker.logEvent("main_change_location_page_btn_click", "last_virtual_location_banner");
                LatLng latLng = new LatLng(((MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target).currentLocation.getLatitude(), ((MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target).currentLocation.getLongitude());
                ((MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target).showSelectedMarker(latLng);
                GoogleMap googleMap = ((MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target).googleMap;
                // googleMap can be null while the map is not ready; the marker is still placed but
                // the camera only moves to zoom 17 when a map exists.
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
                }
                MockLocationActivity activity2 = (MockLocationActivity) ((AdShowBase) ((ActionRunnable) ((ClickHandler) ((ServiceHub) this.payload).delegate).target).payload).target;
                // Both flags are set before refreshMockState(true), so that call sees the last
                // mock as selected and location following turned off.
                activity2.lastMockSelected = true;
                activity2.followMyLocation = false;
                activity2.refreshMockState(true);
                break;
            default:
                // The banner appears only while no mock is active, so it is never offered on top
                // of a running mock.
                if (!((MockLocationActivity) ((AdShowBase) this.payload).target).isMocking) {
                    AnalyticsTracker.logEvent("last_virtual_location_banner_display");
                    ((MockLocationActivity) ((AdShowBase) this.payload).target).clLastMock.setVisibility(0);
                    ((MockLocationActivity) ((AdShowBase) this.payload).target).clLastMock.setOnClickListener(new ClickHandler(this, 2));
                    // banner stays visible and fades out at the end of the animation
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MockLocationActivity) ((AdShowBase) this.payload).target).clLastMock, "alpha", 1.0f, 1.0f, 1.0f, 0.0f).setDuration(6000);
                    // Fading alpha to 0 leaves the view VISIBLE and clickable, so the listener
                    // removes the click handler when the fade ends.
                    animator.addListener(new LastMockAnimationListener(this));
                    animator.start();
                }
        }
    }
}
