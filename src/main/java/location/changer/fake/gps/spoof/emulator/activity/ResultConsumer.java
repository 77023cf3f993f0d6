/*
 * Callback that delivers results to an activity, with taskType choosing how the delivered object
 * is read. Type 0 takes a LocationBean success and saves the activity's currentLocation through
 * LocationSaveTask. Type 1 takes a Throwable and puts the favourite button back to unsaved. Any
 * other type takes a list for HistoryActivity. Every branch does nothing when the activity is
 * finishing or destroyed.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import app.rx.Action;
import app.rx.schedulers.WorkerSchedulers;
import app.rx.operators.SourceObservable;
import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import library.version.TaggedCallback;
import storage.LocationSaveTask;
import theme.ThemeUtils;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class ResultConsumer implements Action {

    public final int taskType;

    public final BaseActivity activity;

    /**
     * The activity must match taskType: a MockLocationActivity for 0 and 1 and a HistoryActivity
     * otherwise, or the cast in accept throws.
     */
    public ResultConsumer(BaseActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        switch (this.taskType) {
            case 0: {
                LocationBean bean = (LocationBean) object;
                MockLocationActivity mapActivity = (MockLocationActivity) this.activity;
                if (!mapActivity.isFinishingOrDestroyed()) {
                    mapActivity.isFavorite = true;
                    mapActivity.mIvFavorites.setImageDrawable(ThemeUtils.getDrawableFromAttr(mapActivity.activity, R.attr.map_saved));
                    ArrayList arrayList = mapActivity.disposables;
                    TaggedCallback callback = mapActivity.locationRepository;
                    // The value saved is the activity's currentLocation read now, not the
                    // delivered bean.
                    LocationBean locationBean = mapActivity.currentLocation;
                    // The save runs on the background scheduler, and its subscription is kept in
                    // the activity's disposables list.
                    arrayList.add(new SourceObservable(new LocationSaveTask(callback, locationBean, 0)).subscribeOn(WorkerSchedulers.background).subscribe());
                }
                break;
            }
            case 1: {
                Throwable throwable = (Throwable) object;
                MockLocationActivity mapActivity = (MockLocationActivity) this.activity;
                if (!mapActivity.isFinishingOrDestroyed()) {
                    mapActivity.isFavorite = false;
                    mapActivity.mIvFavorites.setImageDrawable(ThemeUtils.getDrawableFromAttr(mapActivity.activity, R.attr.map_unsaved));
                }
                break;
            }
            default: {
                List list = (List) object;
                HistoryActivity activity = (HistoryActivity) this.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.historyAdapter.setData(list);
                    // historyReported is set only for a non-empty list, so "without_history" is
                    // logged on each empty delivery until a list with entries arrives, after which
                    // neither event is logged again.
                    if (!activity.historyReported) {
                        if (list.size() > 0) {
                            activity.historyReported = true;
                            AnalyticsTracker.logEvent("history_page_display", "with_history");
                        } else {
                            AnalyticsTracker.logEvent("history_page_display", "without_history");
                        }
                    }
                    // Visibility follows the adapter's dataList after setData, not the delivered
                    // list; a null or empty list hides the delete-all button (8 is GONE, 0 is
                    // VISIBLE).
                    List dataList = activity.historyAdapter.dataList;
                    if (dataList != null && dataList.size() > 0) {
                        activity.mIvAllDelete.setVisibility(0);
                    } else {
                        activity.mIvAllDelete.setVisibility(8);
                    }
                }
            }
        }
    }
}
