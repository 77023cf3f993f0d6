/*
 * A two-argument function reference whose receiver must be a FieldReader. Called with a descriptor
 * and an element index, it returns true only when that element is not optional and its own
 * descriptor is nullable. It stores the same answer in the reader's lastReadResult.
 */
package app.service;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReadIfAbsentAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object descriptorArg, Object indexArg) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) descriptorArg;
        int intValue = ((Number) indexArg).intValue();
        Intrinsics.checkNotNullParameter(descriptor, "p0");
        FieldReader fieldReader = (FieldReader) this.receiver;
        fieldReader.getClass();
        boolean absent = false;
        // Example: a required nullable element gives true, while an optional element gives false
        // whatever its nullability.
        if (!descriptor.isElementOptional(intValue) && descriptor.getElementDescriptor(intValue).isNullable()) {
            absent = true;
        }
        fieldReader.lastReadResult = absent;
        return Boolean.valueOf(absent);
    }

    public ReadIfAbsentAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
