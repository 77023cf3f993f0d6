/*
 * Opens the how-to-use screen with or without the isSplashJump extra and checks where its buttons
 * lead. From the splash, OK starts the main screen and finishes this one. Opened without the
 * extra, back finishes without starting anything. Try-joystick starts the joystick screen.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityTest {

    private static HowToUseActivity start(boolean splashJump) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToUseActivity.class);
        // The extra is added only when splashJump is true; the other path has no extra at all.
        if (splashJump) {
            intent.putExtra("isSplashJump", true);
        }
        HowToUseActivity page = Robolectric.buildActivity(HowToUseActivity.class, intent).setup().get();
        // Runs posted setup work before any click.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void fromTheSplashOkLeadsOnToTheMainScreen() {
        HowToUseActivity page = start(true);
        page.findViewById(R.id.btn_ok).performClick();
        // Runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void fromTheMenuBackOnlyCloses() {
        HowToUseActivity page = start(false);
        page.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means back started no other screen.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
    }

    @Test
    public void tryJoystickOpensTheJoystickScreen() {
        HowToUseActivity page = start(true);
        page.findViewById(R.id.btn_try_joystick).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(JoystickActivity.class.getName(), next.getComponent().getClassName());
    }
}
