/*
 * Row holder for the map-style list. binding is a public field filled by whoever creates the
 * holder, not by this constructor.
 */
package app.ui.adapter;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;

import location.changer.fake.gps.spoof.emulator.databinding.ItemMapStyleBinding;

public final class MapStyleViewHolder extends AbsBaseRecyclerViewHolder {
    public ItemMapStyleBinding binding;

    public MapStyleViewHolder(View view) {
        super(view);
    }
}
