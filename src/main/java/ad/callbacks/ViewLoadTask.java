/*
 * Wraps one of two five-argument calls, each with its own constructor that fixes kind. Kind 0
 * stores an h2_2 with a Context, ViewGroup, observer and timestamp for h2_2.g. Kind 1 stores a q4
 * with two Lists, a q4.d and a timestamp for q4$c.c. The Object fields are shared between the two
 * shapes, so their names fit only kind 0.
 */
package ad.callbacks;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.h2_2;
import com.ironsource.q4;
import com.ironsource.q4$c;

import java.util.List;

public final class ViewLoadTask
        implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final Object container;
    public final Object observer;
    public final long timestamp;

    public ViewLoadTask(h2_2 owner, Context context, ViewGroup container, AppLovinFullscreenAdViewObserver observer, long timestamp) {
        kind = 0;
        this.owner = owner;
        this.context = context;
        this.container = container;
        this.observer = observer;
        this.timestamp = timestamp;
    }

    /**
     * The first List goes into the context field and the second into container, and run() passes
     * them back to q4$c.c in that same order.
     */
    public ViewLoadTask(q4 owner, long timestamp, List context, List container, q4.d callback) {
        kind = 1;
        this.owner = owner;
        this.timestamp = timestamp;
        this.context = context;
        this.container = container;
        observer = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppLovinFullscreenAdViewObserver observer = (AppLovinFullscreenAdViewObserver) this.observer;
                long timestamp = this.timestamp;
                h2_2.g((h2_2) this.owner, (Context) this.context, (ViewGroup) this.container, observer, timestamp);
                return;
            default:
                // This local named context holds the second List, read from container. It is
                // passed fourth, after this.context, which keeps the constructor's order.
                List context = (List) container;
                q4.d callback = (q4.d) this.observer;
                q4$c.c((q4) owner, this.timestamp, (List) this.context, context, callback);
                return;
        }
    }
}
