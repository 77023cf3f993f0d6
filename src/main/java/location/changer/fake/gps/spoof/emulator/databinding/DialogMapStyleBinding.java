/*
 * Holds the map-style dialog's root, its close icon and its style list, all passed in by the
 * caller; getRoot hands back the root the dialog shows.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.dialog_map_style (built by PageDialog mode 0).
 */
public final class DialogMapStyleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivClose;
    /**
     * Filled with rows made by ItemMapStyleBinding.
     */
    public final RecyclerView rvStyle;

    public DialogMapStyleBinding(ConstraintLayout rootView, AppCompatImageView ivClose, RecyclerView rvStyle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvStyle = rvStyle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
