/*
 * Keeps one VipChangeListener per Context in a HashMap; VipStatusObserver walks this map to tell
 * each listener about a VIP flag change when the store has no delegate processor.
 */
package app.vip;

import kotlin.jvm.internal.Intrinsics;
import app.billing.pay.TextCodec;

import android.content.Context;


import cipher.StringCipher;

import com.billing.pay.db.VipChangeListener;

import java.util.HashMap;

public final class VipListenerRegistry<T> {

    public final HashMap<Context, VipChangeListener<T>> listenerMap = new HashMap<>();

    public final void addListener(Context context, VipChangeListener<T> vipChangeListener) {
        byte[] bArr = {};
        byte[] bArr2 = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        Intrinsics.checkNotNullParameter(context, StringCipher.decode(bArr, bArr2));
        Intrinsics.checkNotNullParameter(vipChangeListener, StringCipher.decode(new byte[]{}, new byte[]{}));
        // A second listener for the same context replaces the first, because put overwrites the
        // entry.
        this.listenerMap.put(context, vipChangeListener);
    }
}
