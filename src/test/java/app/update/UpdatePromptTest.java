/*
 * Tests the update prompt. openPrompt builds an update config with one English text entry, a
 * version code one above the installed one and optionally Base64 texts, and sets it on the
 * UpdateTextHelper singleton. It then opens a HelpActivity and polls the main looper until
 * UpdateManager holds a new AlertDialog or PageDialog. The tests check that an optional prompt can
 * be cancelled and put off, that a forced one cannot be left and returns on the next screen, that
 * encoded texts are decoded, and how the page-styled prompt behaves. After each test the dialog is
 * dismissed, the config cleared and the manager attached again.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.ads.response.AdResponse;
import app.dialog.PageDialog;
import core.AppContextHolder;
import data.AdHolder;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The update prompt, from the update info the remote config gives (its JSON keys are hidden in this
 * build, so the info is set as the remote config's parse leaves it) to the dialog on the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    private static AlertDialog promptFor(boolean forced) throws Exception {
        return promptFor(forced, false);
    }

    /** encoded: the config's texts come Base64-encoded, as its visible flag says. */
    private static AlertDialog promptFor(boolean forced, boolean encoded) throws Exception {
        return (AlertDialog) openPrompt(forced, encoded);
    }

    private static Dialog openPrompt(boolean forced, boolean encoded) throws Exception {
        int versionCode = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        AdInfo2 info = new AdInfo2();
        info.enabled = true;
        info.loaded = forced;
        info.clicked = true;
        info.retryCount = -1;
        info.visible = encoded;
        // One above the installed version code, so the config names a version newer than the
        // running one.
        info.errorCode = versionCode + 1;
        info.message = "";
        info.imageUrl = "";
        // The texts come per language; "later" only where the update may be put off.
        AdCreative texts = new AdCreative();
        texts.headline = "en";
        texts.body = "New version";
        texts.link = "Please update";
        texts.label = "Update";
        texts.id = forced ? "" : "Later";
        // Every text but the headline is Base64-encoded, with NO_WRAP so no line breaks enter the
        // strings; visible set to true is the flag for this.
        if (encoded) {
            texts.body = Base64.encodeToString(texts.body.getBytes(), Base64.NO_WRAP);
            texts.link = Base64.encodeToString(texts.link.getBytes(), Base64.NO_WRAP);
            texts.label = Base64.encodeToString(texts.label.getBytes(), Base64.NO_WRAP);
            texts.id = Base64.encodeToString(texts.id.getBytes(), Base64.NO_WRAP);
        }
        info.events = new ArrayList<>();
        info.events.add(texts);
        UpdateTextHelper.getInstance().config = info;
        // The current dialog is kept so the loop waits for a new one, not a dialog left from an
        // earlier prompt.
        Dialog before = UpdateManager.instance.dialog;
        Robolectric.buildActivity(HelpActivity.class).setup();
        // Up to 100 rounds of 20 ms wait for the dialog to change to an alert or page dialog; if
        // it never does, the old dialog is returned and the caller's cast or assertions fail.
        for (int i = 0; i < 100 && (UpdateManager.instance.dialog == before || !(UpdateManager.instance.dialog instanceof AlertDialog || UpdateManager.instance.dialog instanceof PageDialog)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return UpdateManager.instance.dialog;
    }

    @After
    public void closePrompt() {
        if (UpdateManager.instance.dialog != null) {
            UpdateManager.instance.dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        UpdateTextHelper.getInstance().config = null;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Attaching again with a null third holder argument undoes the page style that one test
        // sets with an AdResponse, so the next test gets an alert again.
        UpdateManager.instance.attach(app, new AdHolder(new AppContextHolder(app), "", null, null, null));
    }

    @Test
    public void optionalUpdateCanBePutOff() throws Exception {
        AlertDialog prompt = promptFor(false);
        assertTrue(prompt.isShowing());
        // Cancelable is what lets an optional prompt be closed without choosing a button.
        assertTrue(shadowOf((Dialog) prompt).isCancelable());
        assertEquals("Later", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeLeft() throws Exception {
        AlertDialog prompt = promptFor(true);
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf((Dialog) prompt).isCancelable());
        // A forced prompt hides the negative button, so the only way out is the update button.
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals("Update", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The update button leaves for the store; back in the app, the next screen asks again.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // promptFor opens another HelpActivity; a distinct, showing dialog proves the forced
        // prompt comes back on each new screen.
        AlertDialog again = promptFor(true);
        assertTrue(again != prompt && again.isShowing());
    }

    @Test
    public void encodedTextsAreDecodedOnceForTheWholeDialog() throws Exception {
        // Title, message and each button read the same entry one after another.
        AlertDialog prompt = promptFor(false, true);
        // The decoded texts must reach the message and both buttons alike.
        assertEquals("Please update", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Update", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void pageStyledPromptShowsLaterButtonThatPutsOff() throws Exception {
        // With a page style set up, the prompt is the app's own page dialog instead of an alert.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // An AdResponse as the holder's third argument makes the manager build a PageDialog
        // prompt; closePrompt resets this after the test.
        UpdateManager.instance.attach(app, new AdHolder(new AppContextHolder(app), "", new AdResponse(0), null, null));
        PageDialog prompt = (PageDialog) openPrompt(false, false);
        TextView later = prompt.findViewById(R.id.tv_later);
        assertEquals("Later", later.getText().toString());
        assertEquals(View.VISIBLE, later.getVisibility());
        // The later text view must close the page, as the negative button does for the alert.
        later.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }
}
