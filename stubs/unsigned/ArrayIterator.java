// Stand-in for the Kotlin runtime's unsigned-array iterator that the bundled fragments create (kind 2: long[] as ULong, kind 3: short[] as UShortBox).
package unsigned;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator implements Iterator, KMappedMarker {
    private final Object array;
    private final int kind;
    private int index;

    public ArrayIterator(Object array, int kind) {
        this.array = array;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < java.lang.reflect.Array.getLength(array);
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        int i = index++;
        if (kind == 2) {
            return new ULong(((long[]) array)[i]);
        }
        return new UShortBox(((short[]) array)[i]);
    }
}
