/*
 * On each camera move, marks the my-location button as selected when the camera centre lies within
 * 1 m of myLocationLatLng. When MapFlags.isSet(mapStyle, 1) holds, it also switches the map
 * between the normal and satellite types by zoom level.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import app.map.MapFlags;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class MapCameraChangeListener implements GoogleMap.OnCameraChangeListener {

    public final MockLocationActivity mapActivity;

    public MapCameraChangeListener(MockLocationActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        MockLocationActivity mapActivity = this.mapActivity;
        if (mapActivity.myLocationLatLng != null) {
            // Location.distanceBetween writes the distance in metres into results[0].
            float[] results = new float[1];
            double latitude = mapActivity.googleMap.getCameraPosition().target.latitude;
            double longitude = mapActivity.googleMap.getCameraPosition().target.longitude;
            LatLng myLocation = mapActivity.myLocationLatLng;
            Location.distanceBetween(latitude, longitude, myLocation.latitude, myLocation.longitude, results);
            // Under 1 m counts as centred on the user, so a 0.4 m offset selects the button and
            // 1.0 m or more clears it.
            if (results[0] < 1.0f) {
                mapActivity.ivMyLocation.setSelected(true);
            } else {
                mapActivity.ivMyLocation.setSelected(false);
            }
        } else {
            mapActivity.ivMyLocation.setSelected(false);
        }
        // switch between normal and satellite map depending on the zoom level
        if (MapFlags.isSet(mapActivity.mapStyle, 1)) {
            // Zoom exactly 18 still counts as normal; only values above it switch to satellite.
            if (cameraPosition.zoom > 18.0f) {
                // Map type 2 is GoogleMap.MAP_TYPE_SATELLITE and 1 is MAP_TYPE_NORMAL. Checking
                // the current type first avoids calling setMapType on every camera event.
                if (mapActivity.googleMap.getMapType() != 2) {
                    mapActivity.googleMap.setMapType(2);
                }
            } else if (mapActivity.googleMap.getMapType() != 1) {
                mapActivity.googleMap.setMapType(1);
            }
        }
    }
}
