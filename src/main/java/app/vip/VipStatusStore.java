/*
 * Holds the current VipStatus and derives from it a Boolean VIP flag that is true whenever a
 * status is present. The flag lives in a VipStatusObserver, so changing it notifies either the
 * delegate processor or the registered listeners. updateStatus is the path that stores a new
 * status and writes the flag. processVip goes to the delegate when there is one; without a
 * delegate, the incoming flag is returned unchanged.
 */
package app.vip;

import kotlin.jvm.internal.Intrinsics;
import app.billing.pay.TextCodec;

import app.verify.PurchaseVerifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import cipher.StringCipher;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.VipStatus;

import contract.VipProcessor;

import java.util.List;

public final class VipStatusStore implements VipProcessor {
    /**
     * Single property reference passed to the observable on each write; VipStatusObserver reads
     * its name.
     */
    public static final KProperty[] delegatedProperties;
    public final VipListenerRegistry<Boolean> listeners;
    public VipStatus status;
    public final PurchaseVerifier verifier;
    public VipProcessor delegate;
    /**
     * Starts as true when the constructor's status is non-null; setting this initial value sends
     * no notification.
     */
    public final kotlin.properties.ReadWriteProperty statusProperty;

    // property reference for the delegated VIP flag
    static {
        byte[] bArr = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        String name = StringCipher.decode(bArr, new byte[]{});
        byte[] bArr2 = {};
        Class<VipStatusStore> owner = VipStatusStore.class;
        String signature = StringCipher.decode(bArr2, new byte[]{});
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(owner, name, signature, 0);
        Reflection.class.getClass();
        delegatedProperties = new KProperty[]{reference};
    }

    public VipStatusStore(VipListenerRegistry<Boolean> vipListenerRegistry, VipStatus vipStatus, PurchaseVerifier purchaseVerifier, VipProcessor vipProcessor) {
        Intrinsics.checkNotNullParameter(vipListenerRegistry, TextCodec.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(purchaseVerifier, TextCodec.decode(new byte[]{}, new byte[]{}));
        this.listeners = vipListenerRegistry;
        this.status = vipStatus;
        this.verifier = purchaseVerifier;
        this.delegate = vipProcessor;
        Boolean z = vipStatus != null;
        this.statusProperty = new VipStatusObserver(z, this);
    }

    public final void updateStatus(VipStatus vipStatus) {
        this.status = vipStatus;
        // Example: moving from a status to null turns the flag from true to false, which notifies;
        // replacing one status with another keeps it true, so nothing is notified.
        boolean z = vipStatus != null;
        this.statusProperty.setValue(this, delegatedProperties[0], z);
    }

    @Override // contract.VipProcessor
    public void vipStatusRefresh() {
    }

    @Override // contract.VipProcessor
    public boolean processVip(boolean z, List<? extends Purchase> list, List<? extends Purchase> list2) {
        byte[] bArr = {};
        byte[] bArr2 = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        Intrinsics.checkNotNullParameter(list, StringCipher.decode(bArr, bArr2));
        Intrinsics.checkNotNullParameter(list2, StringCipher.decode(new byte[]{}, new byte[]{}));
        VipProcessor vipProcessor = this.delegate;
        return vipProcessor != null ? vipProcessor.processVip(z, list, list2) : z;
    }
}
