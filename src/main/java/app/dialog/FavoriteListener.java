package app.dialog;

import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Told when a favorite was renamed in the favorite dialog.
 */
public interface FavoriteListener {
    void onChanged(LocationBean location);
}
