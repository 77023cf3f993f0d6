/*
 * Multi-role adapter that implements many unrelated callback interfaces in one class, choosing its
 * behaviour from the int kind and acting on the untyped target object. Methods that switch on kind
 * (onLocation, subscribe, toString) pick a branch per kind. Every other method ignores kind and
 * casts target straight to the type its role needs, so an instance only works for the interface
 * its constructor set it up for. Roles include a big-endian ByteBuffer reader, stream-to-file
 * copying, Lottie network cache files, a barcode format wrapper, ad and billing callbacks, and
 * several activity background tasks that post their results back to the UI thread.
 */
package app.dispatch3;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;

import K1.j_2;
import K1.k_2;


import app.billing.BillingResult;
import app.billing.ConsumeResult;

import app.config.q;

import app.rx.Action;

import ads.core.AdHolder;
import ads.config.AdListener2;
import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.callbacks.DeferredTask;
import app.callbacks2.MockLocationTask;
import app.location.LocationHandler;
import app.location.LocationReceiver;
import app.rx.operators.SafeObserver;
import app.ui.adapter.Size;

import barcode.Formats;

import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.facebook.internal.FacebookDialogFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import location.changer.fake.gps.spoof.emulator.R;

import app.util.ActivityChecker;

import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import library.version.TaggedCallback;

import app.map.MapStyleListener;

import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.ActionRunnable;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;


import p2.K;

import app.prefs.PrefsUtil;

import retry.RetryState;

import runnables.UiRunnable;

import app.rx.core.DbTask;

import app.map.MapFlags;

/**
 * kind and target are set only in the constructors and nowhere else in this class, so the branch a
 * switching method takes is fixed for the object's life. A wrong pairing of kind and target shows
 * up only as a ClassCastException when a method runs.
 */
public final class DelegatingAdapter implements DbTask, LocationHandler, MapStyleListener, Action, AdListener2, Encoder, k_2, M4.d, LocationReceiver, q, K {
    /**
     * Branch selector. subscribe handles 2, 3, 6 and 7, and every other value falls to the
     * notification icon branch. onLocation handles 4, and toString handles 13.
     */
    public final int kind;
    /**
     * Holds the object the chosen role acts on. Its real type differs per role, for example a
     * ByteBuffer for kind 11 or an ArrayPool for encode.
     */
    public Object target;

    /**
     * Fixes kind 14 and creates the inner T4.f_2 that j() forwards to after checking the format.
     */
    public DelegatingAdapter() {
        this.kind = 14;
        this.target = new T4.f_2(0);
    }

    /**
     * target stays null here, so only methods that never read target can run on such an instance.
     */
    public DelegatingAdapter(int i) {
        this.kind = i;
    }

    /**
     * Sets big-endian order on the caller's buffer itself. After that, p, e, o and skip consume it
     * from its current position onward.
     */
    public DelegatingAdapter(ByteBuffer byteBuffer) {
        this.kind = 11;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Takes a snapshot. The HashMap copy means later changes to the callback's map are not seen,
     * and the unmodifiable wrapper rejects writes. The cast requires taggedCallback.target to be a
     * HashMap.
     */
    public DelegatingAdapter(TaggedCallback taggedCallback) {
        this.kind = 19;
        this.target = Collections.unmodifiableMap(new HashMap<>((HashMap) taggedCallback.target));
    }

    public DelegatingAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static String cacheFileName(String str, FileExtension cacheKey, boolean z) {
        StringBuilder append = new StringBuilder("lottie_cache_").append(str.replaceAll("\\W+", ""));
        String str2 = cacheKey.extension;
        return append.append(z ? ".temp".concat(str2) : str2).toString();
    }

    @Override
    public void onLocation(Location location) {
        // Kind 4 redraws the joystick activity's marker at the new fix. Any other kind forwards
        // the fix, null included, to the locationHandler held by a RetryState target.
        switch (this.kind) {
            case 4:
                // A null fix, or a map that is not ready yet, leaves the activity untouched.
                if (location != null) {
                    JoystickActivity joystickActivity = (JoystickActivity) this.target;
                    if (joystickActivity.map != null) {
                        joystickActivity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        Marker marker = joystickActivity.marker;
                        // Removing the old marker first keeps the previous fix's marker from
                        // staying on the map.
                        if (marker != null) {
                            marker.remove();
                        }
                        // Anchor (0.5, 0.968) is a fraction of the icon size. The icon is centred
                        // horizontally, with its bottom edge almost on the coordinate.
                        joystickActivity.marker = joystickActivity.map.addMarker(new MarkerOptions().position(joystickActivity.currentLatLng).icon(joystickActivity.markerIcon).anchor(0.5f, 0.968f));
                        joystickActivity.map.setInfoWindowAdapter(joystickActivity.infoWindowAdapter);
                        joystickActivity.updateAddressInfo();
                        joystickActivity.updateCoordinateViews();
                        // moveCamera jumps to the new point at zoom level 15 without animating.
                        joystickActivity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(joystickActivity.currentLatLng, 15.0f));
                        // The info window is opened last, after the adapter, the address and the
                        // coordinate views have been updated.
                        joystickActivity.marker.showInfoWindow();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((LocationHandler) ((RetryState) this.target).locationHandler).onLocation(location);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        SearchAddressActivity searchAddressActivity = (SearchAddressActivity) this.target;
        if (searchAddressActivity.isFinishingOrDestroyed()) {
            return;
        }
        searchAddressActivity.mockHistoryAdapter.setData(list);
        // The latch is counted down only after the adapter holds the new list, and before
        // refreshResults runs.
        searchAddressActivity.latch.countDown();
        searchAddressActivity.refreshResults();
    }

    @Override
    public void b(Bundle bundle, app.config.g_2 error) {
        Activity activity = ((FacebookDialogFragment) this.target).getActivity_2();
        activity.setResult(error == null ? -1 : 0, p2.y.d(activity.getIntent(), bundle, error));
        activity.finish();
    }

    @Override
    public int e() throws j_2 {
        return p() << 8 | p();
    }

    @Override
    public void onAdFailed(SchedulerConfigProvider schedulerConfigProvider) {
        ((AdListener2) this.target).onAdFailed(schedulerConfigProvider);
    }

    @Override
    public boolean encode(Object obj, File file, Options writeOptions) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.target;
        byte[] bArr = arrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            // Closing inside the try makes a failure on close count as an IOException, so the
            // method returns false. The repeated close in finally then has no further effect.
            outputStream.close();
            return true;
        } catch (IOException unused) {
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused2) {
                }
            }
            // The buffer goes back to the pool on every path, success or failure.
            arrayPool.put(bArr);
        }
    }

    @Override
    public void onMapStyleSelected(int i, Object obj) {
        Size size = (Size) obj;
        int i2 = MapFlags.createStyles(4)[i];
        MockLocationActivity mockLocationActivity = (MockLocationActivity) this.target;
        mockLocationActivity.mapStyle = i2;
        if (mockLocationActivity.googleMap != null) {
            if (i == 0) {
                AnalyticsTracker.logEvent("map_style_dialog_click", "automatic");
            } else if (i == 1) {
                AnalyticsTracker.logEvent("map_style_dialog_click", "typical");
            } else if (i == 2) {
                AnalyticsTracker.logEvent("map_style_dialog_click", "satellite");
            } else if (i == 3) {
                AnalyticsTracker.logEvent("map_style_dialog_click", "dark");
            }
            // applyMapStyle receives the dialog position i, not the mapped value stored above.
            mockLocationActivity.applyMapStyle(i);
        }
    }

    @Override
    public void subscribe(SafeObserver safeObserver) {
        // Background work per kind: 2 updates the splash launch counters, 3 loads history, 6 runs
        // a database transaction, 7 looks up an address, and any other kind caches the
        // notification icon. Only kind 3 emits to safeObserver.
        switch (this.kind) {
            case 2:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int i = SplashActivity.launchCount;
                // countingStarted is true when the stored start counting value is nonzero.
                MyApplication.countingStarted = PrefsUtil.getInt(splashActivity.activity, 0, "start counting") != 0;
                SplashActivity.launchCount = PrefsUtil.getInt(MyApplication.appContext, 0, "pref launch count");
                SplashActivity splashActivity2 = (SplashActivity) this.target;
                // Loads the stored launch count, increments it and writes it back, so the static
                // field and the preference agree. Example: a stored 4 becomes 5 in both.
                PrefsUtil.putInt(MyApplication.appContext, ++SplashActivity.launchCount, "pref launch count");
                int g = PrefsUtil.getInt(MyApplication.appContext, 0, "start counting");
                // g is the start counting preference, read again here and handed to a DeferredTask
                // run on the UI thread.
                splashActivity2.runOnUiThread(new DeferredTask(g, 0));
                // A missing or empty CURRENCY_CODE preference schedules UiRunnable kind 2 on the
                // UI thread. Otherwise nothing more happens.
                if (TextUtils.isEmpty(PrefsUtil.getString(((SplashActivity) this.target).getApplicationContext(), "CURRENCY_CODE"))) {
                    ((SplashActivity) this.target).runOnUiThread(new UiRunnable(this, 2));
                    return;
                }
                return;
            case 3:
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                // The database and the DAO are created lazily and cached on the activity, so later
                // subscriptions reuse them.
                if (historyActivity.database == null) {
                    historyActivity.database = MockDatabase.getInstance(historyActivity.activity);
                }
                if (historyActivity.historyDao == null) {
                    historyActivity.historyDao = historyActivity.database.historyDao();
                }
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = (ArrayList) historyActivity.historyDao.getAll();
                // Each record becomes a LocationBean with the same latitude, longitude and
                // address, in the order the DAO returns them. With no rows, an empty list is still
                // emitted.
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    MockEntity historyRecord = (MockEntity) arrayList2.get(i2);
                    arrayList.add(new LocationBean(historyRecord.latitude, historyRecord.longitude, historyRecord.address));
                }
                safeObserver.emitNext(arrayList);
                return;
            case 6:
                ActionRunnable actionRunnable = (ActionRunnable) this.target;
                // The activity is reached through target's payload, an ActionDispatcher whose own
                // target is a MockLocationTask.
                MockLocationActivity mockLocationActivity = ((MockLocationTask) ((ActionDispatcher) actionRunnable.payload).target).activity;
                if (mockLocationActivity.database == null) {
                    mockLocationActivity.database = MockDatabase.getInstance(mockLocationActivity.activity);
                }
                ActionDispatcher taskHolder = (ActionDispatcher) actionRunnable.payload;
                MockLocationActivity mockLocationActivity2 = ((MockLocationTask) taskHolder.target).activity;
                if (mockLocationActivity2.historyDao == null) {
                    mockLocationActivity2.historyDao = mockLocationActivity2.database.historyDao();
                }
                ((MockLocationTask) taskHolder.target).activity.database.runInTransaction(new UiRunnable(this, 8));
                return;
            case 7:
                int i3 = MyLocationActivity.REQUEST_CODE;
                MyLocationActivity myLocationActivity = (MyLocationActivity) this.target;
                BaseActivity baseActivity = myLocationActivity.activity;
                LatLng latLng = myLocationActivity.myLatLng;
                // The address lookup for myLatLng runs on the calling thread and its result is
                // stored in myAddress. UiRunnable kind 9 is then posted to the UI thread. myLatLng
                // must be set, or the field access throws NullPointerException.
                myLocationActivity.myAddress = ActivityChecker.getAddress(baseActivity, latLng.latitude, latLng.longitude);
                myLocationActivity.runOnUiThread(new UiRunnable(this, 9));
                return;
            default:
                // Decodes the launcher icon once into a static field. Once it is set, later calls
                // do nothing.
                if (MyForegroundService.notificationIcon == null) {
                    MyForegroundService.notificationIcon = BitmapFactory.decodeResource(((MyForegroundService) this.target).getResources(), R.drawable.ic_launcher);
                    return;
                }
                return;
        }
    }

    @Override
    public P4.b_2 j(String str, int i, EnumMap enumMap) {
        if (i != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(Formats.nameOf(i)));
        }
        return ((T4.f_2) this.target).j("0".concat(String.valueOf(str)), 8, enumMap);
    }

    @Override
    public void onAdLoaded() {
        ((AdListener2) this.target).onAdLoaded();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public void m(String str, String str2) {
        try {
            Locale locale = Locale.US;
            ((ArrayList) this.target).add(str + "=" + URLEncoder.encode(str2, "UTF-8"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void completeDeferred(String str, BillingResult billingResult) {
        // Completes target's deferred with a ConsumeResult pairing str with billingResult. A null
        // billingResult makes checkNotNull throw first, which leaves the deferred incomplete. A
        // deferred that is already completed ignores the new value.
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        Intrinsics.checkNotNull(billingResult);
        deferred.complete(new ConsumeResult(str, billingResult));
    }

    @Override
    public int o(byte[] bArr, int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = Math.min(i, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public void onAdClicked() {
        ((AdListener2) this.target).onAdClicked();
    }

    @Override
    public void onAdClosed() {
        ((AdListener2) this.target).onAdClosed();
    }

    @Override
    public void onAdImpression() {
        ((AdListener2) this.target).onAdImpression();
    }

    @Override
    public short p() throws j_2 {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() >= 1) {
            return (short) (byteBuffer.get() & 255);
        }
        throw new j_2();
    }

    /**
     * Makes sure the cache path is a directory. A plain file at that path is deleted, and a
     * missing directory is created with its parents. The results of delete and mkdirs are not
     * checked.
     */
    public File getNetworkCacheDir() {
        LottieNetworkCacheProvider cacheProvider = (LottieNetworkCacheProvider) this.target;
        File file = cacheProvider.getCacheDir();
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Streams the network data into a .temp-named file in the cache directory and returns that
     * file. Both streams are closed on every path, and any IOException reaches the caller. flush
     * runs before the return, so the data is written out when the file is handed back.
     */
    public File writeCacheFile(String str, InputStream inputStream, FileExtension cacheKey) throws IOException {
        File file = new File(getNetworkCacheDir(), cacheFileName(str, cacheKey, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                return file;
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    @Override
    public long skip(long j) {
        // Advances the position by at most the remaining byte count and returns the distance
        // moved. Example: with 5 bytes left and j = 8, it moves 5 and returns 5.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = (int) Math.min(byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public void onAdVisibilityChanged(boolean z) {
        ((AdListener2) this.target).onAdVisibilityChanged(z);
    }

    @Override
    public String toString() {
        // Kind 13 appends the wrapped RequestManagerFragment to the default text. Every other kind
        // uses Object's form.
        switch (this.kind) {
            case 13:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The handle must be an AdHolder or the cast fails. All AdListener2 methods pass through to
     * target unchanged.
     */
    @Override
    public void onAdReady(AdHandle adHandle) {
        ((AdListener2) this.target).onAdReady((AdHolder) adHandle);
    }
}
