package provider;

import ads.config.AdHandle;

/** Something that holds a loaded ad; MediationHandler kind 9 reads the ad's texts through it. */
public interface AdProvider {
    AdHandle getAdHandle();
}
