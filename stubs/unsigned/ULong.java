// Stand-in for Kotlin's boxed ULong, as the bundled unsigned-array fragment (ReadOnlyULongArray) names it: kotlin.ULong's box is not reachable from Java.
package unsigned;

public final class ULong {
    public final long value;

    public ULong(long value) {
        this.value = value;
    }
}
