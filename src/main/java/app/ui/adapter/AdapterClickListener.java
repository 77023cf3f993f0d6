/*
 * Handles a click on a row of one of two adapters, chosen by kind. It reads the row's bound
 * position from the holder and passes it, with the row's item, to that adapter's itemCallback. The
 * adapter, holder and item must match kind, because each branch casts them.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdShowBase;
import location.changer.fake.gps.spoof.emulator.adapter.MapStyleAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;

public final class AdapterClickListener implements View.OnClickListener {
    // 0: map style item, otherwise: subscription item.
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final RecyclerView.ViewHolder holder;


    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, RecyclerView.ViewHolder holder,int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Map-style clicks do nothing while no callback is set; the item is passed on as a
                // Size.
                AdShowBase multiCallbackHandler = ((MapStyleAdapter) adapter).itemCallback;
                if (multiCallbackHandler != null) {
                    int position = ((MapStyleViewHolder) holder).getBindingAdapterPosition();

                    multiCallbackHandler.onItemAction(position, (Size) item);
                    return;
                }
                return;
            default:
                // Subscription clicks pass the item on as a SubscriptionBean.
                multiCallbackHandler = ((SubscriptionAdapter) adapter).itemCallback;
                int position = ((SubscriptionViewHolder) holder).getBindingAdapterPosition();
                multiCallbackHandler.onItemAction(position, (SubscriptionBean) item);
        }
    }
}
