/*
 * Implements several unrelated callback and factory interfaces in one class, where the int kind
 * picks the branch a method takes and target holds the object that branch works on. Each
 * constructor fixes kind and fills target with what that role needs: a wrapped byte buffer, a
 * list, a map, shared preferences, or whatever the caller passes. Methods cast target to the type
 * their role expects without checking, so an instance should only be handed to the interface
 * matching how it was built. The roles cover list and database callbacks for the location screens,
 * Glide loader factories, Lottie network parsing and trim paths, JSON map building and ad events.
 */
package app.dispatch3;

import kotlinx.coroutines.CompletableDeferred;
import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;
import app.rx.Action;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import app.callbacks2.LocationUpdateCallback;
import app.callbacks2.MockLocationTask;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import ads.config.AdHandle;

import app.billing.BillingResult;
import app.billing.ResolveTaskList;
import consent.ConsentRecord;

import app.config.g_2;
import app.config.SdkSettings;
import app.util.SdkInitializer;
import retry.RetryState;
import app.location.LocationHandler;


import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Path;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.ClearStatement;
import dao.MockHistoryDao;

import ads.core.AdHolder;
import ads.config.AdListener2;

import holders.CallbackHolder;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.facebook.internal.FacebookDialogFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipInputStream;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase_Impl;


import p2.K;

import app.ads.response.AdResponse;

import ads.base.SchedulerConfigProvider;

import library.version.TaggedCallback;

import tasks.AdTask;

public final class ActionDispatcher implements AdListener2, DbTask, Action, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, K, LocationHandler {

    /**
     * Selects the branch in accept, subscribe, build(MultiModelLoaderFactory),
     * onAdVisibilityChanged and onAdReady; it is final, so an instance keeps its role for life.
     */
    public final int kind;
    /**
     * Untyped receiver for the current role; each method casts it, so the wrong type here only
     * fails when that method runs.
     */
    public Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The response argument is not stored; kind is fixed at 0 and the adapter becomes the target
     * that parseAnimation uses.
     */
    public ActionDispatcher(DelegatingAdapter target, AdResponse response) {
        this.kind = 0;
        this.target = target;
    }

    public ActionDispatcher(int kind) {
        this.kind = kind;
        // Kind 16 returns without assigning, leaving target null; kind 12 gets an empty list for
        // drawPath, and any kind not listed gets an insertion-ordered map for putEntry and
        // snapshot.
        switch (kind) {
            case 12:
                this.target = new ArrayList();
                return;
            case 16:
                return;
            case 17:
                HashSet hashSet = SdkSettings.loggingBehaviors;
                // Runs before applicationContext is read, so the context is in place when the
                // preferences are opened in private mode.
                SdkInitializer.ensureInitialized();
                this.target = SdkSettings.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                return;
            default:
                this.target = new LinkedHashMap();
                return;
        }
    }

    /**
     * Wraps the array without copying it, reads multi-byte values big-endian, and limits the view
     * to length bytes so readShort never reads past the given length.
     */
    public ActionDispatcher(byte[] bytes, int length) {
        this.kind = 11;
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
        this.target = (ByteBuffer) ((Buffer) buffer).limit(length);
    }

    private final void cancelPending() {
    }

    private final void dispatchEvent(SchedulerConfigProvider schedulerConfigProvider) {
    }

    private final void handleEvent(SchedulerConfigProvider schedulerConfigProvider) {
    }

    private final void onPause() {
    }

    private final void onResume() {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void releaseHandle(AdHandle adHandle) {
    }

    private final void resetState() {
    }

    private final void startPolling() {
    }

    private final void stopPolling() {
    }

    /**
     * The target must be a CompletableDeferred; it is completed once with the billing result and
     * list bundled together, which resumes any coroutine awaiting it.
     */
    public void completeDeferred(BillingResult result, ArrayList arrayList) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        deferred.complete(new ResolveTaskList(result, arrayList));
    }

    /**
     * Returns the value that key held before, or null when it is new; a replaced key keeps its
     * original position in the map.
     */
    public JsonElement putEntry(JsonElement element, String key) {
        return (JsonElement) ((LinkedHashMap) this.target).put(key, element);
    }

    /**
     * Forwards a fix to the handler held in the RetryState target, which must be a
     * LocationUpdateCallback.
     */
    @Override
    public void onLocation(Location location) {
        Object callback = ((RetryState) this.target).locationHandler;
        ((LocationUpdateCallback) callback).onLocation(location);
    }

    @Override
    public void accept(Object obj) {
        // Kinds 4, 7 and the default branch return early when their activity is finishing or
        // destroyed, so late results never touch a screen that is going away.
        switch (this.kind) {
            case 4:
                List<LocationBean> list = (List<LocationBean>) obj;
                JoystickActivity joystickActivity = (JoystickActivity) this.target;
                if (joystickActivity.isFinishingOrDestroyed()) {
                    return;
                }
                // Old markers are removed only when the map exists; the new list is then drawn one
                // marker per bean in list order.
                if (joystickActivity.map != null) {
                    ArrayList arrayList = joystickActivity.markers;
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((Marker) it.next()).remove();
                        }
                    }
                }
                for (LocationBean locationBean : list) {
                    JoystickActivity.addMarker(joystickActivity, locationBean);
                }
                return;
            case 5:
                LocationBean locationBean2 = (LocationBean) obj;
                MockLocationActivity mockLocationActivity = (MockLocationActivity) this.target;
                // The lookup result comes back through a ConsentRecord that wraps this dispatcher
                // with kind 9.
                mockLocationActivity.locationRepository.requestFavoritesAsync(locationBean2.getId(), new ConsentRecord(this, 9));
                return;
            case 7:
                Long l = (Long) obj;
                MyLocationActivity myLocationActivity = (MyLocationActivity) this.target;
                if (myLocationActivity.isFinishingOrDestroyed()) {
                    return;
                }
                // Duration 0 is Toast.LENGTH_SHORT; the Long argument is not read.
                Toast.makeText(myLocationActivity.activity, R.string.added_favorites, 0).show();
                return;
            default:
                List list2 = (List) obj;
                SearchAddressActivity searchAddressActivity = (SearchAddressActivity) this.target;
                if (searchAddressActivity.isFinishingOrDestroyed()) {
                    return;
                }
                // The adapter gets the list before the latch is counted down, so code waiting on
                // the latch runs only after the favourites are in place, and refreshResults then
                // redraws with them.
                searchAddressActivity.favoriteAdapter.setData(list2);
                searchAddressActivity.latch.countDown();
                searchAddressActivity.refreshResults();
                return;
        }
    }

    @Override
    public void b(Bundle bundle, g_2 error) {
        // Ends the hosting activity with RESULT_OK (-1) whatever the outcome; the error argument
        // is not read.
        FacebookDialogFragment facebookDialogFragment = (FacebookDialogFragment) this.target;
        Activity activity = facebookDialogFragment.getActivity();
        Intent intent = new Intent();
        // A null bundle becomes an empty one, so the result intent always carries an extras
        // bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.putExtras(bundle);
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * Walks the trim paths from last to first, skipping null or hidden ones, and converts
     * percentages and degrees to fractions; start 25, end 75 and offset 90 give 0.25, 0.75 and
     * 0.25.
     */
    public void drawPath(Path path) {
        ArrayList arrayList = (ArrayList) this.target;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimPathContent trimPath = (TrimPathContent) arrayList.get(size);
            if (trimPath != null && !trimPath.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100.0f, trimPath.getEnd().getValue() / 100.0f, trimPath.getOffset().getValue() / 360.0f);
            }
        }
    }

    public JsonObject snapshot() {
        JsonObject result = new JsonObject((LinkedHashMap) this.target);
        return result;
    }

    @Override
    public void onAdFailed(SchedulerConfigProvider schedulerConfigProvider) {
        int i = this.kind;
    }

    /**
     * A null content type is treated as JSON; the body counts as a zip when the type contains
     * application/zip or the URL path before any '?' ends in .lottie, so anim.lottie?v=2 is a zip.
     */
    public LottieResult parseAnimation(String url, String contentType, String cacheKey, InputStream stream) throws IOException {
        String renameError = "Unable to rename cache file ";
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean isZip = contentType.contains("application/zip");
        DelegatingAdapter delegatingAdapter = (DelegatingAdapter) this.target;
        FileExtension cacheFileType = FileExtension.JSON;
        LottieResult result = null;
        if (isZip || url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug("Lottie network response is a zip");
            cacheFileType = FileExtension.ZIP;
            // Without a cache key the stream is parsed directly and nothing is written to disk;
            // with one, the body is first saved through the adapter and then parsed from that file
            // under the URL key.
            if (cacheKey == null) {
                result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(stream), null);
            } else {
                File cacheFile = delegatingAdapter.writeCacheFile(url, stream, cacheFileType);
                result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(new FileInputStream(cacheFile)), url);
            }
        } else {
            Logger.debug("Lottie network response is json");
            if (cacheKey == null) {
                result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
            } else {
                File cacheFile2 = delegatingAdapter.writeCacheFile(url, stream, cacheFileType);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(cacheFile2.getAbsolutePath()), url);
            }
        }
        // The rename runs only for a cached, successful parse: stripping .temp from the name built
        // with the flag true gives the final cache name, and a failed parse leaves the file under
        // its temporary name.
        if (cacheKey != null && result.getValue() != null) {
            String cacheFileName = DelegatingAdapter.cacheFileName(url, cacheFileType, true);
            File file = new File(((DelegatingAdapter) this.target).getNetworkCacheDir(), cacheFileName);
            File renamedFile = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renamed = file.renameTo(renamedFile);
            Logger.debug("Lottie cache file renamed to " + renamedFile);
            if (!renamed) {
                Logger.warning(renameError + file.getAbsolutePath() + "" + renamedFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public DataFetcher build(Uri uri) {
        DataFetcher fetcher = new StreamLocalUriFetcher((ContentResolver) this.target, uri);
        return fetcher;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        switch (this.kind) {
            case 3:
                CallbackHolder holder = (CallbackHolder) this.target;
                HistoryActivity historyActivity = (HistoryActivity) holder.owner;
                // The database and DAO are created on first use and kept on the activity, so later
                // clears reuse them.
                if (historyActivity.database == null) {
                    historyActivity.database = MockDatabase.getInstance(historyActivity.activity);
                }
                HistoryActivity historyActivity2 = (HistoryActivity) holder.owner;
                if (historyActivity2.historyDao == null) {
                    historyActivity2.historyDao = historyActivity2.database.historyDao();
                }
                MockHistoryDao dao = historyActivity2.historyDao;
                RoomDatabase database = (MockDatabase_Impl) dao.database;
                // The clear statement runs inside a transaction; setTransactionSuccessful is
                // reached only if the delete completes, and the finally block ends the transaction
                // and returns the statement even on failure.
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement clearStatement = (ClearStatement) dao.clearStatement;
                SupportSQLiteStatement statement = clearStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    clearStatement.release(statement);
                }
                // Refreshes the list only after the transaction has ended, so the history is read
                // without the cleared rows.
                historyActivity2.refreshHistory();
                return;
            default:
                MockLocationTask mockLocationTask = (MockLocationTask) this.target;
                LocationBean locationBean = mockLocationTask.activity.currentLocation;
                Objects.toString(locationBean);
                // The current location is stored as Gson JSON under the save_mock_location_data
                // key; commit writes synchronously, so the write is done before the UI-thread task
                // is posted.
                String json = new Gson().toJson(locationBean);
                MockLocationActivity mockLocationActivity = mockLocationTask.activity;
                SharedPreferences sharedPreferences = mockLocationActivity.getSharedPreferences(mockLocationActivity.getPackageName(), 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("save_mock_location_data", json);
                editor.commit();
                location.changer.fake.gps.spoof.emulator.activity.ActionRunnable uiTask = new location.changer.fake.gps.spoof.emulator.activity.ActionRunnable(this, 0);
                mockLocationTask.activity.runOnUiThread(uiTask);
                return;
        }
    }

    /**
     * Reads absolutely at index without moving the position; with length 10, index 8 leaves 2
     * bytes and reads bytes 8 and 9, while index 9 leaves 1 and returns -1.
     */
    public short readShort(int index) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        if (buffer.remaining() - index >= 2) {
            return buffer.getShort(index);
        }
        return (short) -1;
    }

    @Override
    public void onAdLoaded() {
        int i = this.kind;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        switch (this.kind) {
            // Kind 9 builds an asset loader over the target AssetManager, with this instance as
            // its fetcher factory through buildFetcher.
            case 9:
                return new AssetUriLoader((AssetManager) this.target, this);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onAdClicked() {
        int i = this.kind;
    }

    @Override
    public void onAdClosed() {
        int i = this.kind;
    }

    @Override
    public void onAdImpression() {
        int i = this.kind;
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String str) {
        DataFetcher fetcher = new StreamAssetPathFetcher(assetManager, str);
        return fetcher;
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        switch (this.kind) {
            // In kind 2 any visibility change, shown or hidden, leaves the splash for the how-to
            // screen with isSplashJump set and finishes the splash, so it is not left on the back
            // stack.
            case 2:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intent intent = new Intent(splashActivity, (Class<?>) HowToUseActivity.class);
                intent.putExtra("isSplashJump", true);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
            default:
                ((TaggedCallback) this.target).onAdVisibilityChanged(visible);
                return;
        }
    }

    @Override
    public void onAdReady(AdHandle adHandle) {
        switch (this.kind) {
            case 2:
                return;
            default:
                AdHolder holder = (AdHolder) adHandle;
                AdTask task = new AdTask();
                task.extra = null;
                task.state = 1;
                task.holder = holder;
                return;
        }
    }
}
