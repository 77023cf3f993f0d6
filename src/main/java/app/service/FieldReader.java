/*
 * Holds an ElementMarker for one descriptor, whose callback is a ReadIfAbsentAdapter bound to this
 * reader. Each callback call stores its answer in lastReadResult, so that field always holds the
 * latest answer.
 */
package app.service;
import kotlin.jvm.internal.Intrinsics;

public final class FieldReader {
    public final kotlinx.serialization.internal.ElementMarker reader;
    public boolean lastReadResult;

    public FieldReader(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.reader = new kotlinx.serialization.internal.ElementMarker(descriptor, new ReadIfAbsentAdapter(2, this, FieldReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
    }
}
