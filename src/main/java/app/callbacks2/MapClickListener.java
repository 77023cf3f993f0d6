/*
 * Handles a tap on the map. When not mocking, the tapped point becomes the current location with
 * an empty address, the selection is updated and a marker is shown there. While mocking,
 * onMapClickWhileMocking takes the tap instead. The map UI is refreshed in both cases.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final MockLocationActivity activity;

    public MapClickListener(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        MockLocationActivity mockLocationActivity = this.activity;
        if (!mockLocationActivity.isMocking) {
            mockLocationActivity.currentLocation = new LocationBean(latLng.latitude, latLng.longitude, "");
            mockLocationActivity.updateSelectedLocation();
            mockLocationActivity.showSelectedMarker(latLng);
        } else {
            mockLocationActivity.onMapClickWhileMocking();
        }
        mockLocationActivity.refreshMapUi();
    }
}
