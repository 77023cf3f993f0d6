/*
 * Adapts HistoryActivity's onViewClicked to the ClickHandler base by forwarding the clicked view.
 * Cases 0, 1 and the default all make the identical call, so the stored kind does not affect
 * behavior and only the view passed through varies the outcome.
 */
package app.callbacks2;

import android.view.View;

import app.click.ClickHandler;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;

public final class HistoryViewClickListener extends ClickHandler {

    // region Fields
    public final int kind;
    public final HistoryActivity activity;

    // endregion

    // region Constructor

    public HistoryViewClickListener(HistoryActivity historyActivity, int i) {
        this.kind = i;
        this.activity = historyActivity;
    }
    // endregion

    // region Click Routing

    @Override
    public final void handleClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;

            default:
                this.activity.onViewClicked(view);
        }
    }

    // endregion
}
