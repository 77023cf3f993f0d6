/*
 * A zero-argument Kotlin function reference that is bound to a receiver. Invoking it casts that
 * receiver to a SerialDescriptor and returns whatever n.e gives for it. The kind value is fixed at
 * construction and is read only by the switch in invoke.
 */
package app.service;

import kotlin.jvm.functions.Function0;
import C8.n;

public final class DescriptorFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke later casts.
     */
    public DescriptorFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind gives the same result. receiver must be a kotlinx.serialization.descriptors.SerialDescriptor or the cast fails.
        switch (this.kind) {
            case 0:
                return n.e((kotlinx.serialization.descriptors.SerialDescriptor) this.receiver);
            default:
                return n.e((kotlinx.serialization.descriptors.SerialDescriptor) this.receiver);
        }
    }
}
