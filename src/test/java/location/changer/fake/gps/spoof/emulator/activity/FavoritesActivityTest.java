/*
 * Checks the favorites screen against two rows written straight into the favorites table through
 * the TaggedCallback store: one with no display name and one named "Office". Each test opens the
 * screen with open(), which waits until both rows are laid out. It then clicks a row or one of its
 * icons and checks the started intent, the activity result, the list, the toast or the table.
 * Polling uses waitFor from SearchAddressActivityTest.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The favorites page: list, select, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
    private Context context;
    private TaggedCallback store;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // These static fields keep their values across tests in one JVM, so they are set again
        // before each test's store is built.
        TaggedCallback.databaseHelper = null;
        app.click.ClickHandler.enabled = true;
        store = new TaggedCallback(context, 0);
        // The first row has no display_name; the second is named "Office".
        store.getDatabase().execSQL("insert into favorites (latitude, longitude, address) values (?, ?, ?)", new Object[]{41.9, 12.5, "Via Roma 1"});
        store.getDatabase().execSQL("insert into favorites (latitude, longitude, address, display_name) values (?, ?, ?, ?)",
                new Object[]{48.85, 2.35, "Rue de Rivoli 2", "Office"});
    }

    private FavoritesActivity open(Intent intent) throws Exception {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_favorites);
        // Waits until the RecyclerView has laid out both rows, so row() can index its children.
        waitFor(() -> list.getChildCount() == 2);
        return activity;
    }

    private static View row(FavoritesActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rv_favorites)).getChildAt(position);
    }

    private static String name(FavoritesActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Reads display_name back from the table by address; fails if no row matches.
     */
    private String storedName(String address) {
        try (Cursor c = store.getDatabase().rawQuery("select display_name from favorites where address = ?", new String[]{address})) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    @Test
    public void theSavedPlacesAreListedByNameAndAPickedOneOpensOnTheMap() throws Exception {
        FavoritesActivity activity = open(new Intent());
        // The row inserted second is listed first. The unnamed row shows its address "Via Roma 1"
        // as its name.
        assertEquals("Office", name(activity, 0));
        assertEquals("Via Roma 1", name(activity, 1));
        row(activity, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockLocationActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the from-favorite-or-history flag, and its LocationBean has
        // longitude 12.5, which is the Via Roma row that was clicked.
        assertTrue(next.getBooleanExtra("from favorite or history", false));
        assertEquals(12.5, ((LocationBean) next.getSerializableExtra("data")).getLongitude(), 0);
    }

    @Test
    public void openedFromTheJoystickThePickedPlaceGoesBackAsTheResult() throws Exception {
        // With EXTRA_FROM_JOYSTICK set, a click starts nothing. It finishes the screen with result
        // code 30865 and puts the picked LocationBean in the result intent.
        FavoritesActivity activity = open(new Intent().putExtra("EXTRA_FROM_JOYSTICK", true));
        row(activity, 0).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(30865, shadowOf(activity).getResultCode());
        assertEquals("Office", ((LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra("data")).getDisplayName());
    }

    @Test
    public void aRenamedPlaceIsStoredAndListedUnderItsNewName() throws Exception {
        FavoritesActivity activity = open(new Intent());
        row(activity, 1).findViewById(R.id.iv_edit).performClick();
        // The edit icon shows a dialog fragment tagged "AddFavoriteDialog". Its name field starts
        // with the row's shown name, here the address.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AddFavoriteDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddFavoriteDialog");
        EditText field = dialog.getView().findViewById(R.id.et_name);
        assertEquals("Via Roma 1", field.getText().toString());
        field.setText("Home");
        // After OK, the list row, the stored display_name and the latest toast all show the new
        // name, and the dialog is no longer added.
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "Home".equals(name(activity, 1)));
        assertEquals("Home", storedName("Via Roma 1"));
        assertEquals(context.getString(R.string.rename_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theDeleteIconRemovesThatPlaceOnly() throws Exception {
        FavoritesActivity activity = open(new Intent());
        row(activity, 0).findViewById(R.id.iv_delete).performClick();
        // Waits for the adapter count to drop to 1, then checks that only the other row is left
        // both on screen and in the table.
        waitFor(() -> activity.favoritesAdapter.getItemCount() == 1);
        assertEquals("Via Roma 1", name(activity, 0));
        try (Cursor c = store.getDatabase().rawQuery("select address from favorites", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Via Roma 1", c.getString(0));
        }
    }
}
