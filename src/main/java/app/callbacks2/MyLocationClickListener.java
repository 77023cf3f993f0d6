/*
 * Handles the my-location screen's buttons, chosen by the action index. Actions 0 to 2 log an
 * analytics event first, then require both fine and coarse location permission, and otherwise only
 * request permission. Action 0 saves the stored position, action 1 shares it as text, and action 2
 * starts locating and, when a position is already stored, background work. Any other action goes
 * back.
 */
package app.callbacks2;

import app.rx.Action;
import app.rx.schedulers.WorkerSchedulers;
import app.rx.operators.SourceObservable;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import app.analytics.AnalyticsTracker;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.DelegatingAdapter;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class MyLocationClickListener implements View.OnClickListener {
    /**
     * 0 saves, 1 shares, 2 locates, and any other value acts as back.
     */
    public final int action;
    public final MyLocationActivity activity;

    public MyLocationClickListener(MyLocationActivity myLocationActivity, int action) {
        this.action = action;
        this.activity = myLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MyLocationActivity myLocationActivity = this.activity;
                // Logged before the permission check, so the event is recorded even when the click
                // then stops to ask for permission.
                AnalyticsTracker.logEvent("my_location_page_click", "save");
                int requestCode = MyLocationActivity.REQUEST_CODE;
                // checkSelfPermission returns 0, PERMISSION_GRANTED, only when the permission is
                // granted. Both must be granted, so holding only coarse permission still leads to
                // the permission request.
                if (ContextCompat.checkSelfPermission(myLocationActivity.activity, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(myLocationActivity.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    if (myLocationActivity.myLatLng != null) {
                        // The new bean takes the stored coordinates and the stored address, and
                        // the ActionDispatcher of kind 7 is handed to the save as its callback.
                        // Without a stored position the click ends with no save.
                        myLocationActivity.dbHelper.saveLocationAsync(new LocationBean(myLocationActivity.myLatLng.latitude, myLocationActivity.myLatLng.longitude, myLocationActivity.myAddress), new ActionDispatcher(myLocationActivity, 7));
                        return;
                    }
                    return;
                }
                myLocationActivity.requestLocationPermission();
                return;
            }
            case 1: {
                MyLocationActivity myLocationActivity = this.activity;
                AnalyticsTracker.logEvent("my_location_page_click", "share");
                int requestCode = MyLocationActivity.REQUEST_CODE;
                if (ContextCompat.checkSelfPermission(myLocationActivity.activity, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(myLocationActivity.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    String address = myLocationActivity.myAddress;
                    // Sharing needs both an address and coordinates; with either one missing, the
                    // click ends silently.
                    if (address != null && myLocationActivity.myLatLng != null) {
                        Context context = myLocationActivity.activity;
                        // Example: latitude 48.85 and longitude 2.35 give "(48.85, 2.35)". The
                        // doubles print with Java's default formatting, so more digits may appear.
                        String coordinates = "(" + myLocationActivity.myLatLng.latitude + ", " + myLocationActivity.myLatLng.longitude + ")";
                        LatLng latLng = myLocationActivity.myLatLng;
                        if (latLng != null) {
                            if (coordinates == null) {
                                coordinates = "";
                            }
                            // The map link carries the same coordinates as its q parameter, joined
                            // by a comma with no space.
                            String mapUrl = "https://www.google.com/maps/?q=" + latLng.latitude + "," + latLng.longitude;
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            // Address, bracketed coordinates and map link are joined with four
                            // spaces each into one plain-text message, and the chooser lets the
                            // user pick the app that sends it.
                            intent.putExtra("android.intent.extra.TEXT", address + "    " + coordinates + "    " + mapUrl);
                            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                myLocationActivity.requestLocationPermission();
                return;
            }
            case 2: {
                MyLocationActivity myLocationActivity = this.activity;
                AnalyticsTracker.logEvent("my_location_page_click", "my_location_icon");
                int requestCode = MyLocationActivity.REQUEST_CODE;
                if (ContextCompat.checkSelfPermission(myLocationActivity.activity, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(myLocationActivity.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // startLocating runs before the null check, so locating starts even when no
                    // position exists yet; the background work below runs only when a position is
                    // already stored.
                    myLocationActivity.startLocating();
                    if (myLocationActivity.myLatLng != null) {
                        DelegatingAdapter delegatingAdapter = new DelegatingAdapter(myLocationActivity, 7);
                        // Subscribed on the background scheduler with no observer, so neither its
                        // result nor its errors are handled here.
                        new SourceObservable(delegatingAdapter).subscribeOn(WorkerSchedulers.background).subscribe();
                        return;
                    }
                    return;
                }
                myLocationActivity.requestLocationPermission();
                return;
            }
            default:
                // Any action value other than 0 to 2 behaves as the back button.
                this.activity.onBackPressed();
                return;
        }
    }
}
