package ads.tasks;

import android.view.ViewGroup;

import ads.banner.BannerAd;
import ads.banner.BannerManager;

/**
 * Posted to a Unity banner container that has lost its banner view: once the container is laid
 * out, the loaded banner is put back into it (the AdMob side does this in SwitchTask kind 2).
 */
public final class AttachBannerTask implements Runnable {
    public final BannerManager manager;
    public final String tag;
    public final BannerAd bannerAd;
    public final ViewGroup container;

    public AttachBannerTask(BannerManager manager, String tag, BannerAd bannerAd, ViewGroup container) {
        this.manager = manager;
        this.tag = tag;
        this.bannerAd = bannerAd;
        this.container = container;
    }

    @Override
    public void run() {
        if (!container.isShown()) {
            container.setVisibility(ViewGroup.VISIBLE);
        }
        manager.showBanner(container, bannerAd);
    }
}
