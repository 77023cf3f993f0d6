/*
 * Adapts HelpActivity's onViewClicked to the app's ClickHandler base by forwarding each clicked
 * view. The 0 case and the default make the same call, so the kind stored at construction does not
 * change what happens; only the view passed through varies the outcome.
 */
package app.callbacks2;

import android.view.View;

import app.click.ClickHandler;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;

public final class HelpViewClickListener extends ClickHandler {

    // region Fields
    public final int kind;
    public final HelpActivity activity;

    // endregion

    // region Constructor

    public HelpViewClickListener(HelpActivity helpActivity, int i) {
        this.kind = i;
        this.activity = helpActivity;
    }
    // endregion

    // region Click Routing

    @Override
    public final void handleClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
        }
    }

    // endregion
}
