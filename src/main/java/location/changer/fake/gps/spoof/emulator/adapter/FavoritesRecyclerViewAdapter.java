/*
 * Binds favorites rows through LocationRows with the edit icon shown, and wires three taps. Edit
 * and delete go to FavoriteItemClickListener with the holder and modes 0 and 1. A row tap runs a
 * FavoriteSelectionTask on the owning FavoritesActivity, which is reached through
 * actionHandler.target, so that target must be a FavoritesActivity or the cast fails.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.view.View;

import app.callbacks.AdShowBase;
import app.callbacks2.FavoriteSelectionTask;
import app.ui.adapter.FavoriteItemClickListener;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * The favorites list: a tap selects the place (returned to the joystick screen when opened from
 * there, else opened on the map), the edit icon renames and the delete icon removes it.
 */
public class FavoritesRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<LocationBean> {
    /** Its target is the owning FavoritesActivity. */
    public final AdShowBase actionHandler;

    public FavoritesRecyclerViewAdapter(AdShowBase actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_location;
    }

    @Override
    protected void bind(final AbsBaseRecyclerViewHolder holder, final LocationBean item, int position) {
        // true makes the edit icon visible; the mock history and search history lists pass false.
        LocationRows.bind(holder, item, true);
        // Both listeners are built once per bind and hold this adapter and the holder rather than
        // a fixed position.
        final FavoriteItemClickListener edit = new FavoriteItemClickListener(this, holder, 0);
        final FavoriteItemClickListener remove = new FavoriteItemClickListener(this, holder, 1);
        holder.itemView.findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.invoke(view);
            }
        });
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove.invoke(view);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoritesActivity activity = (FavoritesActivity) actionHandler.target;
                // Read from the activity's intent at tap time. It selects mode 0 when the page was
                // opened from the joystick and 1 otherwise; a missing extra means 1.
                boolean fromJoystick = activity.getIntent().getBooleanExtra("EXTRA_FROM_JOYSTICK", false);
                new FavoriteSelectionTask(activity, item, fromJoystick ? 0 : 1).run();
            }
        });
    }
}
