/*
 * Switches the map to satellite (type 2) when zoom exceeds 18 and back to normal (type 1)
 * otherwise, but only while MapFlags.isSet reports flag 1 in the activity's mapStyle.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import app.map.MapFlags;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class CameraZoomListener implements GoogleMap.OnCameraChangeListener {

    public final JoystickActivity activity;

    public CameraZoomListener(JoystickActivity activity)  {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        JoystickActivity activity = this.activity;
        if(MapFlags.isSet(activity.mapStyle, 1)) {
            // Example: zoom 18.5 gives satellite, while exactly 18.0 gives normal. The getMapType
            // checks skip setMapType when the type already matches, which matters because this
            // runs on every camera move.
            if(position.zoom > 18.0F) {
                if(activity.map.getMapType() != 2) {
                    activity.map.setMapType(2);
                }
            } else if(activity.map.getMapType() != 1) {
                activity.map.setMapType(1);
            }
        }

    }
}
