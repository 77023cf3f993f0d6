// Stand-in for Google Maps' GoogleMap: keeps markers, camera, map type and style, shows info windows and fires the listeners set on it.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Owner {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0.0, 0.0), MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnCameraIdleListener onCameraIdleListener;
    Marker infoWindowMarker;
    View infoWindowView;

    GoogleMap(MapView view) {
        this.view = view;
    }

    /**
     * A marker without a position is accepted and just skipped when drawing and hit-testing,
     * whereas the real addMarker throws an IllegalArgumentException.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera at once; as with the real map, the camera listeners hear of it afterwards. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition position = placeCamera(update.applyTo(camera));
        new Handler(Looper.getMainLooper()).post(() -> {
            cameraChanged(position);
            cameraIdle();
        });
    }

    /** Moves the camera at once; the stand-in draws no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    /**
     * Returns true without parsing the JSON, where the real map returns false for a style it
     * cannot parse; the map view only switches to a dark background while any style is set.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.mapStyle = style;
        view.invalidate();
        return true;
    }

    MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.onMapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    private CameraPosition placeCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        view.requestLayout();
        view.invalidate();
        return camera;
    }

    private void cameraChanged(CameraPosition position) {
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(position);
        }
    }

    /** A camera move by the user's gesture. */
    void setCamera(CameraPosition position) {
        cameraChanged(placeCamera(position));
    }

    void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /** A tap on the map: a marker under it gets the marker click, else the map click. */
    void tap(float x, float y) {
        Marker marker = view.markerAt(x, y);
        if (marker != null) {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                marker.showInfoWindow();
            }
            return;
        }
        hideInfoWindow(infoWindowMarker);
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(view.fromScreen(x, y));
        }
    }

    void longPress(float x, float y) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(view.fromScreen(x, y));
        }
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
        view.invalidate();
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        view.requestLayout();
        view.invalidate();
    }

    @Override
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setBackgroundColor(0xFFFFFFFF);
            text.setTextColor(0xFF202020);
            text.setPadding(16, 8, 16, 8);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        if (window == null) {
            return;
        }
        infoWindowMarker = marker;
        infoWindowView = window;
        // The view is added live as a child of the map view, whereas the real map renders the info
        // window once as an image and frames getInfoContents in its default window; here the
        // contents view stands alone, without a frame.
        view.showInfoWindowView(window);
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoWindowMarker) {
            return;
        }
        View window = infoWindowView;
        infoWindowMarker = null;
        infoWindowView = null;
        view.removeInfoWindowView(window);
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoWindowMarker;
    }
}
