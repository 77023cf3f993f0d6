package app.service;

import android.content.Context;

import app.callbacks.AdShowBase;
import app.dialog.MapStyleLoadedConsumer;
import app.prefs.PrefsUtil;
import app.rx.core.DbTask;
import app.rx.operators.SafeObserver;

/**
 * Background write of a picked list item; kind 4: the map style picked in the map-style dialog
 * (source is the AdShowBase behind the dialog's list) is stored as "pref map style".
 */
public final class ItemTask implements DbTask {
    public final Object source;
    public final int value;
    public final int kind;

    public ItemTask(Object source, int value, int kind) {
        this.source = source;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        Context context = ((MapStyleLoadedConsumer) ((AdShowBase) this.source).target).dialog.getContext();
        PrefsUtil.putInt(context, this.value, "pref map style");
    }
}
