package app.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdShowBase;
import app.rx.Action;
import app.ui.adapter.Size;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.MapStyleAdapter;
import location.changer.fake.gps.spoof.emulator.databinding.DialogMapStyleBinding;

/**
 * Fills the map-style dialog (PageDialog mode 0) once the stored style has been read: the four
 * styles, in the order of MapFlags.createStyles. A tap reaches AdShowBase.onItemAction, which
 * hands the choice to the dialog's MapStyleListener and closes the dialog.
 */
public final class MapStyleLoadedConsumer implements Action {
    public final PageDialog dialog;

    public MapStyleLoadedConsumer(PageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object storedStyle) {
        MapStyleAdapter adapter = new MapStyleAdapter();
        adapter.items.add(new Size(R.drawable.ic_placeholder, R.string.map_style_automatic));
        adapter.items.add(new Size(R.drawable.ic_placeholder, R.string.map_style_typical));
        adapter.items.add(new Size(R.drawable.ic_placeholder, R.string.map_style_satellite));
        adapter.items.add(new Size(R.drawable.ic_placeholder, R.string.map_style_dark));
        adapter.itemCallback = new AdShowBase(this, 0);
        RecyclerView list = ((DialogMapStyleBinding) this.dialog.binding).rvStyle;
        list.setLayoutManager(new LinearLayoutManager(this.dialog.getContext()));
        list.setAdapter(adapter);
    }
}
