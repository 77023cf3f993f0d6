/*
 * Defers a getService(J6.j_2.class) lookup until invoke() runs, then calls it on
 * d1.Companion.getInstance(context) and returns the result as Object; this class keeps no copy, so
 * each invoke() repeats the lookup.
 */
package app.ads.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import ads.d1;

/**
 * Resolves the {@code J6.j_2} service for the given context.
 */
public final class CompanionServiceProvider extends Lambda implements Function0 {

    final Context context;

    public CompanionServiceProvider(Context context){
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object service = d1.Companion.getInstance(context).getService(J6.j_2.class);
        return service;
    }
}
