package app.service;

import kotlin.jvm.functions.Function0;
import C8.n;

public final class DescriptorFunction extends c8.j_2 implements Function0 {
    public final int kind;

    public DescriptorFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind gives the same result. receiver must be a y8.g_2 or the cast fails.
        switch (this.kind) {
            case 0:
                return n.e((y8.g_2) this.receiver);
            default:
                return n.e((y8.g_2) this.receiver);
        }
    }
}
