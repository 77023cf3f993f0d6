/*
 * Defers a getService(v6.r.class) lookup until invoke() runs, then calls it on
 * d1.Companion.getInstance(context) and returns the result as Object; this class keeps no copy, so
 * each invoke() repeats the lookup.
 */
package app.ads.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import ads.d1;

/**
 * Resolves the {@code v6.r} service for the given context.
 */
public final class PlaybackServiceProvider extends Lambda implements Function0 {

    final Context context;

    public PlaybackServiceProvider(Context context){
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object service = d1.Companion.getInstance(context).getService(v6.r.class);
        return service;
    }

}
