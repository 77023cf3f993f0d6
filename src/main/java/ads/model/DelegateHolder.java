/*
 * Packs many small callbacks into one class: the int kind chosen at construction decides which
 * interface methods are meaningful, and each method casts the shared target field to the type it
 * needs. The groups are ad view calls forwarded to another ViewBinder, app-open dialog show and
 * dismiss on an AppOpenManager, location and UI callbacks for map activities, and Glide loader
 * factories over a ContentResolver or AssetManager. Others are byte reads and skips over an
 * InputStream, and a two-level descriptor cache in a ConcurrentHashMap. Each method must be called
 * on an instance whose target has the matching type, or the cast throws ClassCastException.
 */
package ads.model;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;
import app.rx.Action;
import app.rx.schedulers.WorkerSchedulers;
import app.rx.operators.SourceObservable;
import kotlinx.serialization.json.internal.JsonNamesMapKt;
import kotlinx.serialization.json.internal.DescriptorSchemaCache;

import app.callbacks2.LocationUpdateCallback;


import K1.j_2;
import K1.k_2;


import ads.config.AdHandle;

import app.billing.AdPlacement;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.location.Location;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import app.ads.display.AppOpenManager;
import app.ads.display.ShowActionListener;
import app.ads.display.StyledDialog;
import app.ads.startup.AdsController;
import app.dispatch3.DelegatingAdapter;
import app.location.LocationHandler;
import app.adapter.ItemClickListener;
import ads.config.AdControllerHolder;
import ads.config.BaseAdController;
import ads.base.SchedulerConfigProvider;
import dispatch.DispatchRunnable;
import app.scheduler.TaskScheduler;
import app.analytics.AnalyticsTracker;
import ads.config.AdListener2;
import ads.callback.ActivityCallback;
import ads.core.AdHolder;
import tasks.AdTask;
import ads.config.AdLoadAwareListener;

public final class DelegateHolder implements ViewBinder, Action, LocationHandler, ItemClickListener, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, k_2, AdListener2, ActivityCallback {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile DelegateHolder instance;
    // Selects which behaviour this instance provides and how target is interpreted.
    public final int kind;
    /**
     * Its runtime type depends on kind and on the method called: for example a ConcurrentHashMap
     * for kind 1, null for kind 12, an AssetManager for kind 6, or whatever the two-argument
     * constructor was given.
     */
    public Object target;

    /**
     * Builds a holder whose target is derived from kind alone: kind 1 gets an empty cache map,
     * kind 12 keeps target null, and every other kind takes the ad storage of the empty
     * AdControllerHolder instance.
     */
    public DelegateHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                // Initial capacity 1, since getOrCompute stores only one inner map per descriptor,
                // keyed by the descriptor.
                this.target = new ConcurrentHashMap(1);
                return;
            case 12:
                return;
            default:
                // Reads the delegate of AdControllerHolder.EMPTY_INSTANCE, so that delegate must
                // already be a BaseAdController when any kind other than 1 or 12 is constructed.
                this.target = ((BaseAdController) AdControllerHolder.EMPTY_INSTANCE.delegate).getAdStorage();
                return;
        }
    }

    /**
     * Used wherever the target is supplied directly, such as an activity, an InputStream, a
     * ContentResolver or a CompletableDeferred; no defaulting by kind happens here.
     */
    public DelegateHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Lazily creates one shared kind 0 holder, locking on the class only while instance is still
     * null; kind 0 falls to the constructor's default branch and takes the ad storage.
     */
    public static DelegateHolder getInstance() {
        if (instance == null) {
            synchronized (DelegateHolder.class) {
                if (instance == null) {
                    instance = new DelegateHolder(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void onLocation(Location location) {
        MyLocationActivity myLocationActivity = (MyLocationActivity) this.target;
        // Taken before myLatLng is overwritten, so the first-fix work runs only for the first
        // location after it was null.
        boolean firstLocation = myLocationActivity.myLatLng == null;
        myLocationActivity.myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (firstLocation) {
            myLocationActivity.onFirstLocation();
            // Checked again because onFirstLocation runs in between; if it is still set, a
            // DelegatingAdapter of kind 7 is wrapped in an observable and subscribed on the
            // background scheduler with no subscriber callbacks.
            if (myLocationActivity.myLatLng != null) {
                new SourceObservable(new DelegatingAdapter(myLocationActivity, 7)).subscribeOn(WorkerSchedulers.background).subscribe();
            }
        }
    }

    @Override
    public void accept(Object value) {
        // Kind 2 treats target as a MockLocationActivity and only refreshes its UI; the value is
        // cast to String but not otherwise used.
        switch (this.kind) {
            case 2:
                String action = (String) value;
                MockLocationActivity mockLocationActivity = (MockLocationActivity) this.target;
                if (!mockLocationActivity.isFinishingOrDestroyed()) {
                    mockLocationActivity.refreshUi();
                    return;
                }
                return;
            default:
                // Every other kind expects a LocationUpdateCallback: it marks the activity's
                // current location, refreshes the UI and, when the map exists, moves the camera
                // there at zoom 15. It does nothing once the activity is finishing or destroyed.
                LocationUpdateCallback locationUpdateCallback = (LocationUpdateCallback) this.target;
                if (!locationUpdateCallback.activity.isFinishingOrDestroyed()) {
                    locationUpdateCallback.activity.showSelectedMarker(new LatLng(locationUpdateCallback.activity.currentLocation.getLatitude(), locationUpdateCallback.activity.currentLocation.getLongitude()));
                    locationUpdateCallback.activity.refreshUi();
                    if (locationUpdateCallback.activity.googleMap != null) {
                        locationUpdateCallback.activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationUpdateCallback.activity.currentLocation.getLatitude(), locationUpdateCallback.activity.currentLocation.getLongitude()), 15.0f));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void dismissDialog() {
        AppOpenManager appOpenManager = (AppOpenManager) this.target;
        if (appOpenManager.dialog != null) {
            appOpenManager.dialog.setCancelable(true);
            appOpenManager.dialog.setCanceledOnTouchOutside(true);
            try {
                Context context = appOpenManager.dialog.getContext();
                if (context != null && !context.isRestricted() && appOpenManager.dialog.isShowing()) {
                    appOpenManager.dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            appOpenManager.dialog = null;
        }
    }

    @Override
    public void bind(ComponentActivity componentActivity, ViewGroup viewGroup, AdPlacement adPlacement, String tag, AdLoadAwareListener adEventListener) {
        ViewBinder adHost = (ViewBinder) this.target;
        if (adHost != null) {
            adHost.bind(componentActivity, viewGroup, adPlacement, tag, adEventListener);
            return;
        }
        byte[] bytes = new byte[]{91, 63, -114, -65, -40, 44, -122, -79, 119, 18, -127, -65, -40, 35, -124, -90, 68, 86, -91, -83, -106, 44, -106, -81, 90};
        byte[] key = new byte[]{54, 118, -52, -34, -74, 66, -29, -61};
        int length = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < 25) {
            if (keyIndex >= length) {
                keyIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[keyIndex]);
            i++;
            keyIndex++;
        }
        new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void attachView(ViewGroup viewGroup) {
        ViewBinder adHost = (ViewBinder) this.target;
        if (adHost != null) {
            adHost.attachView(viewGroup);
        }
    }

    @Override
    public int e() throws IOException {
        return (p() << 8) | p();
    }

    /**
     * The ad-listener callbacks here, and the other empty ones below, deliberately do nothing for
     * this holder.
     */
    @Override
    public void onAdFailed(SchedulerConfigProvider schedulerConfigProvider) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
    }

    @Override
    public void showDialog(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        AppOpenManager appOpenManager = (AppOpenManager) this.target;
        // Throws NullPointerException here if target is null, before any settings are read or a
        // dialog is built.
        appOpenManager.getClass();
        AdsController adsController = AdsController.INSTANCE;
        if (adsController.getSettings().promoDialogType != -1) {
            appOpenManager.promoDialog = new StyledDialog(this, (Context) appOpenManager.currentActivity.get(), adsController.getSettings().dialogTheme, 1);
            appOpenManager.promoDialog.setOnShowListener(new ShowActionListener(this, 0));
            appOpenManager.promoDialog.show();
        }
    }

    @Override
    public DataFetcher build(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public void detachView(ViewGroup viewGroup) {
        ViewBinder adHost = (ViewBinder) this.target;
        if (adHost != null) {
            adHost.detachView(viewGroup);
        }
    }

    @Override
    public void showTimedDialog(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        AppOpenManager appOpenManager = (AppOpenManager) this.target;
        appOpenManager.getClass();
        AdsController adsController = AdsController.INSTANCE;
        if (adsController.getSettings().timedDialogType != -1) {
            Dialog dialog = appOpenManager.dialog;
            if (dialog != null && dialog.isShowing()) {
                TaskScheduler.getInstance().cancel((Runnable) appOpenManager.adCache.get(appOpenManager.dialog));
                appOpenManager.adCache.remove(appOpenManager.dialog);
                dismissDialog();
            }
            appOpenManager.dialog = new StyledDialog(this, (Context) appOpenManager.currentActivity.get(), adsController.getSettings().dialogTheme, 0);
            appOpenManager.dialog.show();
            DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 12);
            TaskScheduler.getInstance().postDelayed(dispatchRunnable, adsController.getSettings().dialogDuration + 100L);
            // Keyed by the new dialog so the next call can find and cancel this pending task
            // before replacing the dialog.
            appOpenManager.adCache.put(appOpenManager.dialog, dispatchRunnable);
        }
    }

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        switch (this.kind) {
            case 6:
                // Kind 6 needs an AssetManager target. All other kinds return a UriLoader over this.
                return new AssetUriLoader((AssetManager) this.target, this);
            default:
                // The UriLoader uses this holder as its LocalUriFetcherFactory, so build(Uri)
                // later needs target to be a ContentResolver.
                return new UriLoader(this);
        }
    }

    @Override
    public void onItemClick(int i) {
        // Logs the click before selecting. i must be a valid index into favoriteAdapter.dataList.
        AnalyticsTracker.logEvent("search_page_btn_click", "favorite");
        SearchAddressActivity searchAddressActivity = (SearchAddressActivity) this.target;
        SearchAddressActivity.selectLocation(searchAddressActivity, (LocationBean) searchAddressActivity.favoriteAdapter.dataList.get(i));
    }

    @Override
    public int o(byte[] buffer, int length) throws IOException {
        int total = 0;
        int read = 0;
        while (total < length) {
            read = ((InputStream) this.target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        if (total == 0 && read == -1) {
            throw new j_2();
        }
        return total;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public short p() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new j_2();
    }

    @Override
    public void dismissSecondaryDialog() {
        AppOpenManager appOpenManager = (AppOpenManager) this.target;
        if (appOpenManager.promoDialog != null) {
            appOpenManager.promoDialog.setCancelable(true);
            appOpenManager.promoDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = appOpenManager.promoDialog.getContext();
                if (context != null && !context.isRestricted() && appOpenManager.promoDialog.isShowing()) {
                    appOpenManager.promoDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            appOpenManager.promoDialog = null;
        }
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return new FileDescriptorAssetPathFetcher(assetManager, path);
    }

    @Override
    public void refreshView(ViewGroup viewGroup) {
        ViewBinder adHost = (ViewBinder) this.target;
        if (adHost != null) {
            adHost.refreshView(viewGroup);
        }
    }

    @Override
    public long skip(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skip;
            }
        }
        return count - remaining;
    }

    public void t(boolean state) {
        ((H4.c) this.target).t(state);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onAdReady(AdHandle adHandle) {
        AdHolder adHolder = (AdHolder) adHandle;
        AdTask adEvent = new AdTask();
        adEvent.extra = null;
        adEvent.state = 2;
        adEvent.holder = adHolder;
    }

    /**
     * Two-level lookup: target maps a descriptor to an inner map, which is then read with the JSON
     * deserialization names key. Returns null when either level is missing; a null descriptor
     * fails the Kotlin parameter check.
     */
    public Object getCached(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        DescriptorSchemaCache.Key key = JsonNamesMapKt.getJsonDeserializationNamesKey();
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Map map = (Map) ((ConcurrentHashMap) this.target).get(descriptor);
        Object fallback = null;
        Object value = map != null ? map.get(key) : null;
        if (value == null) {
            return fallback;
        }
        return value;
    }

    /**
     * Returns the cached value if present. Otherwise it invokes defaultValue, rejects a null
     * result through the parameter check, creates the descriptor's inner map with capacity 1 if
     * absent, and stores the value there under the names key.
     */
    public Object getOrCompute(kotlinx.serialization.descriptors.SerialDescriptor descriptor, Function0 defaultValue) {
        Object entries;
        DescriptorSchemaCache.Key key = JsonNamesMapKt.getJsonDeserializationNamesKey();
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Object cached = getCached(descriptor);
        if (cached != null) {
            return cached;
        }
        Object value = defaultValue.invoke();
        Intrinsics.checkNotNullParameter(value, "value");
        ConcurrentHashMap cache = (ConcurrentHashMap) this.target;
        Map map = (Map) cache.get(descriptor);
        if (map == null) {
            ConcurrentHashMap created = new ConcurrentHashMap(1);
            cache.put(descriptor, created);
            entries = created;
        } else {
            entries = map;
        }
        ((Map) entries).put(key, value);
        return value;
    }

    /**
     * Completes the target CompletableDeferred with the billing result; once the deferred is
     * completed, later calls have no effect on its value.
     */
    public void completeDeferred(app.billing.BillingResult result) {
        ((CompletableDeferred) this.target).complete(result);
    }
}
