/*
 * Drives the main screen under Robolectric. Each test builds it with start(), clicks views by id,
 * and reads the next started intent from the shadow activity while advancing the paused main
 * looper's clock so delayed posts run. clickAndWait is the shared polling step, and assertOpens
 * adds the target-class check. Other tests read MainActivity fields directly, such as pendingMock,
 * loadingDialog, drawerLayout, drawerOpen and vipCard, and read shared preferences to check state
 * after a click.
 */
package location.changer.fake.gps.spoof.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.core.view.GravityCompat;
import com.google.android.gms.internal.measurement.zzef;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.time.Duration;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks already posted during setup so the screen has settled before the first
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent clickAndWait(MainActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        // Polls up to 40 rounds. Each round advances looper time by 250 ms and sleeps 10 ms for
        // work on other threads, so one click can wait up to 10 simulated seconds before null is
        // returned.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // getNextStartedActivity consumes the intent, so a later call sees only starts that
            // happen afterwards.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void assertOpens(MainActivity main, int id, Class<?> screen) throws Exception {
        Intent next = clickAndWait(main, id);
        // The message names the view's resource entry, so a failing button can be told apart from
        // the others.
        assertNotNull("nothing opened for " + main.getResources().getResourceEntryName(id), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheScreensTheyName() throws Exception {
        MainActivity main = start();
        // Each click consumes its own intent, so one MainActivity serves every button in sequence.
        assertOpens(main, R.id.cl_history, HistoryActivity.class);
        assertOpens(main, R.id.cl_favorites, FavoritesActivity.class);
        assertOpens(main, R.id.cl_search, SearchAddressActivity.class);
        assertOpens(main, R.id.cl_my_location, MyLocationActivity.class);
        assertOpens(main, R.id.tv_drawer_history, HistoryActivity.class);
        assertOpens(main, R.id.tv_drawer_favorites, FavoritesActivity.class);
        assertOpens(main, R.id.tv_drawer_how_to_use, HowToUseActivity.class);
        assertOpens(main, R.id.tv_drawer_help, HelpActivity.class);
        Intent vip = clickAndWait(main, R.id.cl_vip);
        assertEquals(SubscriptionActivity.class.getName(), vip.getComponent().getClassName());
        // Of the buttons checked here, only the VIP card is checked for an origin extra, under the
        // key "from where".
        assertEquals("FROM_MAIN_BOTTOM", vip.getStringExtra("from where"));
    }

    @Test
    public void changeLocationShowsTheLoadingDialogThenOpensTheMockScreenOnce() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.cl_change_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the click, the mock request is pending and the loading dialog is showing.
        // After 2000 ms of looper time, the mock screen has started, pendingMock is cleared and
        // the dialog reference is null.
        assertTrue(main.pendingMock);
        assertNotNull(main.loadingDialog);
        assertTrue(main.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MockLocationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(main.pendingMock);
        assertTrue(main.loadingDialog == null);
    }

    @Test
    public void joystickButtonLogsAndOpensJoystickAfterTheInterstitial() throws Exception {
        MainActivity main = start();
        assertOpens(main, R.id.cl_joystick, JoystickActivity.class);
        boolean logged = false;
        // Scans the events recorded in the analytics instance's field a for a main_page_btn_click
        // event whose value is "joystick". The OR-assignment keeps logged true once any event
        // matches.
        for (zzef.Event event : FirebaseAnalytics.getInstance(main).a.getEvents()) {
            logged |= event.name.equals("main_page_btn_click") && "joystick".equals(event.params.getString("value"));
        }
        assertTrue(logged);
    }

    /** Runs the drawer's slide animation: Robolectric draws no frames, so its scroll steps are run here. */
    private static void animate(MainActivity main) {
        // 60 steps of 16 ms give about 960 ms of simulated time for the slide to finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerOpensFromTheMenuAndBackClosesIt() {
        MainActivity main = start();
        main.findViewById(R.id.iv_menu).performClick();
        animate(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(main.drawerOpen);
        // The first back press closes the open drawer and leaves the activity running; only the
        // second press finishes it.
        main.onBackPressed();
        animate(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.drawerOpen);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void closedVipCardStaysClosedOnTheNextStart() throws Exception {
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.vipCard.getVisibility());
        main.findViewById(R.id.iv_close_vip).performClick();
        assertEquals(View.GONE, main.vipCard.getVisibility());
        // Polls up to 100 times, 20 ms apart, until the "close main vip" preference reads true, so
        // the second start sees the stored flag.
        for (int i = 0; i < 100 && !main.getSharedPreferences(main.getPackageName(), 0).getBoolean("close main vip", false); i++) {
            Thread.sleep(20);
        }
        // A fresh MainActivity reads that flag and starts with the card hidden.
        MainActivity next = start();
        assertEquals(View.GONE, next.vipCard.getVisibility());
    }
}
