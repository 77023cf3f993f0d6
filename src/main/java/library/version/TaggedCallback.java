/*
 * Implements many unrelated callback interfaces in one class. The int type, fixed at construction,
 * chooses which branch a multi-use callback runs, and target holds the object that branch works
 * on: an AdSession for the dialog methods, a CountDownLatch for the Task listeners, Resources for
 * the model loader factory, a HashSet for snapshotFavorites, and activities or handlers for the
 * rest. Callers must pair each type with a target of the matching class, because the methods cast
 * target without checking and a mismatch throws ClassCastException. The async helpers build a task
 * around this instance, run it on the background scheduler and deliver the result on the main
 * thread. The only static state used is one lazily built database helper that all instances share.
 */
package library.version;

import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;
import app.rx.observers.LambdaObserver;
import app.rx.disposables.Observable;
import app.rx.Action;
import app.rx.functions.DefaultSchedulers;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.schedulers.WorkerSchedulers;
import app.rx.operators.SourceObservable;
import ads.base.SchedulerConfigProvider;
import ads.config.AdListener2;
import ads.config.AdHandle;
import ads.dialog.ActivityCallback;
import app.ads.response.AdResponse;
import app.prefs.PrefsUtil;
import ads.model.DelegateHolder;
import ads.session.AdLoadingDialog;
import ads.session.AdSession;
import ads.unity.ServiceHub;

import app.analytics.AnalyticsTracker;

import app.ads.display.ShowActionListener;
import app.ads.startup.AdController;
import app.billing.AdPlacement;
import app.billing.ui.ActivityCallbacks;
import app.callbacks2.RewardAdCallback;
import app.callbacks2.JoystickTask2;
import app.callbacks2.LocationLookupTask;
import app.callbacks2.MockLocationTask;
import app.callbacks2.ViewTouchHandler;
import app.dialog.BackPressHandler;
import app.dialog.PageDialog;
import app.dispatch4.EventTask;
import app.lifecycle.UpdateCallbacks;
import app.location.LocationCallbackListener;
import app.location.LocationTracker;
import app.main.LoadingDialogTask;
import app.service.UnlockCountTask;

import dao.MockHistoryDao;


import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

import permission.PermissionCallback;

import app.scheduler.TaskScheduler;

import storage.FavoritesHelper;
import storage.LocationSaveTask;
import storage.RecordDeleteTask;

import app.util.ActivityChecker;


import T2.d;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase_Impl;

/**
 * Shared callback object; {@link #type} selects which behaviour each callback runs and what
 * {@link #target} holds.
 */
public final class TaggedCallback
    implements AdListener2,
        Action,
        PermissionCallback,
        DbTask,
        ModelLoaderFactory,
        OnSuccessListener,
        OnFailureListener,
        OnCanceledListener,
    app.provider.ConfigSupplier, OnCompleteListener, ActivityCallback  {

  public static volatile TaggedCallback instance;

  /**
   * Created on the first getDatabase call under the class lock and reused by every instance
   * afterwards, so only the first caller's context is used to build it.
   */
  public static FavoritesHelper databaseHelper;

  /** Selects which of the shared callbacks this instance serves. */
  public final int type;

  /**
   * The runtime class must match what the type-specific methods cast it to.
   */
  public Object target;

  /**
   * Chooses a default target by type: 1 leaves it null, 11 gives a one-count latch that any Task
   * outcome releases, 17 an empty HashMap, and any other value an empty HashSet. For example, type
   * 5 yields the set that snapshotFavorites wraps.
   */
  public TaggedCallback(int i) {
    type = i;
    switch (i) {
      case 1:
        return;
      case 11:
        target = new CountDownLatch(1);
        return;
      case 17:
        target = new HashMap<>();
        return;
      default:
        target = new HashSet<>();
        return;
    }
  }

  /**
   * The caller supplies the target, for example an activity or an AdSession, and no default is
   * created.
   */
  public TaggedCallback(Object target, int i) {
    type = i;
    this.target = target;
  }

  private final void cleanupJ() {}
  private final void cleanupZ() {}
  private final void cleanupY() {}

  private final void cleanupK() {}

  private final void cleanupL() {}

  private final void cleanupO() {}
  private final void cleanupN() {}

  private final void cleanupX() {}

  private final void cleanupM() {}

  private final void cleanupF(SchedulerConfigProvider schedulerConfigProvider) {}

  private final void cleanupP() {}

  private final void cleanupQ() {}

  private final void cleanupI(SchedulerConfigProvider schedulerConfigProvider) {}

  private final void cleanupH(SchedulerConfigProvider schedulerConfigProvider) {}

  private final void cleanupE() {}

  private final void cleanupD() {}

  private final void cleanupC() {}

  private final void cleanupB() {}

  private final void cleanupA() {}

  private final void cleanupG(SchedulerConfigProvider schedulerConfigProvider) {}

    /**
     * Makes the dialog cancelable, then dismisses it only when it still has an unrestricted
     * context and is showing. Every path, including an exception thrown by the dialog, ends with
     * the field cleared, so the next showLoadingDialog starts from null.
     */
    @Override
    public void dismissLoadingDialog(){
        AdSession adSession= (AdSession) this.target;
        if (adSession.loadingDialog != null) {
            adSession.loadingDialog.setCancelable(true);
            adSession.loadingDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = adSession.loadingDialog.getContext();
                // A dialog that is already hidden, or whose context is gone, is not dismissed
                // again, but its reference is still dropped.
                if (context == null || context.isRestricted() || !adSession.loadingDialog.isShowing()) {
                    adSession.loadingDialog = null;
                    return;
                }
                adSession.loadingDialog.dismiss();
                adSession.loadingDialog = null;
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            adSession.loadingDialog = null;
        }
    }

    /**
     * Follows the same sequence as dismissLoadingDialog, applied to the notice dialog field.
     */
    @Override
    public void dismissNoticeDialog(){
        AdSession adSession= (AdSession) this.target;
        if (adSession.noticeDialog != null) {
            adSession.noticeDialog.setCancelable(true);
            adSession.noticeDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = adSession.noticeDialog.getContext();
                if (context == null || context.isRestricted() || !adSession.noticeDialog.isShowing()) {
                    adSession.noticeDialog = null;
                    return;
                }
                adSession.noticeDialog.dismiss();
                adSession.noticeDialog = null;
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            adSession.noticeDialog = null;
        }
    }

  /**
   * These AdListener2 callbacks are accepted and ignored, whatever the type.
   */
  @Override
  public void onAdFailed(SchedulerConfigProvider schedulerConfigProvider) {
  }

  @Override
  public void onAdLoaded() {
  }

    @Override
    public void onAdReady(AdHandle adHandle) {
    }

  @Override
  public void onAdImpression() {
  }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdClicked() {
    }


  /**
   * Type 3 hands the favorites list to a FavoritesActivity. Every other type treats target as a
   * ViewTouchHandler whose own target is the JoystickActivity to update.
   */
  @Override
  public void accept(Object obj) {
    switch (this.type) {
      case 3: {
        FavoritesActivity activity = (FavoritesActivity) this.target;
        final List favoritesList = (List) obj;
        // A list that arrives after the activity has started finishing is dropped, so a closing
        // screen's adapter is never touched.
        if (!activity.isFinishingOrDestroyed()) {
            activity.favoritesAdapter.setData(favoritesList);
            // An empty list logs without_favorite on each arrival and leaves the flag false. The
            // first non-empty list logs with_favorite and sets the flag, after which no display
            // event is logged again.
            if (!activity.favoritesReported) {
                if (!favoritesList.isEmpty()) {
                    activity.favoritesReported = true;
                    AnalyticsTracker.logEvent("favorite_page_display","with_favorite");
                } else {
                    AnalyticsTracker.logEvent("favorite_page_display", "without_favorite");
                }
            }
        }
        return;
      }
      default: {
        // For a live activity this flips isFavorite, shows a toast and refreshes the button, then
        // rebuilds the marker info and reopens the info window if a marker exists.
        if (((JoystickActivity) ((ViewTouchHandler) this.target).target).isFinishingOrDestroyed()) {
          return;
        }
        ((JoystickActivity) ((ViewTouchHandler) this.target).target).isFavorite ^= true;
        ((JoystickActivity) ((ViewTouchHandler) this.target).target).showToast(R.string.added_favorites);
        ((JoystickActivity) ((ViewTouchHandler) this.target).target).updateFavoriteButton();
        JoystickActivity joystickActivity = (JoystickActivity) ((ViewTouchHandler) this.target).target;
        // currentLocation is rebuilt from currentLatLng before the info window is shown again.
        joystickActivity.currentLocation = JoystickActivity.createMarkerInfo(joystickActivity, joystickActivity.currentLatLng);
        if (((JoystickActivity) ((ViewTouchHandler) this.target).target).marker != null) {
          ((JoystickActivity) ((ViewTouchHandler) this.target).target).marker.showInfoWindow();
        }
        return;
      }
    }
  }

  /**
   * Type 8 reads recent history rows from Room and emits them. Every other type emits the int
   * stored under the key "pref map style", read through the PageDialog's context.
   */
  @Override
  public void subscribe(final SafeObserver emitter) {
    switch (this.type){
      case 8: {
        SearchAddressActivity searchAddressActivity= (SearchAddressActivity) this.target;
        // The database and DAO are created on first use and cached on the activity, so repeated
        // subscriptions reuse them.
        if (searchAddressActivity.mockDatabase==null){
          searchAddressActivity.mockDatabase=MockDatabase.getInstance(searchAddressActivity.activity);
        }
        if (searchAddressActivity.historyDao==null) {
          searchAddressActivity.historyDao = searchAddressActivity.mockDatabase.historyDao();
        }
        MockHistoryDao historyDao = searchAddressActivity.historyDao;
        // The query has no bind arguments (count 0) and returns at most ten rows, newest id first.
        // For example, a table with ids 1 to 15 yields ids 15 down to 6.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC LIMIT 10", 0);
        RoomDatabase database = (MockDatabase_Impl) historyDao.database;
        // Room rejects a blocking query made from inside a suspending transaction, so this check
        // runs before the cursor is opened.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
          // Column positions are resolved once by name, and a missing column throws before any row
          // is read.
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
          int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
          int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
          list = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            double latitude = cursor.getDouble(latitudeIndex);
            double longitude = cursor.getDouble(longitudeIndex);
            // A NULL address stays null instead of becoming an empty string.
            String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
            MockEntity history = new MockEntity(latitude, longitude, address);
            history.id = cursor.getInt(idIndex);
            list.add(history);
          }
        } finally {
          // The cursor is closed and the pooled query returned to Room in finally, so both happen
          // even if reading a row throws.
          cursor.close();
          query.release();
        }
        // The list is emitted only after the cursor is closed, and it can be empty.
        emitter.emitNext(list);
        return;
      }
      default:
        emitter.emitNext(PrefsUtil.getInt(((PageDialog) this.target).getContext(), 0, "pref map style"));
        return;
    }
  }

  private final void handleEventO(AdHandle adHandle) {}

  private final void handleEventH(AdHandle adHandle) {}

  private final void handleEventN(AdHandle adHandle) {}

  private final void handleEventA(AdHandle adHandle) {}

  /**
   * Puts both coordinates into every row. A null or empty address is stored as an empty string,
   * while display_name is added only when non-empty, so without a name that column is left out of
   * the values.
   */
  public static ContentValues toContentValues(LocationBean bean) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("latitude", bean.getLatitude());
    contentValues.put("longitude", bean.getLongitude());

    if (TextUtils.isEmpty(bean.getAddress())) {
      contentValues.put("address", "");
    } else {
      contentValues.put("address", bean.getAddress());
    }

    if (!TextUtils.isEmpty(bean.getDisplayName())) {
      String str = "display_name";

      String name = bean.getDisplayName();
      contentValues.put(str, name);
    }

    return contentValues;
  }

  /**
   * Runs a LocationLookupTask off the main thread and passes its result to action on the main
   * thread. action2 is given to the task and is also the error callback.
   */
  public Observable requestLocationLookupAsync(double latitude, double longitude,
      Action action,
      Action action2) {
    LocationLookupTask callable = new LocationLookupTask(this, latitude, longitude, action2, 1);
    return new SourceObservable(callable).subscribeOn(WorkerSchedulers.background)
        .observeOn(MainThreadSchedulers.mainThread()).subscribe(action, action2);
  }

    /**
     * Runs a type-11 ServiceHub task in the background and passes its result to action on the main
     * thread. Errors go to the shared default handler, not to the caller.
     */
    public LambdaObserver requestSearchAsync(Action action)
    {
        ServiceHub callable = new ServiceHub(this, 11);
        return new SourceObservable(callable)
                .subscribeOn(WorkerSchedulers.background)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(action, DefaultSchedulers.errorHandler);
    }


  /**
   * Builds a RecordDeleteTask with i, runs it in the background and delivers its result to action
   * on the main thread. Errors go to the default handler.
   */
  public Observable requestFavoritesAsync(int i, Action action) {
    RecordDeleteTask callable=new RecordDeleteTask(this, i, 1);
    return new SourceObservable(callable).subscribeOn(WorkerSchedulers.background)
        .observeOn(MainThreadSchedulers.mainThread())
        .subscribe(action , DefaultSchedulers.errorHandler);

  }

  /**
   * Runs a LocationSaveTask for the bean in the background and passes its result to action on the
   * main thread.
   */
  public LambdaObserver saveLocationAsync(LocationBean locationBean,
      Action action) {
    LocationSaveTask callable = new LocationSaveTask(this, locationBean, 1);
    return new SourceObservable(callable).subscribeOn(WorkerSchedulers.background)
        .observeOn(MainThreadSchedulers.mainThread()).subscribe(action, DefaultSchedulers.errorHandler);
  }

  /**
   * target must be a Context. The method's own lock covers only this instance, so the class lock
   * guards the static helper across instances. The helper is built with the application context,
   * database name "fake.db" and version 2.
   */
  public synchronized SQLiteDatabase getDatabase() {
    FavoritesHelper helper;
    synchronized (TaggedCallback.class) {
      if (databaseHelper == null) {
        databaseHelper = new FavoritesHelper(((Context) this.target).getApplicationContext(),
            "fake.db", null, 2);
      }
      helper = databaseHelper;
    }
    return helper.getReadableDatabase();
  }


  /**
   * Does nothing for a finishing or destroyed activity, or when the configured loading mode is -1.
   * The new dialog gets a type-5 EventTask posted loadingDuration + 100 ms later (3100 ms for a
   * 3000 ms duration), and the task is recorded in dismissTasks under that dialog.
   */
  @Override
  public void showLoadingDialog(Activity activity) {
    if (!activity.isDestroyed() && !activity.isFinishing()) {
      AdSession adSession= (AdSession) this.target;
      AdController controller= AdController.INSTANCE;
      if (controller.getAdConfig().loadingDialogMode != -1){
        if (adSession.loadingDialog != null && adSession.loadingDialog.isShowing()) {
          // The old dialog's pending task is looked up by the dialog, cancelled and removed before
          // the dialog is dismissed, so only the new dialog's task stays scheduled.
          TaskScheduler.getInstance().cancel((Runnable) adSession.dismissTasks.get(adSession.loadingDialog));
          adSession.dismissTasks.remove(adSession.loadingDialog);
          dismissLoadingDialog();
        }
        // The dialog is built on the context held in activityRef; the activity parameter is only
        // checked for finishing.
        adSession.loadingDialog = new AdLoadingDialog(this, (Context) adSession.activityRef.get(), controller.getAdConfig().dialogStyle, 0);
        adSession.loadingDialog.show();
        EventTask eventTask= new EventTask(this,5);
        TaskScheduler.getInstance().postDelayed(eventTask,controller.getAdConfig().loadingDuration+100L);
        adSession.dismissTasks.put(adSession.loadingDialog, eventTask);
      }
    }
  }

  /**
   * Skipped for a finishing or destroyed activity, or when the notice mode is -1. No timed task is
   * posted here, and the type-4 ShowActionListener is attached before show so that it receives the
   * show event.
   */
  @Override
  public void showNoticeDialog(Activity activity) {
    if (activity.isDestroyed() || activity.isFinishing()) {
      return;
    }
    AdSession adSession= (AdSession) this.target;
    AdController controller= AdController.INSTANCE;
    if (controller.getAdConfig().noticeDialogMode == -1) {
      return;
    }
    adSession.noticeDialog = new AdLoadingDialog(this, (Context) adSession.activityRef.get(), controller.getAdConfig().dialogStyle, 1);
    adSession.noticeDialog.setOnShowListener(new ShowActionListener(this,4));
    adSession.noticeDialog.show();
  }

  /**
   * For the permission callbacks, target is a MyLocationActivity. A permanent denial opens a
   * BackPressHandler dialog over its activity.
   */
  @Override
  public void onPermanentlyDenied() {
    BaseActivity activity=((MyLocationActivity) this.target).activity;
      BackPressHandler dialog=new BackPressHandler(activity,3, (byte) 0);
      dialog.show();
  }

  @Override
  public void onDenied() {
    Toast.makeText(((MyLocationActivity) this.target).activity, R.string.please_turn_on_location_permissions,0).show();
  }

  /**
   * Locating starts only when device location is also enabled. A granted permission with location
   * switched off only shows a toast.
   */
  @Override
  public void onGranted() {
    BaseActivity mActivity= (MyLocationActivity) this.target;
    if (ActivityChecker.isLocationEnabled(mActivity.activity)) {
      ((MyLocationActivity) mActivity).startLocating();
    } else {
      Toast.makeText(mActivity.activity, R.string.please_turn_on_gps_or_location_information, 0).show();
    }
  }

  /**
   * Only the default branch uses success, forwarding it to an ActivityCallbacks target. The other
   * types act whatever its value.
   */
  @Override
  public void onAdVisibilityChanged(boolean success) {
    switch (this.type) {
      case 2: {
        MainActivity mainActivity = (MainActivity) this.target;
        // Builds a non-cancelable loading dialog that fills the window (-1 is MATCH_PARENT) and is
        // centered (17 is Gravity.CENTER). The dialog is kept on the activity, and a
        // LoadingDialogTask is posted 2000 ms later on the current thread's looper.
        BackPressHandler dialog = new BackPressHandler(mainActivity, R.style.DeleteDialogTheme, 0);
        dialog.setContentView(R.layout.dialog_map_loading_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        window.setAttributes(attributes);
        mainActivity.loadingDialog = dialog;
        dialog.show();
        new Handler().postDelayed(new LoadingDialogTask(mainActivity, 1), 2000L);
        return;
      }
      case 4: {
        // Starts the service through the parent task's JoystickActivity, passing the flag that
        // task holds.
        JoystickTask2 task = ((RewardAdCallback) this.target).parent;
        JoystickActivity joystickActivity = (JoystickActivity) task.target;
        joystickActivity.startServiceWithDelay(task.flag);
        return;
      }
      case 6: {
        MockLocationActivity mockLocationActivity = (MockLocationActivity) this.target;
        // The pre-increment stores the new count on the activity and passes that same value, so a
        // count of 2 becomes 3 and 3 goes to the UnlockCountTask.
        int count = ++mockLocationActivity.rewardCount;
        UnlockCountTask callable = new UnlockCountTask(this, count, 3);
        // Subscribed without callbacks, so nothing waits for the background task before the
        // MockLocationTask runs and the unlock events are logged.
        new SourceObservable(callable).subscribeOn(WorkerSchedulers.background).subscribe();
        mockLocationActivity.runTask(new MockLocationTask(mockLocationActivity, 2));
        AnalyticsTracker.logEvent("reward_ad_unlock", "success");
        AnalyticsTracker.logEvent("reward_ad_unlock_success");
        return;
      }
      default:
        ((ActivityCallbacks) this.target).onAdVisibilityChanged(success);
        return;
    }
  }

  /**
   * Success, failure and cancellation all count the type-11 latch down, so a thread waiting on it
   * wakes whatever the Task outcome.
   */
  @Override
  public void onSuccess(Object obj) {
    ((CountDownLatch) this.target).countDown();
  }

  @Override
  public void onFailure(Exception exc) {
    ((CountDownLatch) this.target).countDown();
  }

  @Override
  public void onCanceled() {
    ((CountDownLatch) this.target).countDown();
  }

  /**
   * Glide's ResourceLoader turns a resource id into a resource Uri using the Resources in target.
   * UnitModelLoader then passes that Uri through unchanged.
   */
  @Override
  public ModelLoader build(MultiModelLoaderFactory multiFactory) {
    return new ResourceLoader(((Resources) this.target), UnitModelLoader.getInstance());
  }

  @Override
  public void teardown() {
  }

  /**
   * Only a successful task with a non-null result reaches the listener. A failure, a null result
   * or a missing listener ends here without any call.
   */
  @Override
  public void onComplete(Task task) {
    if (task.isSuccessful() && task.getResult() != null) {

      LocationCallbackListener mLocationCallback = ((LocationTracker) this.target).listener;
      if (mLocationCallback != null) {
        mLocationCallback.onLocation((Location) task.getResult());
      }
    }
  }

  /**
   * Each call builds a new d from the ServiceHub's delegate, cast to Context, with a new
   * AdResponse and a new UpdateCallbacks, both created with 20.
   */
  @Override
  public Object get() {
    return new d((Context) ((ServiceHub) this.target).delegate, new AdResponse(20), new UpdateCallbacks(20));
  }

  /**
   * Collections.unmodifiableSet returns a read-only view, not a copy, so later changes to the set
   * in target show through it. The lock covers only creating the view.
   */
  public Set snapshotFavorites() {
    synchronized ((HashSet) this.target) {
      Set<LibraryVersion> unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
      return unmodifiableSet;
    }
  }
}
