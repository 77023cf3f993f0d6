package location.changer.fake.gps.spoof.emulator;

/**
 * Told once the ads are preloaded (through app.ads.startup.AccessGate), so the start-up can go on.
 */
public interface AdsReadyListener {
    void onReady();
}
