/*
 * A load callback handed to the preloads in AccessGate.activate. Success and error take the same
 * action, so startup continues whether or not an ad loads. Mode 0 installs a StatusCallback(1) on
 * BannerAdManager, mode 1 on BannerManager, and both then refresh UpdateInstaller. Any other mode
 * does nothing.
 */
package app.ads.startup;

import ads.banner.BannerManager;
import ads.base.SchedulerConfigProvider;
import ads.bridge.BannerAdManager;
import ads.config.AdHandle;
import ads.core.AdHolder;
import ads.core.AdLoadCallbackImpl;

import app.ads2.UpdateInstaller;
import app.status.StatusCallback;

public final class SessionListener implements AdLoadCallbackImpl {
    public final int mode;

    public SessionListener(int mode) {
        this.mode = mode;
    }

    private final void handle(SchedulerConfigProvider schedulerConfigProvider) {
    }

    @Override
    public final void onLoaded(AdHandle adHandle) {
        // The handle is cast to AdHolder first, so a handle of any other type throws
        // ClassCastException before the banner update.
        switch (this.mode) {
            case 0:
                AdHolder adHolder = (AdHolder) adHandle;
                BannerAdManager.instance.setListener(new StatusCallback(1));
                UpdateInstaller.INSTANCE.refresh();
                return;
            case 1:
                AdHolder adHolder2 = (AdHolder) adHandle;
                BannerManager.INSTANCE.setListener(new StatusCallback(1));
                UpdateInstaller.INSTANCE.refresh();
                return;
            default:
                AdHolder adHolder3 = (AdHolder) adHandle;
                return;
        }
    }

    @Override
    public final void onError(SchedulerConfigProvider schedulerConfigProvider) {
        // Mirrors onLoaded, so a failed preload still resets the banner listener and triggers the
        // refresh.
        switch (this.mode) {
            case 0:
                BannerAdManager.instance.setListener(new StatusCallback(1));
                UpdateInstaller.INSTANCE.refresh();
                return;
            case 1:
                BannerManager.INSTANCE.setListener(new StatusCallback(1));
                UpdateInstaller.INSTANCE.refresh();
                return;
            default:
                return;
        }
    }
}
