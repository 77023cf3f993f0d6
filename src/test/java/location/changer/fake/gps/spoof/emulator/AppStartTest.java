/*
 * Launches the app from its manifest launcher entry and follows at most two screens. It checks
 * that the splash screen leads to the how-to-use screen and is finishing afterwards.
 */
package location.changer.fake.gps.spoof.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherGoesFromSplashToHowToUse() throws Exception {
        List<Activity> screens = StartApp.launch(2);
        assertTrue(screens.get(0) instanceof SplashActivity);
        assertEquals(2, screens.size());
        assertTrue(screens.get(1) instanceof HowToUseActivity);
        assertTrue(screens.get(0).isFinishing());
    }
}
