package ads.core;

import ads.config.AdLoadCallback2;

/** The load callback a full-screen ad manager (app-open, interstitial, Unity) reports to. */
public interface AdLoadCallbackImpl extends AdLoadCallback2 {
}
