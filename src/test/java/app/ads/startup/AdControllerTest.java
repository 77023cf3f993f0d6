/*
 * Robolectric tests of the ad start on the AdController singleton. Each test starts it twice,
 * draining the background thread and the main looper after each call. The first test then checks
 * the session the start attaches: its reset fields, the listeners registered on the app, the
 * tagged resume callback and the stored load sample. The second checks that the session's timed
 * loading dialog is closed by its own event task.
 */
package app.ads.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.session.AdLoadingDialog;
import ads.session.AdSession;
import android.app.Activity;
import android.os.Looper;
import app.ads.AdConfigImpl;
import app.dispatch4.EventTask;
import app.prefs.PrefsUtil;
import app.threads.ThreadHub;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import library.version.TaggedCallback;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Unity ads' start (AdController) and its app-open session. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    /** Runs what the start left on the background thread, then on the main thread. */
    private static void settle() throws Exception {
        // Waits up to ten seconds for a marker task posted to the background thread, then idles
        // the main looper so work posted back from the background also runs.
        CountDownLatch done = new CountDownLatch(1);
        ThreadHub.get().postToBackground(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the Unity ads as the app's start does (withApplication): the first start initializes the
     * Unity SDK, and a start once it is initialized attaches the app-open session.
     */
    private static AdSession startUnityAds(MyApplication app, AdConfigImpl config) throws Exception {
        AdController controller = AdController.INSTANCE;
        controller.withApplication(app, config);
        settle();
        // The first call must leave isLoading set; only the second call, made after that, attaches
        // the session that getAdStats returns.
        assertTrue(controller.isLoading.get());
        controller.withApplication(app, config);
        settle();
        return (AdSession) controller.getAdStats();
    }

    @Test
    public void startAttachesTheSessionAndDrawsTheLoadSample() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AdConfigImpl config = (AdConfigImpl) AdController.INSTANCE.getAdConfig().buildConfig();
        // A speed of 0.5 is the ratio that the sample assertion at the end relies on.
        config.setSpeed(0.5f);
        // Nonzero starting values, so the assertions below show that the start resets status to 1
        // and lastRequestTime to 0.
        AdSession.INSTANCE.status = 3;
        AdSession.INSTANCE.lastRequestTime = 42L;
        AdSession session = startUnityAds(app, config);

        assertSame(AdSession.INSTANCE, session);
        assertEquals(1, session.status);
        assertEquals(0L, session.lastRequestTime);
        assertTrue(app.activityCallbacks.contains(session.lifecycleListener));
        assertTrue(app.appStateListeners.contains(session.resumeListener));
        TaggedCallback callback = (TaggedCallback) AdController.INSTANCE.getSettings().resumeCallback;
        // The resume callback must be tagged with type 16 and aim at this same session.
        assertEquals(16, callback.type);
        assertSame(session, callback.target);
        // With a load ratio under 1 the background case draws a sample and keeps it for this version.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // The sample is stored under the region joined with the version name; the default of -1
        // makes a missing entry fail the range check.
        float sample = PrefsUtil.getFloat(app, config.getRegion() + version, -1f);
        assertTrue(sample >= 0f && sample < 1f);
    }

    @Test
    public void sessionLoadingDialogIsDismissedByItsEventTask() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AdSession session = startUnityAds(app, (AdConfigImpl) AdController.INSTANCE.getAdConfig().buildConfig());
        Activity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Building the activity must record it in the session, through the lifecycle listener
        // registered at start.
        assertSame(screen, session.activityRef.get());

        AdController.INSTANCE.getSettings().resumeCallback.showTimedDialog(screen);
        AdLoadingDialog dialog = session.loadingDialog;
        assertTrue(dialog.isShowing());
        assertTrue(session.dismissTasks.get(dialog) instanceof EventTask);
        // Advancing the main clock by 150 ms runs the dialog's event task, which must both close
        // the dialog and clear the session's field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(dialog.isShowing());
        assertNull(session.loadingDialog);
    }
}
