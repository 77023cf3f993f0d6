/*
 * Shows one row per entry of items, each inflated through ItemMapStyleBinding. A row's label comes
 * from the map_style_names array at the same position, and a tap goes to an AdapterClickListener
 * holding this adapter, the item and the holder.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AdShowBase;
import app.ui.adapter.AdapterClickListener;
import app.ui.adapter.MapStyleViewHolder;
import app.ui.adapter.Size;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.databinding.ItemMapStyleBinding;

/**
 * The map styles of the map style dialog (automatic, typical, satellite, dark), named by
 * position; a tap goes to itemCallback with the row's position and item.
 */
public class MapStyleAdapter extends RecyclerView.Adapter<MapStyleViewHolder> {
    public List<Size> items = new ArrayList<>();
    public AdShowBase itemCallback;

    @Override
    public MapStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMapStyleBinding binding = ItemMapStyleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MapStyleViewHolder holder = new MapStyleViewHolder(binding.getRoot());
        // The binding is kept on the holder, so onBindViewHolder reaches tvStyle without
        // findViewById.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(MapStyleViewHolder holder, int position) {
        Size item = items.get(position);
        String[] names = holder.itemView.getResources().getStringArray(R.array.map_style_names);
        // Rows beyond the name array get an empty label instead of an out-of-bounds exception; for
        // example, 5 items and 4 names leave row 4 blank.
        holder.binding.tvStyle.setText(position < names.length ? names[position] : "");
        holder.itemView.setOnClickListener(new AdapterClickListener(this, item, holder, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
