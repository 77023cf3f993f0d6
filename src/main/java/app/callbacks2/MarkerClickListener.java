/*
 * Handles marker taps on the joystick map. A tap on the activity's own position marker, matched by
 * exact coordinates, gets the map's default handling. Other taps depend on the toggle. While it is
 * selected, the marker's position goes to updateLocation. When it is not, list markers get the
 * position marker moved onto them. Either way the selection is recorded in selectedMarker and
 * lastMarker.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {


    public final JoystickActivity activity;

    public MarkerClickListener(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Returning false lets Google Maps apply its default tap handling, which moves the camera
        // to the marker and opens its info window.
        if(activity.marker != null && activity.marker.getPosition().latitude == marker.getPosition().latitude && activity.marker.getPosition().longitude == marker.getPosition().longitude) {
            return false;
        } else {
            // Set before either branch, because both branches and the return value depend on it.
            activity.markerInList = activity.markers.contains(marker);
            if(activity.binding.toggleButton.isSelected()) {
                JoystickActivity activity = this.activity;
                if(activity.markerInList) {
                    activity.selectedMarker = marker;
                } else {
                    activity.selectedMarker = null;
                }

                activity.lastMarker = marker;
                activity.binding.mapWrapper.map = activity.map;
                activity.selectedLatLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                JoystickActivity.updateLocation(activity);
                return false;
            } else {
                activity.binding.mapWrapper.map = activity.map;
                if(JoystickService.isRunning) {
                    // Removing before posting keeps only one pending hideRunnable, so each tap
                    // restarts the 5000 ms countdown.
                    activity.handler.removeCallbacks(activity.hideRunnable);
                    activity.handler.postDelayed(activity.hideRunnable, 5000L);
                }

                if(activity.markerInList) {
                    activity.currentLatLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                    if(activity.marker != null) {
                        activity.marker.remove();
                    }

                    activity.marker = activity.map.addMarker((new MarkerOptions()).position(activity.currentLatLng).icon(activity.markerIcon).anchor(0.5F, 0.968F));
                    activity.map.setInfoWindowAdapter(activity.infoWindowAdapter);
                    activity.updateMarkerInfo();
                    this.activity.marker.showInfoWindow();
                    this.activity.selectedMarker = marker;
                } else {
                    // This path requires activity.marker to be non-null.
                    this.activity.marker.showInfoWindow();
                    this.activity.selectedMarker = null;
                }

                activity.lastMarker = activity.marker;
                // Returning true consumes the tap for list markers, since the info window is
                // already open on the new position marker. Returning false keeps the default
                // handling for other markers.
                return activity.markerInList;
            }
        }
    }
}
