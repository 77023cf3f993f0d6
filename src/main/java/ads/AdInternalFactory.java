/*
 * Zero-argument function that builds the player for a placement ad each time it is invoked, so
 * creation can wait until the caller asks for it.
 */
package ads;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ads.player.AdPlayerInternal;

public final class AdInternalFactory extends Lambda implements Function0 {
    final /* synthetic */ PlacementAdBase this$0;

    public AdInternalFactory(PlacementAdBase placementAdBase) {
        super(0);
        this.this$0 = placementAdBase;
    }

    @Override
    public final AdPlayerInternal invoke() {
        PlacementAdBase placementAdBase = this.this$0;
        // The ad picks the concrete player type through constructAdInternal, given its own
        // context.
        AdPlayerInternal constructAdInternal = placementAdBase.constructAdInternal$vungle_ads_release(placementAdBase.getContext());
        // The ad's log entry is attached before the player is returned, so the caller gets a
        // player that already has it.
        constructAdInternal.setLogEntry$vungle_ads_release(this.this$0.getLogEntry$vungle_ads_release());
        return constructAdInternal;
    }
}
