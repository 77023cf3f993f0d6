/*
 * Routes clicks on mock-location screen views to the activity's onViewClicked, passing the clicked
 * view itself. The index picks a switch branch, but every branch makes the same call with the same
 * argument, so the view alone decides what happens.
 */
package app.callbacks2;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class MockLocationClickListener extends app.click.ClickHandler {
    public final int index;
    public final MockLocationActivity activity;

    public MockLocationClickListener(MockLocationActivity mockLocationActivity, int index) {
        this.index = index;
        this.activity = mockLocationActivity;
    }

    @Override
    public final void handleClick(View view) {
        // The default branch covers any index outside 0 to 6, and it behaves the same as the
        // numbered branches.
        switch (this.index) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            case 2:
                this.activity.onViewClicked(view);
                return;
            case 3:
                this.activity.onViewClicked(view);
                return;
            case 4:
                this.activity.onViewClicked(view);
                return;
            case 5:
                this.activity.onViewClicked(view);
                return;
            case 6:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
