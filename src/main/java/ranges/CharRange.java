package ranges;
import kotlin.jvm.internal.Intrinsics;


/**
 * A range of values of type `Char`.
 */
public final class CharRange extends CharProgression implements ClosedRange {

    // creates an empty range; the instance is not kept
    static {
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public Comparable getStart() {
        return first;
    }

    @Override
    public Comparable getEndInclusive() {
        return last;
    }

    public boolean contains(char value) {
        return Intrinsics.compare(first, value) <= 0 && Intrinsics.compare(value, last) <= 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CharRange && (Intrinsics.compare(first, last) > 0 && Intrinsics.compare(((CharRange) other).first, ((CharRange) other).last) > 0 ||
                first == ((CharRange) other).first && last == ((CharRange) other).last);
    }

    @Override
    public int hashCode() {
        return Intrinsics.compare(first, last) > 0 ? -1 : (31 * first + last);
    }

    @Override
    public String toString() { return first + ".." + last; }
}
