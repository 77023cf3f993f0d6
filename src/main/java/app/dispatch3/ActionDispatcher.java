package app.dispatch3;

import kotlinx.coroutines.CompletableDeferred;
import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;
import app.rx.Action;
import B1.e_2;

import B8.j_2;
import B8.v_2;

import app.callbacks2.LocationUpdateCallback;
import app.callbacks2.MockLocationTask;

import H1.A_2;
import H1.B_2;
import H1.w_2;

import M0.n;
import M0.z;

import ads.config.AdHandle;

import app.billing.BillingResult;
import app.billing.ResolveTaskList;
import consent.ConsentRecord;

import app.config.g_2;
import app.config.l;
import app.config.x;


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

import responses.AdResponse;

import ads.base.SchedulerConfigProvider;

import library.version.TaggedCallback;

import tasks.AdTask;

public final class ActionDispatcher implements AdListener2, DbTask, Action, ModelLoaderFactory, H1.a_2, A_2, K {

    public final int kind;
    public Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionDispatcher(DelegatingAdapter target, AdResponse response) {
        this.kind = 0;
        this.target = target;
    }

    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.target = new ArrayList();
                return;
            case 16:
                return;
            case 17:
                HashSet hashSet = l.a;
                p2.h_2.h();
                this.target = l.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                return;
            default:
                this.target = new LinkedHashMap();
                return;
        }
    }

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

    public void completeDeferred(BillingResult result, ArrayList arrayList) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        deferred.complete(new ResolveTaskList(result, arrayList));
    }

    public j_2 putEntry(j_2 element, String key) {
        return (j_2) ((LinkedHashMap) this.target).put(key, element);
    }

    @Override
    public void onLocation(Location location) {
        Object callback = ((x) this.target).b;
        ((LocationUpdateCallback) callback).onLocation(location);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 4:
                List<LocationBean> list = (List<LocationBean>) obj;
                JoystickActivity joystickActivity = (JoystickActivity) this.target;
                if (joystickActivity.isFinishingOrDestroyed()) {
                    return;
                }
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
                mockLocationActivity.locationRepository.requestFavoritesAsync(locationBean2.getId(), new ConsentRecord(this, 9));
                return;
            case 7:
                Long l = (Long) obj;
                MyLocationActivity myLocationActivity = (MyLocationActivity) this.target;
                if (myLocationActivity.isFinishingOrDestroyed()) {
                    return;
                }
                Toast.makeText(myLocationActivity.activity, R.string.added_favorites, 0).show();
                return;
            default:
                List list2 = (List) obj;
                SearchAddressActivity searchAddressActivity = (SearchAddressActivity) this.target;
                if (searchAddressActivity.isFinishingOrDestroyed()) {
                    return;
                }
                searchAddressActivity.favoriteAdapter.setData(list2);
                searchAddressActivity.latch.countDown();
                searchAddressActivity.refreshResults();
                return;
        }
    }

    @Override
    public void b(Bundle bundle, g_2 error) {
        FacebookDialogFragment facebookDialogFragment = (FacebookDialogFragment) this.target;
        Activity activity = facebookDialogFragment.getActivity();
        Intent intent = new Intent();
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.putExtras(bundle);
        activity.setResult(-1, intent);
        activity.finish();
    }

    public void drawPath(Path path) {
        ArrayList arrayList = (ArrayList) this.target;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            O0.s_2 trimPath = (O0.s_2) arrayList.get(size);
            Y0.g_2 shared = Y0.h_2.a;
            if (trimPath != null && !trimPath.a) {
                Y0.h_2.a(path, trimPath.d.l() / 100.0f, trimPath.e.l() / 100.0f, trimPath.f.l() / 360.0f);
            }
        }
    }

    public v_2 snapshot() {
        v_2 result = new v_2((LinkedHashMap) this.target);
        return result;
    }

    @Override
    public void onAdFailed(SchedulerConfigProvider schedulerConfigProvider) {
        int i = this.kind;
    }

    public z parseAnimation(String url, String contentType, String cacheKey, InputStream stream) throws IOException {
        String renameError = "Unable to rename cache file ";
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean isZip = contentType.contains("application/zip");
        DelegatingAdapter delegatingAdapter = (DelegatingAdapter) this.target;
        CacheFileType cacheFileType = CacheFileType.JSON;
        z result = null;
        if (isZip || url.split("\\?")[0].endsWith(".lottie")) {
            Y0.c.a();
            cacheFileType = CacheFileType.ZIP;
            if (cacheKey == null) {
                result = n.f(new ZipInputStream(stream), null);
            } else {
                File cacheFile = delegatingAdapter.writeCacheFile(url, stream, cacheFileType);
                result = n.f(new ZipInputStream(new FileInputStream(cacheFile)), url);
            }
        } else {
            Y0.c.a();
            if (cacheKey == null) {
                result = n.c(stream, null);
            } else {
                File cacheFile2 = delegatingAdapter.writeCacheFile(url, stream, cacheFileType);
                result = n.c(new FileInputStream(cacheFile2.getAbsolutePath()), url);
            }
        }
        if (cacheKey != null && result.a != null) {
            String cacheFileName = DelegatingAdapter.cacheFileName(url, cacheFileType, true);
            File file = new File(((DelegatingAdapter) this.target).getNetworkCacheDir(), cacheFileName);
            File renamedFile = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renamed = file.renameTo(renamedFile);
            renamedFile.toString();
            Y0.c.a();
            if (!renamed) {
                Y0.c.b(renameError + file.getAbsolutePath() + "" + renamedFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public e_2 h(Uri uri) {
        B1.a_2 fetcher = new B1.a_2((ContentResolver) this.target, uri, 0);
        return fetcher;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        switch (this.kind) {
            case 3:
                CallbackHolder holder = (CallbackHolder) this.target;
                HistoryActivity historyActivity = (HistoryActivity) holder.owner;
                if (historyActivity.database == null) {
                    historyActivity.database = MockDatabase.getInstance(historyActivity.activity);
                }
                HistoryActivity historyActivity2 = (HistoryActivity) holder.owner;
                if (historyActivity2.historyDao == null) {
                    historyActivity2.historyDao = historyActivity2.database.historyDao();
                }
                MockHistoryDao dao = historyActivity2.historyDao;
                RoomDatabase database = (MockDatabase_Impl) dao.database;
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
                historyActivity2.refreshHistory();
                return;
            default:
                MockLocationTask mockLocationTask = (MockLocationTask) this.target;
                LocationBean locationBean = mockLocationTask.activity.currentLocation;
                Objects.toString(locationBean);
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
    public H1.p m(w_2 factory) {
        switch (this.kind) {
            case 9:
                return new H1.b_2((AssetManager) this.target, this);
            default:
                return new B_2(this);
        }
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
    public e_2 r(AssetManager assetManager, String str) {
        B1.k_2 fetcher = new B1.k_2(assetManager, str, 0);
        return fetcher;
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        switch (this.kind) {
            case 2:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intent intent = new Intent(splashActivity, (Class<?>) HowToUseActivity.class);
                intent.putExtra("isSplashJump", true);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
            default:
                ((TaggedCallback) this.target).onVisibilityChanged(visible);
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
