/*
 * Google Maps camera-idle listener that forwards each idle event to the mock-location activity's
 * handleCameraIdle once panning or zooming stops.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class MockCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MockLocationActivity activity;

    public MockCameraIdleListener(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public final void onCameraIdle() {
        int i = MockLocationActivity.initGuard;
        this.activity.handleCameraIdle();
    }
}
