/*
 * Builds the home screen, gives every view in CLICK_IDS a MainViewClickListener carrying its
 * index, and sorts the taps by view id in onViewClicked. onCreate sets started and hands the ad
 * start-up to ActivityCallbacks, whose path ends in continueStartup and so in refresh. The
 * change-location, history and favorites entries first load the "Inter_Main" interstitial and
 * reach their screen through its callback, while search, my location, VIP, how-to-use and help
 * open at once. The drawer and the back key share the drawerOpen flag.
 */
package location.changer.fake.gps.spoof.emulator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.unity.ServiceHub;
import app.billing.ui.ActivityCallbacks;
import app.callbacks.ClickHandler;
import app.callbacks.DrawerHandler;
import app.callbacks.MainAdListener;
import app.callbacks.MainViewClickListener;
import app.dialog.BackPressHandler;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import appevents.AppEventsHelper;
import library.version.TaggedCallback;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * The home screen: the entries to every mode and list, a drawer, and the VIP card that can be
 * closed for good (pref "close main vip").
 */
public class MainActivity extends BaseActivity {
    /** True once a MainActivity was created in this process. */
    public static boolean started;

    /**
     * Set true by the menu tap; while it is true, onBackPressed closes the drawer instead of
     * leaving the screen.
     */
    public boolean drawerOpen;
    /** Set when "change location" was tapped; MockLocationActivity opens once (AdShowBase 0). */
    public boolean pendingMock;
    public BackPressHandler loadingDialog;
    public DrawerLayout drawerLayout;
    public View vipCard;

    /**
     * The position of an id here is the index its MainViewClickListener gets, so reordering or
     * inserting ids changes which index each view passes on.
     */
    private static final int[] CLICK_IDS = {R.id.iv_menu, R.id.cl_change_location, R.id.cl_history,
            R.id.cl_favorites, R.id.cl_search, R.id.cl_my_location, R.id.cl_vip, R.id.iv_close_vip,
            R.id.tv_drawer_vip, R.id.tv_drawer_history, R.id.tv_drawer_favorites, R.id.tv_drawer_how_to_use,
            R.id.tv_drawer_help};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerHandler(this));
        vipCard = findViewById(R.id.cl_vip);
        // Each listener carries i, its id's position in CLICK_IDS, and not the view id itself.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            findViewById(CLICK_IDS[i]).setOnClickListener(new MainViewClickListener(this, i));
        }
        // The joystick card is not in CLICK_IDS; it goes through ClickHandler with index 0
        // instead.
        findViewById(R.id.cl_joystick).setOnClickListener(new ClickHandler(this, 0));
        // Set before the ad start-up runs, so the flag is already true by the time any of its
        // callbacks fire.
        started = true;
        // With ads, the "OpenAd_Switch" app-open ad comes first (then refresh), else continueStartup.
        new ActivityCallbacks(this, 1).onAdVisibilityChanged(!MyApplication.isAdsDisabled());
    }

    /** The start-up after the app-open ad question is settled: show the current VIP card state. */
    public static void continueStartup(MainActivity main) {
        // Nothing else happens after the ad question here; the work is the same as a later
        // refresh.
        refresh(main);
    }

    /** Hides the VIP card for VIP users and once it was closed. */
    public static void refresh(MainActivity main) {
        // Reads the prefs file named after the package in private mode; the key defaults to false,
        // so the card counts as not closed until the flag is written.
        boolean closed = main.getSharedPreferences(main.getPackageName(), 0).getBoolean("close main vip", false);
        // For example, closed false and ads on gives VISIBLE; closed true, or ads disabled for a
        // VIP user, gives GONE.
        main.vipCard.setVisibility(closed || MyApplication.isAdsDisabled() ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_menu) {
            drawerOpen = true;
            drawerLayout.openDrawer(GravityCompat.START);
        } else if (id == R.id.cl_change_location) {
            // After the ad, the map-loading dialog shows (TaggedCallback 2), then MockLocationActivity.
            pendingMock = true;
            // pendingMock is set before the ad load so that TaggedCallback case 2 finds it when
            // the ad path ends.
            AppEventsHelper.loadInterstitial(this, "Inter_Main", new TaggedCallback(this, 2));
        } else if (id == R.id.cl_history || id == R.id.tv_drawer_history) {
            // The intent is built now and handed to MainAdListener, which starts it after the
            // interstitial; favorites below work the same way.
            AppEventsHelper.loadInterstitial(this, "Inter_Main", new MainAdListener(this, new Intent(this, HistoryActivity.class), 0));
        } else if (id == R.id.cl_favorites || id == R.id.tv_drawer_favorites) {
            AppEventsHelper.loadInterstitial(this, "Inter_Main", new MainAdListener(this, new Intent(this, FavoritesActivity.class), 0));
        } else if (id == R.id.cl_search) {
            startActivity(new Intent(this, SearchAddressActivity.class));
        } else if (id == R.id.cl_my_location) {
            startActivity(new Intent(this, MyLocationActivity.class));
        } else if (id == R.id.cl_vip || id == R.id.tv_drawer_vip) {
            Intent intent = new Intent(this, SubscriptionActivity.class);
            // The card and the drawer entry send the same "from where" value, so
            // SubscriptionActivity cannot tell them apart.
            intent.putExtra("from where", "FROM_MAIN_BOTTOM");
            startActivity(intent);
        } else if (id == R.id.iv_close_vip) {
            // The card is hidden at once on the main thread; the rest runs through ServiceHub on
            // the background scheduler, and nothing observes its result.
            vipCard.setVisibility(View.GONE);
            new SourceObservable(new ServiceHub(this, 1)).subscribeOn(WorkerSchedulers.background).subscribe();
        } else if (id == R.id.tv_drawer_how_to_use) {
            startActivity(new Intent(this, HowToUseActivity.class));
        } else if (id == R.id.tv_drawer_help) {
            startActivity(new Intent(this, HelpActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer swallows the back press; only with drawerOpen false does the activity go
        // back.
        if (drawerOpen) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }
}
