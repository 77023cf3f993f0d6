/*
 * Delivers an empty AdControllerHolder to a ConsentRecord callback, after querying canRequestAds,
 * on whichever thread runs it; UnityInitListener posts it to the main thread with mode 0 after
 * success and 1 after failure.
 */
package app.ads.startup;

public final class InitCallbackTask implements Runnable {
    public final consent.ConsentRecord callback;
    public final int mode;
    public final location.changer.fake.gps.spoof.emulator.application.MyApplication application;

    public InitCallbackTask(consent.ConsentRecord callback, location.changer.fake.gps.spoof.emulator.application.MyApplication application, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.application = application;
    }

    @Override
    public final void run() {
        // Both branches do identical work; the mode only records which SDK outcome posted the
        // task.
        switch (this.mode) {
            case 0:
                location.changer.fake.gps.spoof.emulator.application.MyApplication application = (location.changer.fake.gps.spoof.emulator.application.MyApplication) this.application;
                application.canRequestAds();
                this.callback.onResult(new ads.config.AdControllerHolder(null));
                return;
            default:
                location.changer.fake.gps.spoof.emulator.application.MyApplication application_1 = (location.changer.fake.gps.spoof.emulator.application.MyApplication) this.application;
                application_1.canRequestAds();
                this.callback.onResult(new ads.config.AdControllerHolder(null));
                return;
        }
    }
}
