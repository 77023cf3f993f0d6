/*
 * Forwards a click on a favorites-screen view to the activity's onViewClicked, passing the clicked
 * view; both index branches make the identical call, so the view alone decides the outcome.
 */
package app.callbacks2;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;

public final class FavoritesClickListener extends app.click.ClickHandler {
    public final int index;
    public final FavoritesActivity activity;

    public FavoritesClickListener(FavoritesActivity favoritesActivity, int index) {
        this.index = index;
        this.activity = favoritesActivity;
    }

    @Override
    public final void handleClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
