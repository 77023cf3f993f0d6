/*
 * Shows a chosen location on the search screen when run, by passing the stored bean to the
 * activity's showLocation. Mode 0 and every other mode take the same path, so the mode does not
 * affect what happens.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class SearchLocationTask implements Runnable {
    public final int mode;
    public final SearchAddressActivity activity;
    public final LocationBean bean;

    public SearchLocationTask(SearchAddressActivity searchAddressActivity, LocationBean locationBean, int mode) {
        this.mode = mode;
        this.activity = searchAddressActivity;
        this.bean = locationBean;
    }

    @Override
    public final void run() {
        LocationBean locationBean = this.bean;
        SearchAddressActivity searchAddressActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int requestCode = SearchAddressActivity.REQUEST_CODE;
                searchAddressActivity.showLocation(locationBean);
                return;
            }
            default: {
                int requestCode = SearchAddressActivity.REQUEST_CODE;
                searchAddressActivity.showLocation(locationBean);
                return;
            }
        }
    }
}
