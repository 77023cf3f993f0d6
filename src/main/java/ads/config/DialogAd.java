/*
 * Dialog-backed ad state. The constructor fixes the dialog, duration, type and cancelable flag as
 * finals, and also sets the placement and unit id inherited from AdBase together with the mutable
 * attempt count and paused flag.
 */
package ads.config;

import android.app.Dialog;
import app.billing.AdPlacement;

public abstract class DialogAd extends BaseAdState {
    public final Dialog dialog;
    public final long durationMillis;
    public final int type;
    public final boolean cancelable;

    public DialogAd(AdPlacement placement, String placement_id, Dialog dialog, long durationMillis, int type, boolean cancelable, int attempts, boolean paused) {
        super();
        this.placement = placement;
        this.adUnitId = placement_id;
        this.dialog = dialog;
        this.durationMillis = durationMillis;
        this.type = type;
        this.cancelable = cancelable;
        this.attempts = attempts;
        this.paused = paused;
    }
}
