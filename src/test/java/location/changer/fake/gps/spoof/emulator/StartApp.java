/*
 * Launches the app the way the launcher does and walks from screen to screen. launch builds the
 * activity named by each intent, waits for it to start another, and repeats until nothing starts
 * or the limit is reached. collectTexts gathers visible texts depth-first. The start test prints
 * each screen's class, whether it is finishing, and its texts, and AppStartTest reuses launch.
 */
package location.changer.fake.gps.spoof.emulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, under Robolectric: the launcher activity of the manifest, with the
 * manifest's Application, follows each screen the app opens, and prints each screen and its visible texts.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches the app and follows the screens it opens; returns them in order. */
    public static List<Activity> launch(int maxScreens) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage resolves the manifest's launcher activity. If there is none,
        // intent is null and the loop is skipped, so an empty list is returned.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        List<Activity> screens = new ArrayList<>();
        while (intent != null && screens.size() < maxScreens) {
            // Loads the class named in the intent's component and builds it with that same intent,
            // so its extras reach the new screen.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            screens.add(activity);
            // Cleared so the loop ends unless the new screen starts another one within the wait
            // below.
            intent = null;
            // Up to 40 rounds of 500 ms looper time plus 20 ms real sleep, which allows up to 20
            // simulated seconds per screen.
            for (int i = 0; i < 40 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        return screens;
    }

    static void collectTexts(View view, List<String> out) {
        // A view that is invisible or gone skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out of the list.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        for (Activity screen : launch(4)) {
            List<String> texts = new ArrayList<>();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen: " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
            System.out.println("  Texts: " + texts);
        }
    }
}
