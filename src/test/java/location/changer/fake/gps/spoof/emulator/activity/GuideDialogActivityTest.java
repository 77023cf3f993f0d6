/*
 * Checks that the guide dialog screen finishes when its close icon is clicked. It also checks that
 * the developer guide finishes on a tap on its window once its animation has loaded and run.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import location.changer.fake.gps.spoof.emulator.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogActivityTest {

    @Test
    public void guideClosesWithItsButton() {
        GuideDialogActivity guide = Robolectric.buildActivity(GuideDialogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.iv_close).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void developerGuideClosesOnATapOnceItsAnimationRuns() throws Exception {
        DeveloperGuideDialogActivity guide = Robolectric.buildActivity(DeveloperGuideDialogActivity.class).setup().get();
        // The animation loads its composition off the main thread, then starts; 333 ms later a tap closes.
        for (int i = 0; i < 50 && guide.binding.animationView.getComposition() == null; i++) {
            // Each round advances looper time by 20 ms and sleeps 20 ms, for up to 50 rounds,
            // until the composition is set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // 400 ms of looper time passes the 333 ms delay before the tap is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        guide.getWindow().getDecorView().performClick();
        assertTrue(guide.isFinishing());
    }
}
