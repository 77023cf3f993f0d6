package app.ads.player;

import android.content.Context;

import ads.d1;

/**
 * Resolves the {@code K6.j_2} service for the given context.
 */
public final class ReportServiceProvider extends c8.l implements b8.a_2 {

    final Context context;

    public ReportServiceProvider(Context context){
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object service = d1.Companion.getInstance(context).getService(K6.j_2.class);
        return service;
    }
}
