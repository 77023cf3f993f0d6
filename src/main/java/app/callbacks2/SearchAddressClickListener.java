/*
 * Forwards clicks on search-screen views to the activity's onViewClicked with the clicked view.
 * All three branches, the default included, make the identical call, so the index never changes
 * the outcome.
 */
package app.callbacks2;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;

public final class SearchAddressClickListener extends app.click.ClickHandler {
    public final int index;
    public final SearchAddressActivity activity;

    public SearchAddressClickListener(SearchAddressActivity searchAddressActivity, int index) {
        this.index = index;
        this.activity = searchAddressActivity;
    }

    @Override
    public final void handleClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
