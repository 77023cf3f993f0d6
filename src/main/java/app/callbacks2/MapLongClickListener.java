/*
 * Handles a long press on the map exactly as a tap is handled. When not mocking, the pressed point
 * becomes the current location with an empty address, the selection is updated and a marker is
 * shown there. While mocking, onMapClickWhileMocking is called instead. The map UI is refreshed
 * either way.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class MapLongClickListener implements GoogleMap.OnMapLongClickListener {
    public final MockLocationActivity activity;

    public MapLongClickListener(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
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
