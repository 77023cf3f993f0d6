package app.service;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReadIfAbsentAdapter extends c8.j_2 implements Function2 {
    @Override
    public final Object invoke(Object descriptorArg, Object indexArg) {
        // receiver must be the FieldReader this adapter was built for.
        y8.g_2 descriptor = (y8.g_2) descriptorArg;
        int intValue = ((Number) indexArg).intValue();
        Intrinsics.checkNotNullParameter(descriptor, "p0");
        FieldReader fieldReader = (FieldReader) this.receiver;
        fieldReader.getClass();
        boolean absent = false;
        // True only when descriptor.i(index) is false and descriptor.g(index).b() is true.
        if (!descriptor.i(intValue) && descriptor.g(intValue).b()) {
            absent = true;
        }
        // Every call also overwrites lastReadResult on the receiver.
        fieldReader.lastReadResult = absent;
        return Boolean.valueOf(absent);
    }

    public ReadIfAbsentAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
