/*
 * A Runnable that delivers an AdControllerHolder(null) to a ConsentRecord, used when
 * initialization cannot proceed.
 */
package app.ads.startup;

import ads.config.AdControllerHolder;

import consent.ConsentRecord;

public final class NullResultTask implements Runnable {
    public final int mode;
    public final ConsentRecord callback;

    public NullResultTask(ConsentRecord consentRecord, int mode) {
        this.mode = mode;
        this.callback = consentRecord;
    }

    @Override
    public final void run() {
        // Both values behave the same. initializeAds uses 0 after initialize throws and 1 when ads
        // may not be requested.
        switch (this.mode) {
            case 0:
                this.callback.onResult(new AdControllerHolder(null));
                return;
            default:
                this.callback.onResult(new AdControllerHolder(null));
                return;
        }
    }
}
