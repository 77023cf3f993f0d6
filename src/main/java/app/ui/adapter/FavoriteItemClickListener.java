/*
 * Click handler for a favorites row, run as a Kotlin Function1 with the clicked View. Action 0
 * opens AddFavoriteDialog for the row's LocationBean. Any other action calls the activity's
 * repository with requestFavoritesAsync for that bean's id and keeps the returned disposable. Both
 * branches reach the activity through the adapter's actionHandler, whose target must be a
 * FavoritesActivity, and both log an analytics event first. The return value is always null.
 */
package app.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.callbacks.AdShowBase;
import consent.ConsentRecord;
import kotlin.jvm.functions.Function1;
import app.rx.disposables.Observable;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.adapter.FavoritesRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.dialog.AddFavoriteDialog;

public final class FavoriteItemClickListener implements Function1 {
    public final FavoritesRecyclerViewAdapter adapter;
    public   final AbsBaseRecyclerViewHolder holder;
    public final int action;

    public FavoriteItemClickListener(FavoritesRecyclerViewAdapter adapter, AbsBaseRecyclerViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        View v = (View) obj;
        switch (action) {
            case 0: {
                int position = holder.getBindingAdapterPosition();
                // getBindingAdapterPosition gives NO_POSITION while the row is unbound, for
                // example during removal. Indexing dataList with it would fail, so the click is
                // dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return null;
                }
                AdShowBase multiCallbackHandler = adapter.actionHandler;
                AnalyticsTracker.logEvent("favorite_page_btn_click", "edit");
                FavoritesActivity favoritesActivity = (FavoritesActivity) multiCallbackHandler.target;
                AddFavoriteDialog.newInstance(1, (LocationBean) favoritesActivity.favoritesAdapter.dataList.get(position)).show(favoritesActivity.getSupportFragmentManager(), "AddFavoriteDialog");
                return null;
            }
            default: {
                int position = holder.getBindingAdapterPosition();
                // The same unbound-row check as in the edit branch, for the same reason.
                if (position == RecyclerView.NO_POSITION) {
                    return null;
                }
                AdShowBase multiCallbackHandler2 = adapter.actionHandler;
                AnalyticsTracker.logEvent("favorite_page_btn_click", "favorite_off");
                FavoritesActivity favoritesActivity2 = (FavoritesActivity) multiCallbackHandler2.target;
                LocationBean bean = (LocationBean) favoritesActivity2.favoritesAdapter.dataList.get(position);
                // A ConsentRecord built from the handler is passed along. The disposable joins the
                // activity's disposables, so it is cleared together with that container.
                Observable separateDisposables = favoritesActivity2.repository.requestFavoritesAsync(bean.getId(), new ConsentRecord(multiCallbackHandler2, 6));
                favoritesActivity2.disposables.add(separateDisposables);
                return null;
            }
        }
    }
}
