package Q7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's elementAt fallback: invoked with a missing index, it throws IndexOutOfBoundsException.
 */
public final class IndexOutOfRangeHandler extends Lambda implements Function1 {
    public final int index;

    public IndexOutOfRangeHandler(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public Object invoke(Object ignored) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + '.');
    }
}
