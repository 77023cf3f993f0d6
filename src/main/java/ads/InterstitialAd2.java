/*
 * Interstitial placement ad whose player is a new AdPlayerImpl. Construction checks the context,
 * placement id and config for null, then passes them to ConfiguredAd.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;


import app.ads.player.AdPlayerImpl;

public final class InterstitialAd2 extends ConfiguredAd {
    public InterstitialAd2(Context context, String str, AdShowBase adShowBase) {
        super((Context) checked(context, "context"), (String) checked(str, "placementId"), (AdShowBase) checked(adShowBase, "adConfig"));
    }

    public /* synthetic */ InterstitialAd2(Context context, String str, AdShowBase adShowBase, int i, DefaultConstructorMarker defaultMarker) {
        // Bit 4 of the mask stands for the third argument; mask 4 gives 4 & 4 = 4, which is
        // non-zero, so a new default AdShowBase replaces the passed config.
        this(context, str, (i & 4) != 0 ? new AdShowBase() : adShowBase);
    }

    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }

    @Override
    public AdPlayerImpl constructAdInternal$vungle_ads_release(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds a separate player for the given context.
        return new AdPlayerImpl(context);
    }
}
