/*
 * Empties the address field of the search screen when the attached view is tapped; the listener
 * holds that activity for as long as the view keeps it.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.view.View;

public final class ClearAddressClickListener implements View.OnClickListener {

    public final SearchAddressActivity searchActivity;

    public ClearAddressClickListener(SearchAddressActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        this.searchActivity.mEtAddress.setText("");
    }
}
