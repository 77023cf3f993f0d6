/*
 * Adapts a load callback to a placement ad. It forwards failures and successes to the ad and keeps
 * the ad markup the load was started with.
 */
package ads;


import kotlin.jvm.internal.Intrinsics;
import x6.LoadCallback;

import consent.Advertisement;

public final class AdLoadCallback2 implements LoadCallback {
    final /* synthetic */ String adMarkup;
    final /* synthetic */ PlacementAdBase this$0;

    public AdLoadCallback2(PlacementAdBase placementAdBase, String str) {
        this.this$0 = placementAdBase;
        this.adMarkup = str;
    }

    @Override
    public void onFailure(AdException adException) {
        // A null error is rejected by the Kotlin check before anything is forwarded.
        Intrinsics.checkNotNullParameter(adException, "error");
        this.this$0.onLoadFailure$vungle_ads_release(this.this$0, adException);
    }

    @Override
    public void onSuccess(Advertisement advertisement) {
        Intrinsics.checkNotNullParameter(advertisement, "advertisement");
        // The advertisement reaches the ad first, so it is in place before load success is
        // reported with the markup captured at construction.
        this.this$0.onAdLoaded$vungle_ads_release(advertisement);
        this.this$0.onLoadSuccess$vungle_ads_release(this.this$0, this.adMarkup);
    }
}
