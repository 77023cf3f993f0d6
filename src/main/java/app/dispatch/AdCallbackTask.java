/*
 * Packs one deferred call, made of a target, a value, an error, an extra argument and a boolean,
 * into a Runnable so it can be queued and run later. Each constructor fixes kind. run() then uses
 * kind to cast the stored Object fields back to their real types and pass them to the matching
 * static handler.
 */
package app.dispatch;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.w2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class AdCallbackTask implements Runnable {
    /**
     * Set only by the constructors, to 0 for the AdEventCallback form and 1 for the other form;
     * run() treats every value other than 0 as the second form.
     */
    public final int kind;
    public final Object target;
    public final Object value;
    /**
     * Holds an EventInfo in kind 0 and a MaxError in kind 1, so its declared type is Object.
     */
    public final Object error;
    public final Object extra;
    public final boolean flag;

    /**
     * The String value and String extra are later cast back and passed to
     * AdEventCallback.handleResult in this order.
     */
    public AdCallbackTask(AdEventCallback target, String value, EventInfo error, String extra, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.value = value;
        this.error = error;
        this.extra = extra;
        this.flag = flag;
    }

    public AdCallbackTask(MaxFullscreenAdImpl.b_2 target, MaxAd value, boolean flag, w2_2 extra, MaxError error) {
        this.kind = 1;
        this.target = target;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String extra =(String) this.extra;
                boolean flag = this.flag;
                AdEventCallback.handleResult((AdEventCallback) this.target, (String) this.value, (EventInfo) this.error, extra, flag);
                return;
            }
            default: {
                w2_2 extra = (w2_2) this.extra;
                MaxError error = (MaxError) this.error;
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) this.target, (MaxAd) this.value, this.flag, extra, error);
                return;
            }
        }
    }
}
