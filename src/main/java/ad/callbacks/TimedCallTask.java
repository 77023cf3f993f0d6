/*
 * Wraps a call that takes an owner, a payload and a long timestamp. run() casts owner and payload
 * according to kind and forwards them, with the stored timestamp, to h2_2.d, z4_2.a or gl.u. The
 * general constructor leaves kind to the caller, while the gl constructor always sets kind 2, so
 * its error goes to gl.u.
 */
package ad.callbacks;

import android.content.Context;

import com.applovin.impl.h2_2;
import com.applovin.impl.z4_2;
import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;

public final class TimedCallTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final long timestamp;

    public TimedCallTask(Object owner, Object payload, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    /**
     * Parameters come in the order owner, timestamp, error, unlike the general constructor's
     * owner, payload, timestamp.
     */
    public TimedCallTask(gl owner, long timestamp, LevelPlayAdError adError) {
        kind = 2;
        this.owner = owner;
        this.timestamp = timestamp;
        payload = adError;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Context context = (Context) payload;
                long timestamp = this.timestamp;
                h2_2.d((h2_2) owner, context, timestamp);
                break;
            case 1:
                Thread thread = (Thread) payload;
                long timestamp1 = this.timestamp;
                z4_2.a((z4_2) owner, thread, timestamp1);
                break;
            // Kind 2 and any other unmatched kind end here, and this branch needs owner to be a gl
            // and payload a LevelPlayAdError.
            default:
                long timestamp2 = this.timestamp;
                LevelPlayAdError error = (LevelPlayAdError) payload;
                gl.u((gl) owner, timestamp2, error);
                break;
        }
    }
}
