/*
 * Tests the upgrade page, a PageDialog in mode 2, which is reached from the joystick unlock choice
 * when there is no network. unlockWithoutNetwork drains the activities started so far, removes the
 * network, shows the unlock choice and presses its first button, then returns the page. Each test
 * presses one control on the page and checks which activity, if any, is started.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.callbacks2.StartButtonHandler;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The upgrade dialog (PageDialog mode 2): the joystick unlock without network offers the subscription instead. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    private static PageDialog unlockWithoutNetwork(JoystickActivity joystick) {
        // The empty loop pops every activity started so far, so the later getNextStartedActivity
        // calls see only what the page's buttons start.
        while (shadowOf(joystick).getNextStartedActivity() != null) {
            // the screens the joystick page opened on its start (permission request)
        }
        shadowOf((ConnectivityManager) joystick.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The trial is used up: the unlock choice shows; "watch an ad" needs the network.
        new StartButtonHandler(joystick, false).accept(0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.btn_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        // Only a showing PageDialog in mode 2 passes.
        assertTrue(upgrade instanceof PageDialog && ((PageDialog) upgrade).mode == 2);
        assertTrue(upgrade.isShowing());
        return (PageDialog) upgrade;
    }

    @Test
    public void upgradeOpensTheSubscriptionFromTheJoystick() {
        JoystickActivity joystick = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        PageDialog upgrade = unlockWithoutNetwork(joystick);
        upgrade.findViewById(R.id.bg_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upgrade.isShowing());
        Intent next = shadowOf(joystick).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells the subscription screen that it came from the joystick upgrade page.
        assertEquals("FROM_JOYSTICK", next.getStringExtra("from where"));
    }

    @Test
    public void closeOnlyCloses() {
        JoystickActivity joystick = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        PageDialog upgrade = unlockWithoutNetwork(joystick);
        upgrade.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upgrade.isShowing());
        // Null here proves that closing started nothing; this holds only because the helper
        // drained the earlier activities.
        assertNull(shadowOf(joystick).getNextStartedActivity());
    }
}
