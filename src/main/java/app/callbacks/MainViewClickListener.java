/*
 * Click handler that forwards clicks to MainActivity.onViewClicked. Every case, including default,
 * makes the same call with the clicked view, so the view, not `index`, is what MainActivity sees.
 */
package app.callbacks;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.MainActivity;

public final class MainViewClickListener extends app.click.ClickHandler {
    /**
     * Given at construction but without effect on behaviour, since every branch below runs the
     * same call.
     */
    public final int index;
    public final MainActivity activity;

    /**
     * Any index is accepted; 3, 17 or an out-of-range value such as 40 all end in the same
     * onViewClicked call.
     */
    public MainViewClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void handleClick(View view) {
        // Any change meant for one index must be made in that case alone; today each of the
        // nineteen branches is identical, default included.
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
            case 7:
                this.activity.onViewClicked(view);
                return;
            case 8:
                this.activity.onViewClicked(view);
                return;
            case 9:
                this.activity.onViewClicked(view);
                return;
            case 10:
                this.activity.onViewClicked(view);
                return;
            case 11:
                this.activity.onViewClicked(view);
                return;
            case 12:
                this.activity.onViewClicked(view);
                return;
            case 13:
                this.activity.onViewClicked(view);
                return;
            case 14:
                this.activity.onViewClicked(view);
                return;
            case 15:
                this.activity.onViewClicked(view);
                return;
            case 16:
                this.activity.onViewClicked(view);
                return;
            case 17:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
