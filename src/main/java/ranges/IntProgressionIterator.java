package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public
final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == end) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        }
        else {
            next += step;
        }
        return value;
    }
}
