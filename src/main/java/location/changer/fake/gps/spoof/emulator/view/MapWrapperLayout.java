package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The layout around the joystick screen's map. It keeps the map, the marker whose info window is
 * open and the view that window shows (set by JoystickInfoWindowAdapter).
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
}
