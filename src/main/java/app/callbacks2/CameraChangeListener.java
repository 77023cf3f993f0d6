/*
 * Keeps the my-location button's selected state in step with the map camera. On each camera change
 * it measures the distance from the camera target to the activity's stored position, and selects
 * the button only when the two lie under one metre apart.
 */
package app.callbacks2;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;

public final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
    public final MyLocationActivity activity;

    public CameraChangeListener(MyLocationActivity myLocationActivity) {
        this.activity = myLocationActivity;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        MyLocationActivity myLocationActivity = this.activity;
        // With no stored position there is nothing to compare against, so control falls through to
        // the final deselect.
        if (myLocationActivity.myLatLng != null) {
            float[] results = new float[1];
            Location.distanceBetween(myLocationActivity.googleMap.getCameraPosition().target.latitude, myLocationActivity.googleMap.getCameraPosition().target.longitude, myLocationActivity.myLatLng.latitude, myLocationActivity.myLatLng.longitude, results);
            // The comparison is strict, so a target 0.4 m away selects the button and one exactly
            // 1.0 m away deselects it.
            if (results[0] < 1.0f) {
                myLocationActivity.binding.btnMyLocation.setSelected(true);
                return;
            } else {
                myLocationActivity.binding.btnMyLocation.setSelected(false);
                return;
            }
        }
        myLocationActivity.binding.btnMyLocation.setSelected(false);
    }
}
