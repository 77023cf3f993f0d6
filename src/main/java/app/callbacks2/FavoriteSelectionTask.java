/*
 * Acts on a favorite the user picked, in one of two ways chosen by mode. Mode 0 returns the bean
 * to the calling screen as a result and closes the favorites screen. Any other mode opens the
 * mock-location screen with the bean and a boolean extra marking that it came from favorites or
 * history.
 */
package app.callbacks2;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class FavoriteSelectionTask implements Runnable {
    public final int mode;
    public final FavoritesActivity activity;
    public final LocationBean bean;

    public FavoriteSelectionTask(FavoritesActivity favoritesActivity, LocationBean locationBean, int mode) {
        this.mode = mode;
        this.activity = favoritesActivity;
        this.bean = locationBean;
    }

    @Override
    public final void run() {
        LocationBean locationBean = this.bean;
        FavoritesActivity favoritesActivity = this.activity;
        switch (this.mode) {
            // The bean travels under the "data" key with result code 30865, and finish() hands
            // that result to whichever activity started this screen for a result.
            case 0: {
                Intent intent = new Intent();
                intent.putExtra("data", locationBean);
                favoritesActivity.setResult(30865, intent);
                favoritesActivity.finish();
                return;
            }
            default: {
                int requestCode = FavoritesActivity.REQUEST_CODE;
                Intent intent = new Intent(favoritesActivity.activity, MockLocationActivity.class);
                intent.putExtra("data", locationBean);
                intent.putExtra("from favorite or history", true);
                favoritesActivity.startActivity(intent);
                return;
            }
        }
    }
}
