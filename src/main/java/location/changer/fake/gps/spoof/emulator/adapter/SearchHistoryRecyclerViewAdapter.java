/*
 * Binds the search page's history rows without the edit icon. The delete icon stores its bound
 * position as a tag for ClickHandler mode 4. A row tap forwards the holder's current adapter
 * position to itemClickListener, which SearchAddressActivity supplies as a
 * SearchResultClickListener.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;
import app.callbacks.ClickHandler;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * The search page's address history: a tap goes to itemClickListener, the delete icon removes one
 * row (ClickHandler 4).
 */
public class SearchHistoryRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<LocationBean> {
    public final SearchAddressActivity activity;
    public final ItemClickListener itemClickListener;

    public SearchHistoryRecyclerViewAdapter(SearchAddressActivity activity, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_location;
    }

    @Override
    protected void bind(final AbsBaseRecyclerViewHolder holder, LocationBean item, int position) {
        LocationRows.bind(holder, item, false);
        // The position tag is set at bind time; ClickHandler reads it from the view it receives.
        View delete = holder.itemView.findViewById(R.id.iv_delete);
        delete.setTag(position);
        delete.setOnClickListener(new ClickHandler(this, 4));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so rows moved by later changes report where
                // they are now.
                int adapterPosition = holder.getBindingAdapterPosition();
                // NO_POSITION marks a row that is being removed, so no index reaches the listener
                // for it.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }
}
