package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The layout around the joystick screen's map. It keeps the map, the marker whose info window is
 * open and the view that window shows (set by JoystickInfoWindowAdapter). Touches inside the open
 * info window go to that view only (its favorite button), not to the map below.
 */
public class MapWrapperLayout extends FrameLayout {
    public GoogleMap map;
    public Marker marker;
    public View infoWindow;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (marker != null && infoWindow != null && marker.isInfoWindowShown() && infoWindow.isLaidOut()) {
            int[] own = new int[2];
            int[] window = new int[2];
            getLocationInWindow(own);
            infoWindow.getLocationInWindow(window);
            MotionEvent copy = MotionEvent.obtain(event);
            copy.offsetLocation(own[0] - window[0], own[1] - window[1]);
            boolean inside = copy.getX() >= 0 && copy.getY() >= 0 && copy.getX() < infoWindow.getWidth() && copy.getY() < infoWindow.getHeight();
            if (inside) {
                infoWindow.dispatchTouchEvent(copy);
            }
            copy.recycle();
            if (inside) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
