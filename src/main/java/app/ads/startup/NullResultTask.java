package app.ads.startup;

import ads.config.AdControllerHolder;

import app.consent.ConsentRecord;

public final class NullResultTask implements Runnable {
    public final int mode;
    public final ConsentRecord callback;

    public NullResultTask(ConsentRecord consentRecord, int mode) {
        this.mode = mode;
        this.callback = consentRecord;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.deliver(new AdControllerHolder(null));
                return;
            default:
                this.callback.deliver(new AdControllerHolder(null));
                return;
        }
    }
}
