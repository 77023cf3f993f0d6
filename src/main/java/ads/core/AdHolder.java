package ads.core;

import ads.config.AdHandle;

/** A full-screen ad (app-open, interstitial, Unity) that finished loading and waits to be shown. */
public interface AdHolder extends AdHandle {
}
