/*
 * Observable Boolean property that backs VipStatusStore's VIP flag and reacts after each
 * assignment. When the store has a delegate processor, a change from old to new triggers its
 * vipStatusRefresh. When there is no delegate, the registry's listeners are called with the new
 * value instead. Kotlin's ObservableProperty calls afterChange on every set, even when the value
 * is unchanged, so both paths compare old and new first.
 */
package app.vip;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.billing.pay.TextCodec;

import android.content.Context;


import cipher.StringCipher;

import com.billing.pay.db.VipChangeListener;

import contract.VipProcessor;

import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.Map;

public final class VipStatusObserver extends kotlin.properties.ObservableProperty {
    /**
     * Read on each change, so a delegate assigned to the store later takes effect at once.
     */
    public final VipStatusStore store;

    public VipStatusObserver(Object obj, VipStatusStore vipStatusStore) {
        super(obj);
        this.store = vipStatusStore;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Unit unitQing;
        byte[] bArr = {};
        byte[] bArr2 = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        Intrinsics.checkNotNullParameter(property, StringCipher.decode(bArr, bArr2));
        Boolean bool2 = (Boolean) newValue;
        boolean zBooleanValue2 = bool2;
        Boolean bool = (Boolean) oldValue;
        boolean zBooleanValue3 = bool;
        VipProcessor delegate = this.store.delegate;
        if (delegate != null) {
            if (zBooleanValue3 != zBooleanValue2) {
                delegate.vipStatusRefresh();
            }
            unitQing = Unit.INSTANCE;
        } else {
            unitQing = null;
        }
        // unitQing is null exactly when the store has no delegate, which selects the listener
        // path.
        if (unitQing == null) {
            // no delegate: notify the registered listeners directly
            VipListenerRegistry<Boolean> listeners = this.store.listeners;
            String name = property.getName();
            listeners.getClass();
            Intrinsics.checkNotNullParameter(name, StringCipher.decode(new byte[]{}, new byte[]{}));
            if (!bool.equals(bool2)) {
                for (Iterator iterator = listeners.listenerMap.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Context key = (Context) entry.getKey();
                    ((VipChangeListener) entry.getValue()).onVipChange(bool2);
                }
            }
        }
    }
}
