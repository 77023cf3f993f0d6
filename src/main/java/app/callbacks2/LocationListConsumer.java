/*
 * Consumer for a list of saved locations. It removes the activity's existing markers from the map,
 * adds one marker per LocationBean and then installs the marker-click listener.
 */
package app.callbacks2;

import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;
import java.util.List;

import app.rx.Action;
import location.changer.fake.gps.spoof.emulator.activity.MarkerClickListener;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class LocationListConsumer implements Action {
    public final MockLocationActivity activity;

    public LocationListConsumer(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public final void accept(Object obj) {
        List<LocationBean> list = (List) obj;
        MockLocationActivity mockLocationActivity = this.activity;
        // All map work is skipped when the activity is finishing or destroyed.
        if (mockLocationActivity.isFinishingOrDestroyed()) {
            return;
        }
        // Old markers are removed only when both the map and the marker list exist; the list
        // itself is not cleared here.
        if (!(mockLocationActivity.googleMap == null || mockLocationActivity.markers == null)) {
            Iterator it = mockLocationActivity.markers.iterator();
            while (it.hasNext()) {
                ((Marker) it.next()).remove();
            }
        }
        for (LocationBean bean : list) {
            mockLocationActivity.addLocationMarker(bean);
        }
        // An empty list still removes the old markers and installs the listener.
        mockLocationActivity.googleMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }
}
