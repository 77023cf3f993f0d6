/*
 * Row holder for the subscription list. binding is a public field filled by whoever creates the
 * holder, not by this constructor.
 */
package app.ui.adapter;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;

import location.changer.fake.gps.spoof.emulator.databinding.ItemSubscriptionBinding;

public final class SubscriptionViewHolder extends AbsBaseRecyclerViewHolder {
    public ItemSubscriptionBinding binding;

    public SubscriptionViewHolder(View view) {
        super(view);
    }
}
