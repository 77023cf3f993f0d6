/*
 * Drives the subscription screen under Robolectric against a billing client whose purchase result
 * each test sets. The tests check which base plan a purchase launches, how the unpaid and the
 * bought flows report back, and how the leave-offer dialog and its countdown behave across two
 * visits. The tests share static state: the test purchase held by BillingClient and the static
 * SubscriptionActivity.subscribed flag. The @Before method resets both, so each test starts with
 * nothing owned. Asynchronous work such as plan loading, toasts and the countdown timer is awaited
 * by polling the main looper, not by fixed delays.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.dialog.PageDialog;
import app.purchase.BillingCache;
import app.prefs.PrefsUtil;
import com.google.gson.Gson;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.DialogSubscribeRetainBinding;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    /**
     * Runs before every test. Both values are static, so without this reset a purchase or a true
     * flag left by one test would carry into the next.
     */
    @Before
    public void nothingBought() {
        BillingClient.setTestPurchase(null, null);
        SubscriptionActivity.subscribed = false;
    }

    /**
     * Puts the entry point in the "from where" extra and takes the page through setup() (create,
     * start, resume), so its views and plan adapter exist on return. The controller is returned so
     * a test can later pause and stop this same instance.
     */
    private static ActivityController<SubscriptionActivity> open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class);
        intent.putExtra("from where", from);
        return Robolectric.buildActivity(SubscriptionActivity.class, intent).setup();
    }

    /**
     * Polls up to 200 rounds, idling the main looper and sleeping 20 ms each round, so it waits at
     * most about 4 seconds for work posted from other threads. It never fails on timeout and
     * leaves that to the caller's assertions. The last idle flushes anything posted after the
     * condition became true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTappedPlanIsTheOneGetVipLaunchesAndTheUnpaidFlowFails() throws Exception {
        SubscriptionActivity page = open("FROM_MAIN_BOTTOM").get();
        // Prices and the default selection exist only once the adapter has finished loading the
        // plans.
        await(() -> !page.adapter.loading);
        // The adapter lists the yearly plan first, then the monthly plan, then the third plan. Row
        // 0 is also the plan selected by default.
        assertEquals("$29.99", page.adapter.items.get(0).getPrice());
        assertEquals("$4.99", page.adapter.items.get(1).getPrice());
        assertEquals("$1.99", page.adapter.items.get(2).getPrice());
        assertEquals("premium-yearly", page.selectedDetails.getBasePlanId());

        // Child 1 is the second row, the monthly plan, so this click must move selectedDetails to
        // it.
        page.binding.rvSubscription.getChildAt(1).performClick();
        assertEquals("premium-monthly", page.selectedDetails.getBasePlanId());
        page.findViewById(R.id.btn_subscribe).performClick();
        // No purchase is set, so the flow ends in a failure toast. The recorded offer token joins
        // product id and base plan with a colon, which proves the tapped monthly plan was the one
        // launched.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("premium_a:premium-monthly", BillingClient.getLastOfferToken());
        assertEquals(page.getString(R.string.subscription_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(SubscriptionActivity.subscribed);
        // A failed purchase leaves the page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void aBoughtPlanFailsTheSignatureCheckSoTheScreensStillOfferVip() throws Exception {
        // Owned under the product type the billing module asks with, which is hidden (empty) in this build.
        BillingClient.setTestPurchase("", new Purchase("{\"productId\":\"premium_a\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":true}", "c2lnbmF0dXJl"));
        // This time a purchase is set up before the page opens, so the subscribe click below goes
        // through the bought path.
        SubscriptionActivity page = open("FROM_MAIN_BOTTOM").get();
        await(() -> !page.adapter.loading);
        page.findViewById(R.id.btn_subscribe).performClick();
        // The purchase callback sets the static flag on another path, so the test waits for it
        // before asserting.
        await(() -> SubscriptionActivity.subscribed);
        // The flow reports the purchase, but the module's signature check has no key: VIP stays off.
        assertTrue(SubscriptionActivity.subscribed);
        assertEquals(page.getString(R.string.subscription_successfully), ShadowToast.getTextOfLatestToast());
        // The billing cache decides VIP on its own, so a successful flow can still leave isVip
        // false.
        assertFalse(BillingCache.INSTANCE.isVip());

        // Opens the main screen after the purchase. The VIP card stays visible because the cache
        // still reports no VIP.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.vipCard.getVisibility());

        // The foreground service reads its point as Gson JSON under this key. Saving one lets it
        // build its notification, which must still offer the remove-ads action.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit()
            .putString("save_mock_location_data", new Gson().toJson(new LocationBean(48.8584, 2.2945, "Paris"))).commit();
        MyForegroundService service = Robolectric.buildService(MyForegroundService.class, new Intent(app, MyForegroundService.class)).create().startCommand(0, 1).get();
        // The flag is OR-ed over every action, so the action's position in the list does not
        // matter.
        boolean removeAds = false;
        for (Notification.Action action : shadowOf(service).getLastForegroundNotification().actions) {
            removeAds |= app.getString(R.string.remove_ads).contentEquals(action.title);
        }
        assertTrue(removeAds);
    }

    @Test
    public void leavingShowsTheRetainOfferOnceWithItsCountdownKeptBetweenVisits() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The controller is kept so the same page can later be paused and stopped.
        ActivityController<SubscriptionActivity> controller = open("FROM_MAIN_BOTTOM");
        SubscriptionActivity page = controller.get();
        // The back arrow does not leave the page at once. It shows a PageDialog in mode 1, the
        // retain offer.
        page.findViewById(R.id.iv_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PageDialog && ((PageDialog) dialog).mode == 1 && dialog.isShowing());
        // The countdown timer is created asynchronously after the dialog appears.
        await(() -> page.countDownTimer != null);
        // Advances looper time by five seconds. The page text must then begin with "29:5", so the
        // countdown started just under or at thirty minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String shown = page.binding.tvCountdown.getText().toString();
        assertTrue(shown, shown.startsWith("29:5"));
        // The page and the dialog show the same countdown text.
        assertEquals(shown, ((DialogSubscribeRetainBinding) ((PageDialog) dialog).binding).tvCountdown.getText().toString());

        // Pausing and stopping stores remainingMillis under "pref count down". The write is
        // awaited because it may land after stop() returns.
        controller.pause().stop();
        long saved = page.remainingMillis;
        await(() -> PrefsUtil.getLong(app, "pref count down", 0L) == saved);
        assertEquals(saved, PrefsUtil.getLong(app, "pref count down", 0L));

        // Closing the offer closes the page.
        ((DialogSubscribeRetainBinding) ((PageDialog) dialog).binding).ivClose.performClick();
        // Lets the close click run before the test checks that both the dialog and the page are
        // closing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());

        // A second visit reads the saved countdown. After one second the remaining time must be at
        // most the saved value and within 3000 ms of it, so the count resumed rather than
        // restarted.
        SubscriptionActivity again = open("FROM_MAIN_BOTTOM").get();
        again.onBackPressed();
        await(() -> again.countDownTimer != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(again.remainingMillis <= saved && again.remainingMillis > saved - 3000);

        // Its "Get VIP" buys the offered (yearly) plan through the page that shows it.
        await(() -> !again.adapter.loading);
        ((DialogSubscribeRetainBinding) ((PageDialog) ShadowDialog.getLatestDialog()).binding).tvGetVip.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The token names the yearly plan, and since nothing is owned the failure toast follows.
        assertEquals("premium_a:premium-yearly", BillingClient.getLastOfferToken());
        assertEquals(again.getString(R.string.subscription_failed), ShadowToast.getTextOfLatestToast());
    }
}
