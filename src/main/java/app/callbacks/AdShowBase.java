/*
 * A single callback object serves many unrelated listener interfaces. The `type` chosen at
 * construction selects what each callback does, and `target` holds the object that behaviour acts
 * on. The runtime class of `target` depends on `type`, and each method casts it to the class it
 * expects, so a wrong type/target pairing only fails with a ClassCastException when the callback
 * fires. The behaviours cover ad readiness and interstitial response info, IronSource init
 * results, a Glide model loader factory, joystick location updates, subscription plan and map
 * style selection, and background work run through `subscribe`.
 */
package app.callbacks;

import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;
import app.rx.Action;
import app.rx.schedulers.WorkerSchedulers;
import app.rx.operators.SourceObservable;
import app.service.ItemTask;

import app.callbacks2.ViewTouchHandler;
import app.callbacks2.InterstitialAdListener;
import app.callbacks2.TimedTaskRunnable;


import app.dialog.MapStyleLoadedConsumer;
import app.map.MapStyleListener;

import Z2.k_2;

import app.config.SdkSettings;
import app.util.SdkInitializer;

import ads.config.AdHandle;
import ads.config.AdTextSource;

import ads.core.AdHolder;
import ads.config.AdListener2;

import app.ads.interstitial.InterstitialHolder;

import app.ui.adapter.Size;

import app.listener.ItemActionListener;

import library.version.TaggedCallback;

import app.location.LocationHandler;

import ads.base.SchedulerConfigProvider;

import ads.unity.ServiceHub;

import ads.adapter.AdUnitInfo;

import app.analytics.AnalyticsTracker;

import app.util.JoystickHelper;
import app.prefs.PrefsUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.maps.model.LatLng;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.InitListener;

import java.io.InputStream;
import java.util.HashSet;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.ActionRunnable;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

public final class AdShowBase implements AdListener2, LocationHandler, Action, DbTask, ModelLoaderFactory, InitListener, ItemActionListener, AdTextSource, app.provider.ConfigSupplier {

    /**
     * Selects the branch each callback runs; methods test only the specific values they care
     * about, and the rest fall through to a default or do nothing.
     */
    public final int type;
    /**
     * Owner object for the chosen behaviour. It is final and set once, so one instance always acts
     * on the same object.
     */
    public final Object target;

    private final void onAdFailed(AdHandle adHandle) {
    }

    @Override
    public void onAdReady(AdHandle adHandle) {
        // Type 0 ignores the ready ad. Any other type reads the unit id into a fresh AdUnitInfo
        // marked status 1.
        switch (type) {
            case 0:
                return;
            default:
                // The handle must be an AdHolder here, or the cast throws.
                String str = ((AdHolder) adHandle).getAdUnitId();
                AdUnitInfo adUnitInfo = new AdUnitInfo();
                adUnitInfo.status = 1;
                adUnitInfo.adUnitId = str;
                return;
        }
    }

    private final void onBind() {
    }

    private final void onCreateView() {
    }

    private final void onDestroyView() {
    }

    private final void onAdDismissed() {
    }

    private final void onUnbind() {
    }

    private final void onStartLoading() {
    }

    private final void onStopLoading() {
    }

    @Override
    public void teardown() {
        if (this.type == 19) {
        }
    }

    private final void onReset() {
    }

    private final void onSubscribe(SchedulerConfigProvider schedulerConfigProvider) {
    }

    private final void onUnsubscribe(SchedulerConfigProvider schedulerConfigProvider) {
    }

    @Override
    public String getText() {
        // The target must be an InterstitialHolder. Null is returned while no interstitial is
        // held; otherwise the result is the mediation adapter class name from the ad's response
        // info.
        InterstitialAd interstitialAd = ((InterstitialHolder) this.target).interstitialAd;
        if (interstitialAd == null) {
            return null;
        }
        return interstitialAd.getResponseInfo().getMediationAdapterClassName();
    }

    @Override
    public void onAdFailed(SchedulerConfigProvider schedulerConfigProvider) {
        if (this.type != 12) {
        }
    }

    /**
     * This constructor always sets type 15. It checks that the SDK is initialized before reading its
     * application context, and `target`
     * becomes the named SharedPreferences file opened with mode 0 (private).
     */
    public AdShowBase() {
        this.type = 15;
        HashSet hashSet = SdkSettings.loggingBehaviors;
        SdkInitializer.ensureInitialized();
        this.target = SdkSettings.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
    }

    @Override
    public Object get() {
        // The target must be a ServiceHub whose delegate is a Context. Each call builds a new k_2
        // from that context, the fixed name string and k_2.d rather than reusing one.
        Context context = (Context) ((ServiceHub) this.target).delegate;
        return new k_2(context, "com.google.android.datatransport.events", k_2.d);
    }

    /**
     * General constructor. The caller must pass a target whose class matches what the callbacks
     * for type `i` cast it to.
     */
    public AdShowBase(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onItemAction(int i, Object item) {
        if (this.type == 7) {
            // A subscription plan row: its plan (0 yearly, 1 monthly, 2 weekly) is the one bought.
            SubscriptionActivity activity = (SubscriptionActivity) this.target;
            // selectedIndex is static, so the last row tapped is shared by every
            // SubscriptionActivity instance.
            SubscriptionActivity.selectedIndex = i;
            activity.selectedDetails = i == 0 ? activity.yearlyDetails : i == 1 ? activity.monthlyDetails : activity.weeklyDetails;
            // Index 0 gives plan 1 and index 1 gives plan 3. Any other index, for example 2 or 5,
            // gives plan 2 and the weekly details.
            activity.selectedPlan = i == 0 ? 1 : i == 1 ? 3 : 2;
            return;
        }
        // Non-subscription types treat the item as a Size and the target as a
        // MapStyleLoadedConsumer.
        Size size = (Size) item;
        // The ItemTask is started on the background scheduler as fire-and-forget; the style
        // listener below is notified at once without waiting for it.
        new SourceObservable(new ItemTask(this, i, 4)).subscribeOn(WorkerSchedulers.background).subscribe();
        MapStyleLoadedConsumer handler = (MapStyleLoadedConsumer) this.target;
        ((MapStyleListener) handler.dialog.payload).onMapStyleSelected(i, size);
        // Dismissing only after the listener call ensures the dialog's payload has been read
        // first.
        handler.dialog.dismiss();
    }

    @Override
    public void subscribe(SafeObserver emitter) throws InterruptedException {
        // Runs on whatever scheduler the observable was subscribed on. Only the default branch
        // emits a value; the others return without signalling the emitter.
        switch (this.type) {
            case 4: {
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) this.target;
                BaseActivity baseActivity = interstitialAdListener.activity;
                int state = MockLocationActivity.initGuard;
                // Stores the listener's delay plus one under "stop counting"; a delay of 2 is
                // saved as 3.
                PrefsUtil.putInt(baseActivity.activity, interstitialAdListener.delay + 1, "stop counting");
                return;
            }
            case 5: {
                MockLocationActivity mockLocationActivity = (MockLocationActivity) this.target;
                // The database and DAO are created lazily and cached on the activity, so later
                // runs reuse them instead of reopening.
                if (mockLocationActivity.database == null) {
                    mockLocationActivity.database = MockDatabase.getInstance(mockLocationActivity.activity);
                }
                if (mockLocationActivity.historyDao == null) {
                    mockLocationActivity.historyDao = mockLocationActivity.database.historyDao();
                }
                if (mockLocationActivity.historyDao.getLast() != null) {
                    // UI work is posted to the main thread, and only when a last history entry
                    // exists.
                    mockLocationActivity.runOnUiThread(new ActionRunnable(this, 2));
                }
                return;
            }
            case 6: {
                SearchAddressActivity searchAddressActivity = (SearchAddressActivity) this.target;
                // Blocks this worker until the activity's latch is counted down; an interruption
                // propagates as the declared InterruptedException.
                searchAddressActivity.latch.await();
                // report which lists the search page shows once they are loaded
                boolean empty = true;
                AbsBaseRecyclerViewAdapter favoriteAdapter = searchAddressActivity.favoriteAdapter;
                if (favoriteAdapter != null && favoriteAdapter.dataList.size() > 0) {
                    AnalyticsTracker.logEvent("search_page_display", "with_favorite");
                    empty = false;
                }
                AbsBaseRecyclerViewAdapter searchHistoryAdapter = searchAddressActivity.searchHistoryAdapter;
                if (searchHistoryAdapter != null && searchHistoryAdapter.dataList.size() > 0) {
                    AnalyticsTracker.logEvent("search_page_display", "with_search_history");
                    empty = false;
                }
                AbsBaseRecyclerViewAdapter mockHistoryAdapter = searchAddressActivity.mockHistoryAdapter;
                if (mockHistoryAdapter != null && mockHistoryAdapter.dataList.size() > 0) {
                    AnalyticsTracker.logEvent("search_page_display", "with_mock_history");
                    empty = false;
                }
                // "empty" is logged only when none of the three lists has rows. With favorites and
                // search history present, two events are logged and "empty" is not.
                if (empty) {
                    AnalyticsTracker.logEvent("search_page_display", "empty");
                }
                return;
            }
            case 7: {
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                // With no stored value the countdown is 1800000 ms, which is 30 minutes.
                long countDown = PrefsUtil.getLong(subscriptionActivity.activity, "pref count down", 1800000L);
                subscriptionActivity.runOnUiThread(new TimedTaskRunnable(this, countDown, 0));
                return;
            }
            default: {
                // Default branch: clears the history table, closes the database, then emits 1 so
                // the subscriber learns the delete finished.
                SQLiteDatabase database = ((TaggedCallback) this.target).getDatabase();
                database.execSQL("delete from history");
                database.close();
                emitter.emitNext(1);
                return;
            }
        }
    }

    @Override
    public void onLocation(Location location) {
        // If the joystick service has stopped, the mock is stopped and the controls are reset, and
        // nothing else runs for this update.
        if (!JoystickService.isRunning) {
            JoystickActivity joystickActivity = (JoystickActivity) this.target;
            joystickActivity.stopMock();
            JoystickHelper.onServiceStopped();
            JoystickActivity.updateControls((JoystickActivity) this.target);
            return;
        } else if (JoystickService.needRecenter) {
            // The recenter flag is cleared only after the camera actually moves, so a null
            // location or missing map leaves it set for the next update.
            if (location != null && ((JoystickActivity) this.target).map != null) {
                ((JoystickActivity) this.target).moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
                JoystickService.needRecenter = false;
            }
        } else if (((JoystickActivity) this.target).marker != null) {
            ((JoystickActivity) this.target).marker.setRotation(JoystickService.bearing);
        }
    }

    @Override
    public void accept(Object obj) {
        ((JoystickActivity) ((ViewTouchHandler) this.target).target).favoriteRepository.requestFavoritesAsync(((LocationBean) obj).getId(), new ServiceHub(this, 4));
    }

    @Override
    public void onAdClosed() {
        if (this.type == 26) {
        }
    }

    @Override
    public void onAdImpression() {
        if (this.type == 23) {
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdVisibilityChanged(boolean z) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The flag is cleared before starting the activity, so later visibility changes do
                // not open MockLocationActivity a second time.
                if (mainActivity.pendingMock) {
                    mainActivity.pendingMock = false;
                    mainActivity.startActivity(new Intent(mainActivity, MockLocationActivity.class));
                    return;
                }
                return;
            default:
                ((TaggedCallback) this.target).onAdVisibilityChanged(z);
                return;
        }
    }

    @Override
    public void onAdClicked() {
        if (this.type == 23) {
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // A Uri-to-InputStream loader is taken from the shared factory; ResourceLoader wraps it so
        // resource ids resolve through the target Resources.
        ModelLoader loader = multiFactory.build(Uri.class, InputStream.class);
        return new ResourceLoader((Resources) this.target, loader);
    }

    @Override
    public void onInitFailed(IronSourceError ironSourceError) {
        ((InitializationCompleteCallback) this.target).onInitializationFailed(ironSourceError.getErrorMessage());
    }

    @Override
    public void onInitSuccess() {
        // The adapter's static flag is set before the callback runs, so code reacting to success
        // already sees initialization as done.
        IronSourceMediationAdapter.a.set(true);
        ((InitializationCompleteCallback) this.target).onInitializationSucceeded();
    }

    @Override
    public String toString() {
        // Only type 13 overrides the default text. It returns the interstitial's response info, or
        // an empty string rather than null when no ad is held.
        if (this.type != 13) {
            return super.toString();
        }
        InterstitialAd interstitialAd = ((InterstitialHolder) this.target).interstitialAd;
        if (interstitialAd != null) {
            return interstitialAd.getResponseInfo().toString();
        }
        return "";
    }
}
