/*
 * Walks chars from first towards last by step, with last inclusive, and turns hasNext off once
 * last has been returned.
 */
package ranges;


import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
public
final class CharProgressionIterator implements Iterator<Character>, KMappedMarker {
    public final int step;
    public final int end;
    public boolean hasNext;
    public int next;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.end = last;
        // With a positive step, the progression is non-empty when first ≤ last; with any other
        // step, when first ≥ last. For example, 'a','c',1 gives true and 'c','a',1 gives false.
        this.hasNext = step > 0 ? Intrinsics.compare(first, last) <= 0 : Intrinsics.compare(first, last) >= 0;
        // For an empty progression, next is set to last, so the first call to next() hits value ==
        // end with hasNext false and throws.
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Character next() {
        int value = next;
        // Iteration ends only when the value equals end. For 'a','c',1 this returns a, b and c,
        // then clears hasNext, and a fourth call throws.
        if (value == end) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        }
        else {
            next += step;
        }
        return (char) value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
