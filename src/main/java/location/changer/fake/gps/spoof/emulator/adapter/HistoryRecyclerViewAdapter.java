/*
 * Binds mock history rows without the edit icon and wires two taps. The delete icon carries its
 * bound position as a tag for ClickHandler mode 3. A row tap runs HistoryItemRunnable on the
 * activity with mode 0 when the page came from the joystick, and 1 otherwise.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.view.View;

import app.callbacks.ClickHandler;
import app.callbacks2.HistoryItemRunnable;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * The mock history list: a tap selects the place (returned to the joystick screen when opened
 * from there, else opened on the map); the delete icon removes one row (ClickHandler 3).
 */
public class HistoryRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<LocationBean> {
    public final HistoryActivity activity;

    public HistoryRecyclerViewAdapter(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_location;
    }

    @Override
    protected void bind(AbsBaseRecyclerViewHolder holder, final LocationBean item, int position) {
        LocationRows.bind(holder, item, false);
        View delete = holder.itemView.findViewById(R.id.iv_delete);
        // The bind-time position is stored on the icon, so the click handler can find the row from
        // the view alone.
        delete.setTag(position);
        delete.setOnClickListener(new ClickHandler(this, 3));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing EXTRA_FROM_JOYSTICK counts as false, which selects mode 1.
                boolean fromJoystick = activity.getIntent().getBooleanExtra("EXTRA_FROM_JOYSTICK", false);
                new HistoryItemRunnable(activity, item, fromJoystick ? 0 : 1).run();
            }
        });
    }
}
