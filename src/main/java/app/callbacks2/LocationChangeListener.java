/*
 * Receives reverse-geocode results for a coordinate pair and applies them only if the activity's
 * current location still has exactly those coordinates; otherwise it asks the activity to refresh
 * the address again. On success while mocking is active, it also broadcasts the updated location
 * to the foreground service's receiver.
 */
package app.callbacks2;

import android.content.ComponentName;
import android.content.Intent;

import app.mocklocation.GeocodeCallback;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

public final class LocationChangeListener implements GeocodeCallback {
    public final MockLocationActivity activity;

    public LocationChangeListener(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public final void onError(double d, double d2) {
        MockLocationActivity mockLocationActivity = this.activity;
        // Exact double comparison: a result for an older position is dropped and refreshAddress is
        // called instead. On error, the location keeps its coordinates with an empty address.
        if (mockLocationActivity.currentLocation.getLatitude() == d && mockLocationActivity.currentLocation.getLongitude() == d2) {
            mockLocationActivity.currentLocation = new LocationBean(d, d2, "");
            mockLocationActivity.updateLocationInfo();
            return;
        }
        mockLocationActivity.refreshAddress();
    }

    @Override
    public final void onSuccess(double d, double d2, String str) {
        MockLocationActivity mockLocationActivity = this.activity;
        if (mockLocationActivity.currentLocation.getLatitude() == d && mockLocationActivity.currentLocation.getLongitude() == d2) {
            mockLocationActivity.currentLocation = new LocationBean(d, d2, str);
            mockLocationActivity.updateLocationInfo();
            // The explicit component sends the EDIT_ADDRESS broadcast only to
            // MyForegroundService.ForegroundServiceReceiver, with the new LocationBean as "data".
            if (mockLocationActivity.isMocking) {
                Intent intent = new Intent("location.changer.fake.gps.spoof.emulator.EDIT_ADDRESS");
                intent.setComponent(new ComponentName(mockLocationActivity.activity, MyForegroundService.ForegroundServiceReceiver.class));
                intent.putExtra("data", mockLocationActivity.currentLocation);
                mockLocationActivity.sendBroadcast(intent);
                return;
            }
            return;
        }
        mockLocationActivity.refreshAddress();
    }
}
