package location.changer.fake.gps.spoof.emulator.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the app's lists.
 */
public class AbsBaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public AbsBaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter at the time of the call (NO_POSITION while unknown). */
    public int getBindingAdapterPosition() {
        return getAdapterPosition();
    }
}
