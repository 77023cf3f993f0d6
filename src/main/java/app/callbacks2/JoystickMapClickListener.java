/*
 * Handles map taps. While the joystick toggle is selected, the tap becomes selectedLatLng for
 * updateLocation. Otherwise it moves the activity's own marker there and clears any list
 * selection.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class JoystickMapClickListener implements GoogleMap.OnMapClickListener {


    public final JoystickActivity activity;

    public JoystickMapClickListener(JoystickActivity activity)  {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        if(activity.binding.toggleButton.isSelected()) {
            activity.selectedLatLng = latLng;
            JoystickActivity.updateLocation(activity);
        } else {
            activity.selectedMarker = null;
            activity.markerInList = false;
            // activity.marker must be non-null after setLocation, or the showInfoWindow call below
            // throws.
            activity.setLocation(latLng);
            activity.marker.showInfoWindow();
        }
    }
}
