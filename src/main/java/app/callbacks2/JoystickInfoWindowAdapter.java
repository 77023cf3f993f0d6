/*
 * Google Maps info-window adapter that fills the joystick activity's own info-window view from the
 * tapped marker and the activity's current location. It then returns that view, so the map draws
 * it in place of the default frame. It also records the marker and the view on the map wrapper
 * layout.
 */
package app.callbacks2;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import location.changer.fake.gps.spoof.emulator.R;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.view.MapWrapperLayout;

public final class JoystickInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final JoystickActivity activity;

    public JoystickInfoWindowAdapter(JoystickActivity joystickActivity) {
        this.activity = joystickActivity;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // Maps calls this only when getInfoWindow returns null, and a null here then gives the
        // default window.
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        JoystickActivity joystickActivity = this.activity;
        // isFavorite is refreshed here so the favourite button on the next line shows the current
        // state.
        JoystickActivity.refreshFavoriteState(joystickActivity);
        JoystickActivity joystickActivity2 = this.activity;
        joystickActivity2.infoWindowBinding.favoriteButton.setSelected(joystickActivity2.isFavorite);
        LatLng position = marker.getPosition();
        this.activity.infoWindowBinding.coordinatesView.setText("(" + position.latitude + "," + position.longitude + ")");
        // An empty address shows the loading text. A non-empty one is shown only when
        // currentLocation matches the marker's coordinates exactly; otherwise the previous text
        // stays.
        if (TextUtils.isEmpty(this.activity.currentLocation.getAddress())) {
            joystickActivity2.infoWindowBinding.addressView.setText(joystickActivity2.getString(R.string.loading));
        } else {
            LocationBean locationBean = this.activity.currentLocation;
            if (locationBean != null && locationBean.getLatitude() == position.latitude && this.activity.currentLocation.getLongitude() == position.longitude) {
                joystickActivity2.infoWindowBinding.addressView.setText(this.activity.currentLocation.getAddress());
            }
        }
        MapWrapperLayout mapWrapperLayout = joystickActivity2.binding.mapWrapper;
        View view = joystickActivity2.infoWindowView;
        // The wrapper keeps the marker and the view that were last returned.
        mapWrapperLayout.marker = marker;
        mapWrapperLayout.infoWindow = view;
        return view;
    }
}
