/*
 * Holds the upgrade dialog's root, its background view and its close icon as final fields; getRoot
 * returns the root for the dialog to show.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.dialog_upgrade (built by PageDialog mode 2).
 */
public final class DialogUpgradeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so only View methods such as click listeners apply without a cast.
     */
    public final View bgUpgrade;
    public final AppCompatImageView ivClose;

    public DialogUpgradeBinding(ConstraintLayout rootView, View bgUpgrade, AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.bgUpgrade = bgUpgrade;
        this.ivClose = ivClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
