/*
 * Tests the help screen. Choosing a version in the spinner replaces the build-number and
 * developer-options step texts with the entries at that index of two string arrays. The
 * open-settings button starts the device-info settings action, and back then closes the screen.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Spinner;
import location.changer.fake.gps.spoof.emulator.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void spinnerShowsTheStepsOfTheChosenAndroidVersion() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String[] buildSteps = help.getResources().getStringArray(R.array.help_build_number_steps);
        String[] developerSteps = help.getResources().getStringArray(R.array.help_developer_options_steps);
        assertEquals(buildSteps[0], help.mTvBuildNumberStep.getText().toString());
        assertTrue(help.mTvBuildNumberStep.getText().toString().contains("tap \"Build number\""));
        Spinner spinner = help.findViewById(R.id.sp_version);
        // Selects index 2 without animation; the idle below lets the selection listener update
        // both texts to entry 2.
        spinner.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(buildSteps[2], help.mTvBuildNumberStep.getText().toString());
        assertEquals(developerSteps[2], help.mTvDeveloperOptionsStep.getText().toString());
    }

    @Test
    public void openSettingsFallsBackToDeviceInfoWithoutDeveloperSettings() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.btn_open_settings).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        // The started intent carries the device-info settings action, the fallback named in the
        // test.
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, next.getAction());
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.iv_back).performClick();
        assertTrue(help.isFinishing());
    }
}
