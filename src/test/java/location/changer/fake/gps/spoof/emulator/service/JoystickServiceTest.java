/*
 * Starts the floating joystick service at a fixed target with the mock-location app-op allowed,
 * and lays out its pad at 300 by 300 pixels. Synthetic touch events then check two things: holding
 * a direction moves the position the service reports, and dragging the handle onto the remove area
 * stops the service and hides its views. The static isRunning flag and targetPosition are reset
 * before each start. The first test shows that the service begins at targetPosition.
 */
package location.changer.fake.gps.spoof.emulator.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.R;

/** The floating joystick: the pad walks the reported position, a drag onto the remove area stops it. */
@RunWith(RobolectricTestRunner.class)
public class JoystickServiceTest {
    private Application app;
    private JoystickService service;

    @Before
    public void startAtATarget() {
        app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Allows the mock-location app-op for this package and uid, which is what lets an app
        // report mock positions on Android.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        JoystickService.isRunning = false;
        JoystickService.targetPosition = new LatLng(45.0, 7.0);
        service = Robolectric.buildService(JoystickService.class, new Intent(app, JoystickService.class)).create().startCommand(0, 1).get();
        // Robolectric does not lay out overlay views. Measuring and laying out the pad by hand
        // gives its children real sizes, which touch coordinates such as getWidth() / 2 depend on.
        View pad = service.binding.rootView;
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 300);
    }

    /**
     * Builds a single-pointer event with both down time and event time set to now. It is
     * dispatched straight to the view, so it bypasses any window.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
    }

    @Test
    public void holdingUpOnThePadWalksTheReportedPositionNorth() {
        assertTrue(JoystickService.isRunning);
        // Four hundred milliseconds pass with no input, and the position must still equal the
        // target, so nothing moves on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(new LatLng(45.0, 7.0), service.position);
        View pad = service.binding.directionView;
        // x at the horizontal centre and y at 2 pixels presses the top edge of the direction view,
        // the "up" direction.
        touch(pad, MotionEvent.ACTION_DOWN, pad.getWidth() / 2f, 2);
        // Holding for two seconds of looper time lets the repeated steps run before release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(pad, MotionEvent.ACTION_UP, pad.getWidth() / 2f, 2);
        // Moving north raises latitude only. Longitude must match 7.0 within 1e-9 because a
        // straight-up press has no sideways part.
        assertTrue(service.position.latitude > 45.0);
        assertEquals(7.0, service.position.longitude, 1e-9);
    }

    @Test
    public void droppingThePadOnTheRemoveAreaStopsTheJoystick() {
        View handle = service.binding.rootView.findViewById(R.id.iv_drag);
        // Uses the screen height in pixels so the drag can first stop a third of the way down and
        // then near the bottom.
        int bottom = app.getResources().getDisplayMetrics().heightPixels;
        touch(handle, MotionEvent.ACTION_DOWN, 10, 10);
        // Dragging shows the remove area, but the handle is still far from it, so the area is not
        // selected.
        touch(handle, MotionEvent.ACTION_MOVE, 10, bottom / 3f);
        assertEquals(View.VISIBLE, service.binding.removeArea.getVisibility());
        assertFalse(service.binding.removeArea.isSelected());
        // Five pixels above the bottom lies over the remove area, which marks it selected.
        touch(handle, MotionEvent.ACTION_MOVE, 10, bottom - 5);
        assertTrue(service.binding.removeArea.isSelected());
        touch(handle, MotionEvent.ACTION_UP, 10, bottom - 5);
        // Five hundred milliseconds let the drop's posted work finish before the test checks the
        // stop and the hidden views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(View.GONE, service.binding.rootView.getVisibility());
        assertEquals(View.GONE, service.binding.removeArea.getVisibility());
    }
}
