/*
 * Defers a getService(VungleApiClient.class) lookup until invoke() runs, then calls it on
 * d1.Companion.getInstance(context) and returns the client as Object; this class keeps no copy, so
 * each invoke() repeats the lookup.
 */
package app.ads.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import com.vungle.ads.internal.network.VungleApiClient;

import ads.d1;

/**
 * Resolves the {@link VungleApiClient} for the given context.
 */
public final class NetworkClientProvider extends Lambda implements Function0 {

    final Context context;

    public NetworkClientProvider(Context context){
        // Arity 0 matches Function0's no-argument invoke().
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object vungleApiClient = d1.Companion.getInstance(context).getService(VungleApiClient.class);
        return vungleApiClient;
    }
}
