// Stand-in for Google Maps' MapView: a plain view with no tiles that draws the markers, shows the info window and turns taps, long presses and drags into map events (Web Mercator projection).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Only tap, long press, double tap (one zoom level in) and one-finger drag are handled;
        // the real map's pinch zoom, rotate and tilt gestures are absent, and the projection
        // ignores tilt and bearing.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.longPress(e.getX(), e.getY());
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                CameraPosition camera = map.getCameraPosition();
                map.setCamera(new CameraPosition(camera.target, camera.zoom + 1.0f, camera.tilt, camera.bearing));
                map.cameraIdle();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
                dragging = true;
                CameraPosition camera = map.getCameraPosition();
                map.setCamera(new CameraPosition(fromScreen(getWidth() / 2f + dx, getHeight() / 2f + dy), camera.zoom, camera.tilt, camera.bearing));
                return true;
            }
        });
    }

    /** Hands the map to the callback on the main thread, as the real view does once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            map.cameraIdle();
        }
        return handled || super.onTouchEvent(event);
    }

    private double worldSize() {
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2.0, map.getCameraPosition().zoom);
    }

    private static double worldX(LatLng latLng, double size) {
        return (latLng.longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(LatLng latLng, double size) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latLng.latitude))));
        return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * size;
    }

    float[] toScreen(LatLng latLng) {
        double size = worldSize();
        LatLng target = map.getCameraPosition().target;
        double dx = worldX(latLng, size) - worldX(target, size);
        if (dx > size / 2.0) {
            dx -= size;
        } else if (dx < -size / 2.0) {
            dx += size;
        }
        return new float[] {(float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + worldY(latLng, size) - worldY(target, size))};
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        LatLng target = map.getCameraPosition().target;
        double wx = worldX(target, size) + x - getWidth() / 2.0;
        double wy = worldY(target, size) + y - getHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * wy / size))));
        return new LatLng(lat, wx / size * 360.0 - 180.0);
    }

    private Bitmap icon(Marker marker) {
        return marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
    }

    /** The topmost visible marker whose icon (or a 24dp circle round a plain pin) holds the point. */
    Marker markerAt(float x, float y) {
        float radius = 24.0f * getResources().getDisplayMetrics().density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] p = toScreen(marker.getPosition());
            Bitmap bitmap = icon(marker);
            if (bitmap != null) {
                float left = p[0] - marker.getAnchorU() * bitmap.getWidth();
                float top = p[1] - marker.getAnchorV() * bitmap.getHeight();
                if (x >= left && x <= left + bitmap.getWidth() && y >= top && y <= top + bitmap.getHeight()) {
                    return marker;
                }
            } else if (Math.hypot(x - p[0], y - p[1]) <= radius) {
                return marker;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int type = map.getMapType();
        canvas.drawColor(type == GoogleMap.MAP_TYPE_SATELLITE || type == GoogleMap.MAP_TYPE_HYBRID ? Color.rgb(60, 80, 60)
                : type == GoogleMap.MAP_TYPE_NONE ? Color.LTGRAY : map.getMapStyle() != null ? Color.rgb(50, 55, 65) : Color.rgb(235, 232, 224));
        float radius = 8.0f * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] p = toScreen(marker.getPosition());
            Bitmap bitmap = icon(marker);
            if (bitmap != null) {
                canvas.save();
                canvas.rotate(marker.getRotation(), p[0], p[1]);
                canvas.drawBitmap(bitmap, p[0] - marker.getAnchorU() * bitmap.getWidth(), p[1] - marker.getAnchorV() * bitmap.getHeight(), paint);
                canvas.restore();
            } else {
                // A marker without an icon is drawn as a red dot with an 8dp radius instead of the
                // real pin image.
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], radius, paint);
            }
        }
    }

    void showInfoWindowView(View window) {
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        addView(window, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void removeInfoWindowView(View window) {
        if (window != null && window.getParent() == this) {
            removeView(window);
        }
    }

    /** Places the info window just above its marker's icon. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View window = map.infoWindowView;
        Marker marker = map.infoWindowMarker;
        if (window == null || window.getParent() != this || marker.getPosition() == null) {
            return;
        }
        float[] p = toScreen(marker.getPosition());
        Bitmap bitmap = icon(marker);
        int above = bitmap == null ? (int) (16 * getResources().getDisplayMetrics().density) : (int) (marker.getAnchorV() * bitmap.getHeight());
        int x = (int) p[0] - window.getMeasuredWidth() / 2;
        int y = (int) p[1] - above - window.getMeasuredHeight();
        window.layout(x, y, x + window.getMeasuredWidth(), y + window.getMeasuredHeight());
    }
}
