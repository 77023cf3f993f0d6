/*
 * Handles taps on map markers whose tag is a LocationBean and ignores all other markers. While a
 * mock is running, the tap goes to onMarkerClickWhileMocking. Otherwise the tapped location
 * becomes currentLocation and is shown as favourite; the coordinate label and location info are
 * refreshed, the selected marker moves there and the camera zooms to 17.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import app.callbacks2.LocationListConsumer;
import theme.ThemeUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    public final LocationListConsumer owner;

    public MarkerClickListener(LocationListConsumer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        Object tag = marker.getTag();
        if (tag instanceof LocationBean) {
            if (this.owner.activity.isMocking) {
                this.owner.activity.onMarkerClickWhileMocking();
            } else {
                MockLocationActivity activity = this.owner.activity;
                // The favourite flag and the saved icon are set together so that the button state
                // agrees with the flag.
                activity.isFavorite = true;
                activity.mIvFavorites.setImageDrawable(ThemeUtils.getDrawableFromAttr(activity.activity, R.attr.map_saved));
                this.owner.activity.currentLocation = (LocationBean) tag;
                // Uses the same "(lat,lon)" label format as the last-mock banner handler in
                // ActionRunnable.
                this.owner.activity.mTvLatLng.setText("(" + this.owner.activity.currentLocation.getLatitudeString() + "," + this.owner.activity.currentLocation.getLongitudeString() + ")");
                this.owner.activity.updateLocationInfo();
                LatLng latLng = new LatLng(this.owner.activity.currentLocation.getLatitude(), this.owner.activity.currentLocation.getLongitude());
                this.owner.activity.showSelectedMarker(latLng);
                GoogleMap googleMap = this.owner.activity.googleMap;
                // googleMap may be null before the map is ready, in which case only the label and
                // marker change.
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
                }
            }
        }
        // Returning false lets the map also run its default marker handling, such as showing the
        // info window.
        return false;
    }
}
