/*
 * Fills one item_location row for the favorites, mock history and search history lists: the name,
 * the coordinates as "(lat,lng)", and whether the edit icon shows.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Fills an R.layout.item_location row: the name (display name, else address) and coordinates.
 */
final class LocationRows {
    private LocationRows() {
    }

    static void bind(AbsBaseRecyclerViewHolder holder, LocationBean bean, boolean editable) {
        View row = holder.itemView;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the address.
        String name = TextUtils.isEmpty(bean.getDisplayName()) ? bean.getAddress() : bean.getDisplayName();
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_lat_lng)).setText("(" + bean.getLatitudeString() + "," + bean.getLongitudeString() + ")");
        // GONE rather than INVISIBLE, so the row takes up no space for the hidden icon.
        row.findViewById(R.id.iv_edit).setVisibility(editable ? View.VISIBLE : View.GONE);
    }
}
