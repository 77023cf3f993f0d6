/*
 * Handles taps on search list items, with type picking the list. Type 0 logs the tap on the search
 * result and saves it through the database helper on a background scheduler. The outcome is then
 * handed, on the main thread, to a ConsentRecord built with this listener and the bean. Any other
 * type passes the tapped history entry straight to the activity's selectLocation.
 */
package app.callbacks2;

import app.rx.functions.DefaultSchedulers;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.schedulers.WorkerSchedulers;
import app.rx.operators.SourceObservable;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import app.adapter.ItemClickListener;
import app.analytics.AnalyticsTracker;
import consent.ConsentRecord;
import storage.LocationSaveTask;
import library.version.TaggedCallback;

public final class SearchResultClickListener implements ItemClickListener {
    public final int type;
    public final SearchAddressActivity activity;

    public SearchResultClickListener(SearchAddressActivity searchAddressActivity, int type) {
        this.type = type;
        this.activity = searchAddressActivity;
    }

    @Override
    public final void onItemClick(int position) {
        switch (this.type) {
            case 0: {
                AnalyticsTracker.logEvent("search_page_btn_click", "search_result");
                SearchAddressActivity searchAddressActivity = this.activity;
                // position indexes the adapter's dataList directly, so an out-of-range position
                // throws from get.
                LocationBean locationBean = (LocationBean) searchAddressActivity.resultAdapter.dataList.get(position);
                TaggedCallback taggedCallback = searchAddressActivity.dbHelper;
                ConsentRecord adPlacement = new ConsentRecord(this, false, locationBean, 11);
                LocationSaveTask saveTask = new LocationSaveTask(taggedCallback, locationBean, 2);
                // Errors from the save go to the default error handler, not to the ConsentRecord.
                new SourceObservable(saveTask).subscribeOn(WorkerSchedulers.background).observeOn(MainThreadSchedulers.mainThread()).subscribe(adPlacement, DefaultSchedulers.errorHandler);
                return;
            }
            default: {
                AnalyticsTracker.logEvent("search_page_btn_click", "search_history");
                SearchAddressActivity searchAddressActivity = this.activity;
                SearchAddressActivity.selectLocation(searchAddressActivity, (LocationBean) searchAddressActivity.searchHistoryAdapter.dataList.get(position));
                return;
            }
        }
    }
}
