package data;

import ads.base.SchedulerConfigProvider;
import app.ads.response.AdResponse;
import app.lifecycle.UpdateCallbacks;
import core.AppContextHolder;

/**
 * What the update prompt is set up with (UpdateManager.eventHandler's target): the app it runs in, the
 * remote-config key of the update settings, the page style (null: a plain alert dialog), and the
 * listener and logger told about it.
 */
public final class AdHolder {
    public final AppContextHolder contextHolder;
    /** The remote-config key; empty means the built-in key. */
    public final String text;
    public final AdResponse value;
    public final UpdateCallbacks callbacks;
    public final SchedulerConfigProvider provider;

    public AdHolder(AppContextHolder contextHolder, String text, AdResponse value, UpdateCallbacks callbacks, SchedulerConfigProvider provider) {
        this.contextHolder = contextHolder;
        this.text = text;
        this.value = value;
        this.callbacks = callbacks;
        this.provider = provider;
    }
}
