package consent;

import ads.config.AdControllerHolder;
import app.billing.BillingResult;
import app.billing.pay.BillingPayClient;
import app.callbacks.AdShowBase;
import app.dispatch.CallbackTask;
import app.dispatch3.ActionDispatcher;
import app.callbacks2.LocationUpdateCallback;
import app.callbacks2.SearchResultClickListener;
import app.rx.Action;
import app.rx.core.DbTask;
import app.rx.operators.SafeObserver;
import app.util.ActivityChecker;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import app.threads.ThreadHub;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import theme.ThemeUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import android.location.Location;

import java.util.List;

/**
 * One class for several callbacks; the kind given at construction picks the role:
 * 6 the favorites page's "removed" result, 9 the mock page's "removed from favorites" result, 10 the ad start-up's consent callback (its target is
 * the DispatchCallback that finishes the start-up), 11 and 12 a wrapper that hands the ads'
 * initialization result on to the wrapped callback on the main thread, 26 the purchase listener
 * that a BillingPayClient (its target) gives the billing client; and three database callbacks that
 * also get the place they work on: 8 removes one history row (HistoryActivity), 10 makes a last known
 * fix the mock page's place (LocationUpdateCallback), 11 opens a search result once it was saved to
 * the search history (SearchResultClickListener).
 */
public final class ConsentRecord implements Action, PurchasesUpdatedListener, DbTask {
    public final Object target;
    public final int kind;
    /** The place of kinds 8, 10 and 11. */
    public final Object value;

    public ConsentRecord(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.value = null;
    }

    /** Kinds 8, 10 and 11; the flag is not kept. */
    public ConsentRecord(Object target, boolean flag, Object value, int kind) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override // app.rx.core.DbTask
    public void subscribe(SafeObserver observer) {
        if (kind == 8) {
            // History rows hold no id in the list, so the row is matched by its coordinates; the list
            // then reloads.
            HistoryActivity activity = (HistoryActivity) target;
            LocationBean bean = (LocationBean) value;
            if (activity.database == null) {
                activity.database = MockDatabase.getInstance(activity.activity);
            }
            activity.database.getOpenHelper().getWritableDatabase().delete("mock_history", "latitude = ? AND longitude = ?", new Object[]{bean.getLatitude(), bean.getLongitude()});
            activity.refreshHistory();
            return;
        }
        // Kind 10: the address of the fix is looked up here, off the main thread.
        LocationUpdateCallback callback = (LocationUpdateCallback) target;
        Location location = (Location) value;
        String address = ActivityChecker.getAddress(callback.activity, location.getLatitude(), location.getLongitude());
        callback.activity.currentLocation = new LocationBean(location.getLatitude(), location.getLongitude(), address);
        observer.emitNext(1);
    }

    /** The ads' initialization is done (or was skipped); result holds its status. */
    public void onResult(AdControllerHolder result) {
        switch (kind) {
            case 10:
                new CallbackTask(12, target, result).run();
                return;
            default:
                ThreadHub.get().postToMain(new CallbackTask(13, target, result));
        }
    }

    /** Kind 26: a purchase flow ended; the BillingPayClient hears it. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingPayClient.onPurchasesUpdated((BillingPayClient) target, billingResult, purchases);
    }

    /**
     * Kind 11 opens the saved search result. Otherwise a favorite was removed: kind 9 marks the mock
     * page's place as not saved, kind 6 makes the favorites page reload its list.
     */
    @Override
    public void accept(Object value) {
        if (kind == 11) {
            SearchAddressActivity.selectLocation(((SearchResultClickListener) target).activity, (LocationBean) this.value);
            return;
        }
        if (kind == 9) {
            MockLocationActivity activity = (MockLocationActivity) ((ActionDispatcher) target).target;
            if (!activity.isFinishingOrDestroyed()) {
                activity.isFavorite = false;
                activity.mIvFavorites.setImageDrawable(ThemeUtils.getDrawableFromAttr(activity.activity, R.attr.map_unsaved));
                activity.showToast(R.string.removed_favorites);
            }
            return;
        }
        FavoritesActivity activity = (FavoritesActivity) ((AdShowBase) target).target;
        if (!activity.isFinishingOrDestroyed()) {
            activity.refreshFavorites();
        }
    }
}
