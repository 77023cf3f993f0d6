/*
 * Passes an IronSource request to the static b method of the banner, interstitial or rewarded ad
 * loader, on whatever thread runs this task. Type 0 selects the banner loader, 1 the interstitial
 * loader, and any other value the rewarded loader.
 */
package app.ads.loaders;

import com.ironsource.bm;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoadTask implements Runnable {
    public final int type;
    public final bm request;

    public AdLoadTask(bm request, int type) {
        this.type = type;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BannerAdLoader.b(this.request);
                return;
            case 1:
                InterstitialAdLoader.b(this.request);
                return;
            default:
                RewardedAdLoader.b(this.request);
                return;
        }
    }
}
