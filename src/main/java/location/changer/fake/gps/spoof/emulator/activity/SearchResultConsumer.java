/*
 * Receives address-search results for SearchAddressActivity: a non-empty list shows groupMock and
 * loads it into resultAdapter, while a null or empty list hides the group; it then counts down the
 * activity's latch. It also shows or hides the input's clear button.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import app.rx.Action;
import android.text.TextUtils;

import java.util.List;

public final class SearchResultConsumer implements Action {

    public final SearchAddressActivity searchActivity;

    public SearchResultConsumer(SearchAddressActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    public void hideClearButton() {
        SearchAddressActivity activity = this.searchActivity;
        // Hiding the button also takes focus off the address field.
        activity.ivClearInput.setVisibility(8);
        activity.mEtAddress.clearFocus();
    }

    @Override
    public void accept(Object object) {
        List list = (List) object;
        SearchAddressActivity activity = this.searchActivity;
        if (!activity.isFinishingOrDestroyed()) {
            if (list != null && !list.isEmpty()) {
                activity.groupMock.setVisibility(0);
                activity.resultAdapter.setData(list);
            } else {
                activity.groupMock.setVisibility(8);
            }
            // The countdown comes after the UI update and is skipped when the activity is
            // finishing or destroyed.
            activity.latch.countDown();
        }
    }

    public void showClearButton() {
        SearchAddressActivity activity = this.searchActivity;
        // The clear button appears only when the field holds text, and an empty field leaves its
        // visibility unchanged.
        if (!TextUtils.isEmpty(activity.mEtAddress.getText().toString())) {
            activity.ivClearInput.setVisibility(0);
        }
    }
}
