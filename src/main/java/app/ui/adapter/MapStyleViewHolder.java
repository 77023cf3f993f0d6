package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.databinding.ItemMapStyleBinding;

public final class MapStyleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor, so it must be assigned before the holder is bound.
     */
    public ItemMapStyleBinding binding;

    public MapStyleViewHolder(View view) {
        super(view);
    }
}
