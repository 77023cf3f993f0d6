/*
 * One class serves many unrelated interfaces, and the constructor used decides the behaviour: each
 * constructor sets the int tag `type` and stores an object in `delegate` whose real type depends
 * on that tag. Every method casts `delegate` back to the type it expects. The ad methods forward
 * to a held ActivityAdCallback, or report failure when none is held. subscribe and get pick their
 * branch from the tag. The topic callbacks check for null and then forward to an UpdateCallbacks.
 * getInstance lazily builds the shared instance with the no-argument constructor.
 */
package ads.unity;

import ads.config.AdControllerHolder;
import ads.config.AdFlags;
import ads.config.AdLoadCallback2;
import ads.config.AdLoader;
import ads.config.BaseAdController;

import ads.base.SchedulerConfigProvider;

import app.crash.CrashReporter;
import app.prefs.PrefsUtil;

import app.billing.AdPlacement;
import app.billing.ScriptResultHolder;
import cipher.StringCipher;

import app.callbacks.ClickHandler;
import app.callbacks.AdShowBase;
import app.callbacks.SkuDetailsObserver;

import app.callbacks2.AdEventListener;
import app.callbacks2.InterstitialAdListener;
import app.callbacks2.ViewTouchHandler;


import app.rx.core.DbTask;

import app.di.ValueProvider;

import app.events.TopicListener;

import app.lifecycle.UpdateCallbacks;


import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

import app.push.PushMessage;

import app.rules.Rule;
import app.rules.RuleFileListener;
import app.rules.RuleSet;

import app.rx.Action;
import app.rx.operators.SafeObserver;

import kotlin.jvm.internal.Intrinsics;

import library.version.TaggedCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.ActionRunnable;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class ServiceHub implements ActivityAdCallback, AdLoader, DbTask, Action, ModelLoaderFactory, ValueProvider, RuleFileListener, TopicListener {
    /**
     * Volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly constructed object.
     */
    public static volatile ServiceHub instance;
    /**
     * Its runtime type must match the tag; pairing a tag with the wrong object fails with
     * ClassCastException at the first cast.
     */
    public final Object delegate;
    /**
     * The dedicated constructors set the tags 0, 2, 14 and 16. Other tags come through the
     * (Object, int) constructor: subscribe reads 1, 5, 6, 7 and 8, and get reads 12.
     */
    public final int type;

    public ServiceHub() {
        type = 0;
        // Tag 0 holds the ad tracker of the shared empty controller; getInstance builds the
        // singleton this way.
        delegate = ((BaseAdController) AdControllerHolder.EMPTY_INSTANCE.delegate).getAdTracker();
    }

    @Override
    public void accept(Object ignore) {
        // The activity is reached through the path delegate as AdShowBase, then its target as
        // ViewTouchHandler, then that target. Returning here stops any UI work on an activity that
        // is finishing or destroyed.
        if (((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).isFinishingOrDestroyed()) {
            return;
        } else
            ((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).isFavorite = !((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).isFavorite;
        ((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).showToast(R.string.removed_favorites);
        ((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).updateFavoriteButton();
        JoystickActivity mockLocationActivity = (JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target;
        // The marker is removed from the markers list as well as from the map, and the field is
        // then set to null, so a later call skips this block.
        if (mockLocationActivity.favoriteMarker != null) {
            mockLocationActivity.markers.remove(mockLocationActivity.favoriteMarker);
            ((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).favoriteMarker.remove();
            ((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).favoriteMarker = null;
        }
        // Shows the info window of the current marker again, when one exists.
        if (((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).marker != null) {
            ((JoystickActivity) ((ViewTouchHandler) ((AdShowBase) this.delegate).target).target).marker.showInfoWindow();
        }
    }

    public ServiceHub(Context context) {
        type = 2;
        // Tag 2 holds private preferences (mode 0).
        this.delegate = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);

        // Files in the no-backup directory are excluded from Android backup. A restored install
        // can therefore have the preferences without this marker file.
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file already exists, so only the call that
                // creates it can clear the preferences.
                if (file.createNewFile()) {
                    boolean empty;
                    // Reads under the same monitor as the synchronized clearAll.
                    synchronized (this) {
                        empty = ((SharedPreferences) this.delegate).getAll().isEmpty();
                    }
                    if (!empty) {
                        clearAll();
                    }
                }
            } catch (IOException e) {
                // 3 is Log.DEBUG; the method returns early unless that level is loggable for this
                // tag.
                if (!Log.isLoggable("FirebaseMessaging", 3)) {
                    return;
                }
                e.getMessage();
            }
        }
    }

    /**
     * commit writes synchronously, so the preferences are empty when this returns.
     */
    public synchronized void clearAll() {
        ((SharedPreferences) this.delegate).edit().clear().commit();
    }

    @Override
    public void subscribe(SafeObserver safeObserver) {
        // Each case casts `delegate` to a different type, so the tag must match the object given
        // to the constructor.
        switch (type) {
            case 1:
                boolean isTable = MainActivity.started;
                // Tag 1 sets "close main vip" to true in the preferences file named after the
                // package.
                SharedPreferences.Editor edit = ((MainActivity) delegate).activity.getSharedPreferences(((MainActivity) delegate).activity.getPackageName(), 0).edit();
                edit.putBoolean("close main vip", true);
                edit.commit();
                return;
            case 7:
                ((SearchAddressActivity) this.delegate).dbHelper.getDatabase().close();
                return;
            case 8:
                // Tag 8 stores the yearly price in micros under "premium-yearly" and the currency
                // code under "CURRENCY_CODE".
                SubscriptionActivity subscriptionActivity = ((SubscriptionActivity) ((SkuDetailsObserver) delegate).source);
                int i = SubscriptionActivity.selectedIndex;
                PrefsUtil.putLong(subscriptionActivity.activity, "premium-yearly",
                        ((SubscriptionActivity) ((SkuDetailsObserver) delegate).source).yearlyDetails.getAmountMicros());
                SubscriptionActivity subscriptionActivity2 = (SubscriptionActivity) ((SkuDetailsObserver) this.delegate).source;
                SharedPreferences.Editor edit2 = subscriptionActivity2.activity
                        .getSharedPreferences(subscriptionActivity2.activity.getPackageName(),
                                0).edit();
                edit2.putString("CURRENCY_CODE",
                        ((SubscriptionActivity) ((SkuDetailsObserver) this.delegate).source).currency);
                edit2.commit();
                return;
            case 6:
                // Tag 6 needs getLast to return an entry, because its fields are read without a
                // check. The entry becomes currentLocation, and ActionRunnable(this, 1) is then
                // posted to the UI thread.
                MockEntity position =
                        ((MockLocationActivity) ((AdShowBase) (((ActionRunnable) ((ClickHandler) this.delegate).target).payload)).target).historyDao
                                .getLast();
                ((MockLocationActivity) ((AdShowBase) (((ActionRunnable) ((ClickHandler) this.delegate).target).payload)).target).currentLocation = new LocationBean(position.latitude, position.longitude, position.address);
                ((MockLocationActivity) ((AdShowBase) (((ActionRunnable) ((ClickHandler) this.delegate).target).payload)).target).runOnUiThread(new ActionRunnable(this, 1));
                return;
            case 5:
                // Tag 5 stores the listener's delay plus one under "stop counting"; a delay of 2
                // stores 3.
                InterstitialAdListener interstitialAdEventHandler = ((InterstitialAdListener) this.delegate);
                int i2 = MockLocationActivity.initGuard;
                PrefsUtil.putInt(interstitialAdEventHandler.activity.activity, interstitialAdEventHandler.delay + 1, "stop counting");
                return;
            default:
                // The default branch, used for every tag not listed, reads the favorites table
                // newest first by _id and builds one LocationBean per row.
                SQLiteDatabase readableDatabase = ((TaggedCallback) this.delegate).getDatabase();
                ArrayList arrayList = new ArrayList();
                Cursor rawQuery = readableDatabase.rawQuery("select * from favorites order by _id desc", null);
                while (rawQuery.moveToNext()) {
                    LocationBean mockLocation = new LocationBean();
                    // Column indexes are looked up again for each row.
                    int i3 = rawQuery.getInt(rawQuery.getColumnIndex("_id"));
                    double d = rawQuery.getDouble(rawQuery.getColumnIndex("latitude"));
                    double d2 = rawQuery.getDouble(rawQuery.getColumnIndex("longitude"));
                    String string = rawQuery.getString(rawQuery.getColumnIndex("address"));
                    String string2 = rawQuery.getString(rawQuery.getColumnIndex("display_name"));
                    mockLocation.setId(i3);
                    mockLocation.setLatitude(d);
                    mockLocation.setLongitude(d2);
                    mockLocation.setAddress(string);
                    mockLocation.setDisplayName(string2);
                    arrayList.add(mockLocation);
                }
                // The cursor is closed before the list is emitted once. An empty table emits an
                // empty list, and the observer gets no completion call here.
                rawQuery.close();
                safeObserver.emitNext(arrayList);
                return;
        }
    }

    /**
     * Forwards to the held controller when there is one. Otherwise it reports failure through
     * onError and never loads.
     */
    public void load(Context context, AdPlacement sku, AdLoadCallback2 eventHandler) {
        AdLoader controller = (ActivityAdCallback) this.delegate;
        if (controller != null) {
            controller.loadAd(context, sku, eventHandler);
        } else {
            // decodes a message; the result is not used
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            eventHandler.onError(new SchedulerConfigProvider(16));
        }
    }

    @Override
    public void handleFile(File file) {
        RuleSet rule = null;
        Class key = RuleSet.class;
        // Parsing is skipped when RuleSet is listed in CrashReporter.disabledObjects. A parse
        // Throwable goes to CrashReporter, while a constructor failure is swallowed. Either case
        // leaves rule null, and then nothing is registered.
        if (!CrashReporter.disabledObjects.contains(key)) {
            try {
                HashMap parsed = RuleSet.parse(file);
                try {
                    rule = new RuleSet(parsed);
                } catch (Exception e) {
                }
            } catch (Throwable th) {
                CrashReporter.handleThrowable(RuleSet.class, th);
            }
        }
        if (rule != null) {
            // `delegate` must be a list of Rule for this method.
            Iterator it = ((ArrayList) delegate).iterator();
            while (it.hasNext()) {
                Rule rule1 = (Rule) it.next();
                // A rule with type "ad" and name "banner" registers under "ad_banner_rule".
                String key1 = rule1.type + "_" + rule1.name + "_rule";
                ScriptResultHolder scriptResultHolder = new ScriptResultHolder(false, rule1,
                        rule);
                Rule.register(rule1.target, key1, scriptResultHolder);
            }
        }
    }

    /**
     * General constructor: the caller picks the tag and must supply the matching delegate.
     */
    public ServiceHub(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Tag 12 returns the stored object as is.
        switch (type) {
            case 12:
                return delegate;
            default:
                // Other tags expect `delegate` to be a ServiceHub that wraps a Context, and return
                // that context's package name. A null name throws instead of being returned.
                String string = ((Context) ((ServiceHub) delegate).delegate).getPackageName();
                if (string == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable @Provides method");
                }
                return string;
        }
    }

    @Override
    public void loadAd(Context context, AdPlacement adPlacement, AdLoadCallback2 adEventListener) {
        // Same path as load.
        this.load(context, adPlacement, adEventListener);
    }

    @Override
    public void showAd(Context activity, AdFlags request,
                       AdLoadCallback2 listener) {
        throw null;
    }

    /**
     * The second null check inside the lock keeps two racing threads from building two instances.
     */
    public static ServiceHub getInstance() {
        if (instance == null) {
            synchronized (ServiceHub.class) {
                if (instance == null) {
                    instance = new ServiceHub();
                }
            }
        }
        return instance;
    }

    @Override
    public void showAd(BaseActivity activity, String name, AdEventHandler eventHandler) {
        // Without a controller the handler gets onAdFailed and then onAdVisibilityChanged(false),
        // in that order, and no ad is shown.
        ActivityAdCallback controller = (ActivityAdCallback) this.delegate;
        if (controller != null) {
            controller.showAd(activity, name, eventHandler);
        } else {
            // decodes a message; the result is not used
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            eventHandler.onAdFailed(new SchedulerConfigProvider(16));
            eventHandler.onAdVisibilityChanged(false);
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        ModelLoader modelLoader = multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class);
        return new ResourceLoader((Resources) this.delegate, modelLoader);
    }

    @Override
    public void teardown() {
    }

    public ServiceHub(PushMessage pushMessage) {
        type = 14;
        // Tag 14 holds the push payload, which must be a String or the cast fails.
        this.delegate = (String) pushMessage.payload;
    }

    @Override
    public void onTopicChanged(String topic) {
        // The null check on topic throws before the callbacks run, so they never receive null. The
        // two methods below work the same way.
        UpdateCallbacks callbacks = (UpdateCallbacks) this.delegate;
        byte[] key = new byte[]{};
        StringCipher.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(topic, StringCipher.decode(key, new byte[]{}));
        callbacks.onTopicChanged(topic);
    }

    @Override
    public void onTopicRemoved(String topic) {
        UpdateCallbacks callbacks = (UpdateCallbacks) this.delegate;
        byte[] key = new byte[]{};
        StringCipher.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(topic, StringCipher.decode(key, new byte[]{}));
        callbacks.onTopicRemoved(topic);
    }

    @Override
    public void onTopicAdded(String topic) {
        UpdateCallbacks callbacks = (UpdateCallbacks) this.delegate;
        byte[] key = new byte[]{};
        StringCipher.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(topic, StringCipher.decode(key, new byte[]{}));
        callbacks.onTopicAdded(topic);
    }

    public ServiceHub(UpdateCallbacks callback) {
        // Tag 16 holds the callbacks that the three topic methods forward to.
        type = 16;
        byte[]  data = new byte[]{};
        byte[]  key = new byte[]{};
        StringCipher.decode(data, key);
        delegate=callback;
    }
}
