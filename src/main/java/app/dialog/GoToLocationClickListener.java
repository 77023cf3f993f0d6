/*
 * Handles clicks in a coordinate-entry dialog according to a mode chosen at construction. Mode 0
 * logs a close event and dismisses the dialog. Modes 1 and 2 clear the latitude or longitude
 * field. Any other mode parses both fields, checks them against the valid ranges and hands a
 * LocationBean to SearchAddressActivity.selectLocation through the dialog's listener. Unparseable
 * or out-of-range input logs search_fail and shows an incorrect-coordinate toast. The dialog is
 * not dismissed here in either outcome.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.search.CoordinateSearchListener;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class GoToLocationClickListener implements View.OnClickListener {
    public final int mode;
    public final CoordinateDialog dialog;

    public GoToLocationClickListener(CoordinateDialog coordinateDialog, int mode) {
        this.mode = mode;
        this.dialog = coordinateDialog;
    }

    @Override public final void onClick(View view) {
        CoordinateDialog goToDialog;
        switch (this.mode) {
            case 0:
                AnalyticsTracker.logEvent("go_to_my_location_dialog_click", "close");
                this.dialog.dismiss();
                return;
            case 1:
                dialog.binding.latitudeInput.setText("");
                return;
            case 2:
                dialog.binding.longitudeInput.setText("");
                return;
            default:
                goToDialog = this.dialog;
                AnalyticsTracker.logEvent("search_page_btn_click", "go_to_location");
                boolean result;
                // d is preset so that it is definitely assigned after the try; on failure the
                // catch sets d2 and result stays false, so neither value is used.
                double d = 0.0d;
                double d2;
                // Any parse failure, such as empty text or "12,5", throws NumberFormatException
                // and lands in the catch with result false.
                try {
                    d = Double.parseDouble(goToDialog.binding.latitudeInput.getText().toString());
                    d2 = Double.parseDouble(goToDialog.binding.longitudeInput.getText().toString());
                    result = true;
                } catch (Exception unused) {
                    d2 = 0.0d;
                    result = false;
                }
                if (result) {
                    // Bounds are inclusive: latitude must lie in [-90, 90] and longitude in [-180,
                    // 180], so (90.0, 180.0) passes while (90.5, 0) fails.
                    if (!(d < -90.0d) && !(d > 90.0d) && !(d2 < -180.0d) && !(d2 > 180.0d)) {
                        // With no listener, valid coordinates are dropped with no event logged and
                        // no toast.
                        if (goToDialog.listener != null) {
                            AnalyticsTracker.logEvent("go_to_my_location_dialog_click", "search_success");
                            AnalyticsTracker.logEvent("search_page_btn_click", "go_to_location_done");
                            CoordinateSearchListener searchListener = goToDialog.listener;
                            LocationBean locationBean = new LocationBean(d, d2, "");
                            // The listener's activity field is cast to SearchAddressActivity; any
                            // other activity type there throws ClassCastException.
                            SearchAddressActivity.selectLocation((SearchAddressActivity) searchListener.activity, locationBean);
                        }
                        return;
                    }
                    AnalyticsTracker.logEvent("go_to_my_location_dialog_click", "search_fail");
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(goToDialog.getContext(), goToDialog.getContext().getString(R.string.incorrect_coordinate), 0).show();
                } else {
                    // Unparseable text gets the same event and toast as out-of-range values.
                    AnalyticsTracker.logEvent("go_to_my_location_dialog_click", "search_fail");
                    Toast.makeText(goToDialog.getContext(), goToDialog.getContext().getString(R.string.incorrect_coordinate), 0).show();
                }
        }
    }
}
